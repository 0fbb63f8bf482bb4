/*
 * Static helpers of the pay module. They cover toasts, private SharedPreferences strings, the
 * encrypted account id kept in preferences, a blocking progress dialog, error responses, and
 * form-encoded request bodies. The account lookup chains getPref, getPayKey and
 * CryptoUtil.decrypt.
 */
package com.elvoria.pay.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvoria.pay.device.CryptoUtil;
import com.elvoria.pay.http.HttpResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Helpers of the pay module: toasts, preferences, the stored account, dialogs and request bodies.
 */
public class PayUtils {

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void putPref(Context context, String file, String key, String value) {
        // apply writes to disk asynchronously. The value can be read back at once from the same
        // preferences object.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getPref(Context context, String file, String key, String defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * The account id that the login callbacks store encrypted, given back plain; "" when none.
     */
    public static String getStoredAccountId(Context context) {
        // Reads key "SPU_JCP_ACCID" from the "mpext" preferences. Only a non-empty value is
        // decrypted.
        String stored = getPref(context, "mpext", "SPU_JCP_ACCID", "");
        return TextUtils.isEmpty(stored) ? "" : CryptoUtil.decrypt(stored, getPayKey(context));
    }

    /**
     * The key that the request bodies and the stored account are encrypted with: the app's
     * jc_pay_key meta-data, which the pay server shares.
     */
    public static String getPayKey(Context context) {
        try {
            // Looking up the app's own package; a NameNotFoundException is rethrown unchecked so
            // callers need no catch.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("jc_pay_key");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The dialog is already showing and cannot be cancelled by the user, so the caller has to keep
     * it and dismiss it.
     */
    public static Dialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static HttpResponse createError(String code, String status, String message) {
        return new HttpResponse(code, status, message);
    }

    /**
     * Pairs are joined by '&' in the map's iteration order, and both key and value are
     * URL-encoded. For example, a="1 2" and b=null give "a=1+2&b=".
     */
    public static String encodeParams(Map<String, String> params, String charset) throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // A null value becomes an empty value rather than the text "null".
            String value = param.getValue() == null ? "" : param.getValue();
            body.append(URLEncoder.encode(param.getKey(), charset)).append('=').append(URLEncoder.encode(value, charset));
        }
        return body.toString();
    }
}
