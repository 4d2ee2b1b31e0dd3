/*
 * Repository for RWatchdog with a lookup by idNumber and a delete keyed on the unsubscribe hash.
 */
package com.evtevia.skypicker.realm.repository;

import com.evtevia.skypicker.realm.RWatchdog;

import io.realm.Realm;

public class RWatchdogRepository extends RAbstractRepository<RWatchdog> {

    @Override
    public Class<RWatchdog> getObjectClass() {
        return RWatchdog.class;
    }

    public RWatchdog getWatchdogById(Realm realm, Long watchdogId) {
        return realm.where(RWatchdog.class)
                .equalTo("idNumber", watchdogId)
                .findFirst();
    }

	/**
	 * Deletes every watchdog that has this hash, and nothing when none match; must run inside a
	 * write transaction.
	 */
	public void deleteWatchdog(Realm realm, String unsubscribeHash) {
		realm.where(RWatchdog.class)
				.equalTo("unsubscribeHash", unsubscribeHash)
				.findAll()
				.deleteAllFromRealm();
	}
}
