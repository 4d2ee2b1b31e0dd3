/*
 * Base for per-model Realm repositories: a subclass names its model class and gets
 * insert-or-update, fetch-all, delete-all and count operations against a Realm the caller
 * supplies.
 */
package com.evtevia.skypicker.realm.repository;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

public abstract class RAbstractRepository<T extends RealmModel> {

    public abstract Class<T> getObjectClass();

    public T create(Realm realm, T object) {
        // Copies the object into Realm and replaces any stored object that has the same primary
        // key.
        return realm.copyToRealmOrUpdate(object);
    }

    public RealmResults<T> getAll(Realm realm) {
        return realm.where(getObjectClass()).findAll();
    }

    /**
     * Needs an open write transaction.
     */
    public void removeAll(Realm realm) {
        realm.delete(getObjectClass());
    }

    public long getSize(Realm realm) {
        return realm.where(getObjectClass()).count();
    }
}
