/*
 * Runs a Realm action as an Observable without opening a write transaction, using the subscription
 * flow defined in RTransaction.
 */
package com.evtevia.skypicker.realm.utils;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.exceptions.RealmException;

public class RReadTransaction<T> extends RTransaction<T> {

    /**
     * Nothing runs until subscription, and each subscriber triggers a fresh run of the action.
     */
    public static <T> Observable<T> create(Function<Realm, T> action) {
        return Observable.create(new RReadTransaction<>(action));
    }

    protected RReadTransaction(Function<Realm, T> action) {
        super(action);
    }

    @Override
    protected T executeTransaction(Realm realm, Emitter<T> emitter) {
        try {
            return execute(realm);
        } catch (Exception e) {
            // The wrapped failure reaches subscribers through onError in RTransaction.subscribe.
            throw new RealmException("Error during transaction.", e);
        }
    }
}
