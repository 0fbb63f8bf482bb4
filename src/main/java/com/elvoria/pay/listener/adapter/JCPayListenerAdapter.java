/*
 * Forwards pay events from JCPayListener to a JCPayGameListener, skipping each call when that
 * listener is null. The PayResult is never passed on: success and failure send an empty string,
 * and finish sends the JSON text of an empty object.
 */
package com.elvoria.pay.listener.adapter;

import com.elvoria.pay.entry.PayResult;
import com.elvoria.pay.listener.JCPayListener;
import com.elvoria.pay.listener.notify.JCPayGameListener;

import org.json.JSONObject;

public class JCPayListenerAdapter implements JCPayListener{

    public JCPayGameListener mJCPayGameListener;

    public JCPayListenerAdapter(JCPayGameListener jcPayGameListener) {

        mJCPayGameListener = jcPayGameListener;

    }

    @Override
    public void onPayStart() {

        if(mJCPayGameListener!=null) mJCPayGameListener.onPayStart();
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        
        if(mJCPayGameListener!=null) mJCPayGameListener.onPaySuccess("");

    }

    @Override
    public void onPayFailure(PayResult payResult) {
        
        if(mJCPayGameListener!=null) mJCPayGameListener.onPayFailure("");

    }

    @Override
    public void onPayFinish(PayResult payResult) {

        if(mJCPayGameListener!=null) {

            mJCPayGameListener.onPayFinish(new JSONObject().toString());

        }

    }
}
