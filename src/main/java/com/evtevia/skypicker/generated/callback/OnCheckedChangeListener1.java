/*
 * RadioGroup counterpart of OnCheckedChangeListener that forwards the group and checked id with
 * the stored source id. It uses a differently named Listener method, so one class can implement
 * both Listener interfaces.
 */
package com.evtevia.skypicker.generated.callback;

public final class OnCheckedChangeListener1 implements android.widget.RadioGroup.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        this.mListener._internalCallbackOnCheckedChanged1(mSourceId , group, checkedId);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged1(int sourceId, android.widget.RadioGroup callbackArg_0, int callbackArg_1);
    }
}
