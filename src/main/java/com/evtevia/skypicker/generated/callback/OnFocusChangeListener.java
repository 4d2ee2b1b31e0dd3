/*
 * Forwards View focus changes to a shared Listener, passing the view and whether it now has focus,
 * along with the source id stored at construction to identify the origin.
 */
package com.evtevia.skypicker.generated.callback;

public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onFocusChange(android.view.View view, boolean hasFocus) {
        this.mListener._internalCallbackOnFocusChange(mSourceId , view, hasFocus);
    }

    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1);
    }
}
