/*
 * Forwards NumberPicker value changes to a shared Listener with the stored source id. The picker
 * and its old and new values follow, in the same order the platform callback supplies them.
 */
package com.evtevia.skypicker.generated.callback;

public final class OnValueChangeListener implements android.widget.NumberPicker.OnValueChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnValueChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onValueChange(android.widget.NumberPicker picker, int oldValue, int newValue) {
        this.mListener._internalCallbackOnValueChange(mSourceId , picker, oldValue, newValue);
    }

    public interface Listener {
        void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2);
    }
}
