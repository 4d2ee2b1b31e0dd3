package com.forter.mobile.forter3ds;

import android.content.Context;
import android.os.Handler;

/**
 * A standard provider implementation for external authentication, using a simple webview.
 *  To change the appearance of the library, pass a layout resource Id.
 */
public class Forter3dsWebProvider {

    public boolean DEBUG = false;

    private String merchantID;
    private int layoutResId = -1;

    /**
     * Create a new 3Ds Provider.
     * @param merchantID your merchant ID.
     * @param layoutResId optional custom layout for the challenge screen, or -1 for the default one.
     */
    public Forter3dsWebProvider(String merchantID, int layoutResId) {
        this.merchantID = merchantID;
        this.layoutResId = layoutResId;
    }

    /**
     * Opens the challenge screen.
     */
    public void doChallenge(String threeDSServerTransID, String acsUrl, String creq, String threeDSversion, Context context, IForter3dsCallback callback) {
        CallbackReceiver callbacks = new CallbackReceiver(this, new Handler(), callback);

        /**
         * This is a naive webview challenge implementation.
         * Feel free to swap out this code with your own implementation of a 3DS challenge screen
         */
        ChallengeActivity.launch(acsUrl, creq, threeDSServerTransID, context, threeDSversion, merchantID, DEBUG, callbacks, layoutResId);
    }
}
