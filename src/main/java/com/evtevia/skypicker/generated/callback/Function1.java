/*
 * Wraps a Kotlin Function1 around a shared Listener, tags each invoke with the source id given at
 * construction, and returns whatever the listener returns, unchanged.
 */
package com.evtevia.skypicker.generated.callback;

public final class Function1 implements kotlin.jvm.functions.Function1 {
    final Listener mListener;
    final int mSourceId;
    public Function1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public java.lang.Object invoke(java.lang.Object value) {
        return this.mListener._internalCallbackInvoke(mSourceId , value);
    }

    public interface Listener {
        java.lang.Object _internalCallbackInvoke(int sourceId , java.lang.Object callbackArg_0);
    }
}
