/*
 * Builds its layout in code: a vertical LinearLayout with a title-bar row holding the back text
 * and a title, and below it a WebView that takes the remaining height. Subclasses use backView,
 * webView, setTitleText and getWebSettings after super.onCreate, because the views are created
 * there.
 */
package com.elvoria.pay.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain title bar, with a back control and a title, over a WebView.
 */
public class BaseWebActivity extends Activity {

    /**
     * Public so subclasses can attach a click handler. No handler is set here.
     */
    public View backView;
    public WebView webView;
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setBackgroundColor(Color.rgb(38, 50, 56));
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(this);
        back.setText("< 返回");
        back.setTextColor(Color.WHITE);
        // Padding is in pixels, left, top, right, bottom.
        back.setPadding(32, 24, 32, 24);
        backView = back;
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleBar.addView(backView);
        titleBar.addView(titleView);

        webView = new WebView(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the WebView fill all space left below the title bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    public void setTitleText(String title) {
        // titleView exists only after onCreate, so this needs onCreate to have run.
        titleView.setText(title);
    }

    public WebSettings getWebSettings() {
        // Returns the WebView's live settings object, so changes apply to this WebView.
        return webView.getSettings();
    }
}
