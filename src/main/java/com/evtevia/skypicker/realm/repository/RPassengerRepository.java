/*
 * Repository for RPassenger records with a lookup by id, returning the first match or null when no
 * passenger has that id.
 */
package com.evtevia.skypicker.realm.repository;

import com.evtevia.skypicker.realm.RPassenger;

import io.realm.Realm;

public class RPassengerRepository extends RAbstractRepository<RPassenger> {

    @Override
    public Class<RPassenger> getObjectClass() {
        return RPassenger.class;
    }

    public RPassenger getPassengerById(Realm realm, int id) {
        return realm.where(RPassenger.class)
                .equalTo("id", id)
                .findFirst();
    }
}
