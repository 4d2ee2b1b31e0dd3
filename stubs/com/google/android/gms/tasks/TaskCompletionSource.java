// Stands in for Google Play services' com.google.android.gms.tasks.TaskCompletionSource: the
// producer side of a Task, finished once with a result or an exception.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskCompletionSource<TResult> {

    private final CompletableTask<TResult> task = new CompletableTask<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(result, null);
    }

    /**
     * A null exception is not checked here and finishes the task as a success with a null result,
     * while Play services throws NullPointerException.
     */
    public void setException(Exception e) {
        task.finish(null, e);
    }

    private static final class CompletableTask<TResult> extends Task<TResult> {
        private final List<Runnable> pending = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        void finish(TResult result, Exception exception) {
            List<Runnable> listeners;
            synchronized (this) {
                if (complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                complete = true;
                this.result = result;
                this.exception = exception;
                listeners = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable listener : listeners) {
                listener.run();
            }
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            // Without an executor, the listener runs on the thread that adds it or on the one that
            // finishes the task, while Play services posts it to the main thread.
            return whenComplete(Runnable::run, () -> listener.onComplete(this));
        }

        @Override
        public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
            return whenComplete(executor, () -> listener.onComplete(this));
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            // The activity is ignored, so the listener is not removed when the activity stops, as
            // Play services does.
            return addOnCompleteListener(listener);
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            return whenComplete(Runnable::run, () -> {
                if (isSuccessful()) {
                    listener.onSuccess(getResult());
                }
            });
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            return whenComplete(Runnable::run, () -> {
                if (!isSuccessful()) {
                    listener.onFailure(getException());
                }
            });
        }

        private Task<TResult> whenComplete(Executor executor, Runnable action) {
            Runnable listener = () -> executor.execute(action);
            synchronized (this) {
                if (!complete) {
                    pending.add(listener);
                    return this;
                }
            }
            listener.run();
            return this;
        }
    }
}
