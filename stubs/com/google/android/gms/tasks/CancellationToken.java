// Stands in for Google Play services' com.google.android.gms.tasks.CancellationToken, which the
// served kotlinx-coroutines-play-services names in Task.await(CancellationTokenSource).
package com.google.android.gms.tasks;

public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();

    public abstract CancellationToken onCanceledRequested(OnTokenCanceledListener listener);
}
