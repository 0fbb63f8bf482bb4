package com.elvoria.pay.listener.notify;

/**
 * The game's pay listener; JCPayListenerAdapter hands each pay outcome on as text.
 */
public interface JCPayGameListener {
    void onPayStart();

    void onPaySuccess(String result);

    /**
     * Called in place of JCPayListener.onPayFailure when the game listener is wrapped in
     * JCPayListenerAdapter.
     */
    void onPayFailure(String result);

    void onPayFinish(String result);
}
