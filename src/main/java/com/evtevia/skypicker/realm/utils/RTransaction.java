/*
 * Turns a function over a Realm into an Observable source that emits a single value. On each
 * subscription it opens the default Realm, lets the subclass hook run the action, closes the
 * Realm, and then emits the result and completes. Errors and null results end the stream with
 * onError.
 */
package com.evtevia.skypicker.realm.utils;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.util.NoSuchElementException;

import timber.log.Timber;

public abstract class RTransaction<T> implements ObservableOnSubscribe<T> {

    protected abstract T executeTransaction(Realm realm, Emitter<T> emitter);

    protected RTransaction(Function<Realm, T> action) {
        mAction = action;
    }

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        try {
            T result;
            try (final Realm realm = Realm.getDefaultInstance()) {
                result = executeTransaction(realm, emitter);
            }

            // RxJava rejects null items, so a null result is reported as NoSuchElementException
            // instead.
            if (result != null) {
                emitter.onNext(result);
                emitter.onComplete();
            } else {
                Timber.e("call(): failed to execute transaction null result given");

                emitter.onError(new NoSuchElementException());
            }
        } catch (Throwable error) {
            Timber.e(error, "call(): failed to execute transaction");

            emitter.onError(error);
        }
    }

    public T execute(Realm realm) throws Exception {
        return mAction.apply(realm);
    }

    private Function<Realm,T> mAction;
}
