/*
 * Repository for RUser with lookups by email and token, each returning the first match or null,
 * plus a step that attaches watchdogs to the user found by email.
 */
package com.evtevia.skypicker.realm.repository;

import com.evtevia.skypicker.realm.RUser;
import com.evtevia.skypicker.realm.RWatchdog;

import io.realm.Realm;
import io.realm.RealmList;

import timber.log.Timber;

public class RUserRepository extends RAbstractRepository<RUser> {

    @Override
    public Class<RUser> getObjectClass() {
        return RUser.class;
    }

    /**
     * Applies no filter, so it returns null only when no user is stored.
     */
    public RUser getFirstUser(Realm realm) {
        return realm.where(RUser.class).findFirst();
    }

    public RUser getUserByEmail(Realm realm, String email) {
        return realm.where(RUser.class)
                .equalTo("email", email)
                .findFirst();
    }

    public RUser getUserByToken(Realm realm, String token) {
        return realm.where(RUser.class)
                .equalTo("token", token)
                .findFirst();
    }

    /**
     * Replaces the user's watchdog list; if no user has that email, it logs the failure and leaves
     * the list unattached. Setting the list on a managed object needs an open write transaction.
     */
    public void connectWatchdogs(Realm realm, String email, RealmList<RWatchdog> rWatchdogs) {
        RUser realmUser = getUserByEmail(realm, email);
        if (realmUser == null) {
            Timber.e("connectWatchdogs(): failed to get user by email");
            return;
        }

		realmUser.setWatchdogs(rWatchdogs);
    }
}
