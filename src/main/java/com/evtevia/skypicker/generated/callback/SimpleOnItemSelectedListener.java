/*
 * Extends the app's SimpleOnItemSelectedListener and forwards item selections to a shared
 * Listener, passing the stored source id, parent, view, position and row id. Only onItemSelected
 * is overridden here, so other callbacks keep the superclass behavior.
 */
package com.evtevia.skypicker.generated.callback;

public final class SimpleOnItemSelectedListener extends com.evtevia.skypicker.utils.SimpleOnItemSelectedListener {
    final Listener mListener;
    final int mSourceId;
    public SimpleOnItemSelectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onItemSelected(android.widget.AdapterView parent, android.view.View view, int position, long id) {
        this.mListener._internalCallbackOnItemSelected(mSourceId , parent, view, position, id);
    }

    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
