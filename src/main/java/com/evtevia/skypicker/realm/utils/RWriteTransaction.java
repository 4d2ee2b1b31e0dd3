/*
 * Runs a Realm action inside a write transaction as an Observable, committing on success and
 * cancelling on any exception.
 */
package com.evtevia.skypicker.realm.utils;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.exceptions.RealmException;

public class RWriteTransaction<T> extends RTransaction<T> {

    public static <T> Observable<T> create(Function<Realm, T> action) {
        return Observable.create(new RWriteTransaction<>(action));
    }

    protected RWriteTransaction(Function<Realm, T> action) {
        super(action);
    }

    @Override
    protected T executeTransaction(Realm realm, Emitter<T> emitter) {
        realm.beginTransaction();

        try {
            T t = execute(realm);
            // The commit sits inside the try, so a failing commit also cancels the transaction and
            // rethrows as RealmException.
            realm.commitTransaction();
            // A null return is still committed before RTransaction reports it as an error.
            return t;
        } catch (Exception e) {
            realm.cancelTransaction();
            throw new RealmException("Error during transaction.", e);
        }
    }
}
