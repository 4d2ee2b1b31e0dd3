// Stands in for Google Play services' com.google.android.gms.tasks.CancellationTokenSource: hands
// out a token and tells its listeners once cancel is called.
package com.google.android.gms.tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CancellationTokenSource {

    private final List<OnTokenCanceledListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean cancelled;

    private final CancellationToken token = new CancellationToken() {
        @Override
        public boolean isCancellationRequested() {
            return cancelled;
        }

        @Override
        public CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
            if (cancelled) {
                listener.onCanceled();
            } else {
                listeners.add(listener);
            }
            return this;
        }
    };

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        cancelled = true;
        for (OnTokenCanceledListener listener : listeners) {
            listener.onCanceled();
        }
        listeners.clear();
    }
}
