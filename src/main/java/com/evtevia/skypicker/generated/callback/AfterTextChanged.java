/*
 * Adapts the data binding AfterTextChanged hook to a shared Listener. Each instance stores a
 * source id at construction and passes it along with the Editable, so one listener can tell which
 * binding fired.
 */
package com.evtevia.skypicker.generated.callback;

public final class AfterTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;
    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(android.text.Editable editable) {
        this.mListener._internalCallbackAfterTextChanged(mSourceId , editable);
    }

    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0);
    }
}
