/*
 * Looks up and deletes RTraveler records by their "id" field, using a Realm instance the caller
 * supplies.
 */
package com.draviria.android.savedtravelers.repository

import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.evtevia.skypicker.realm.repository.RAbstractRepository
import io.realm.Realm

class RTravelerRepository : RAbstractRepository<RTraveler>() {

    override fun getObjectClass() = RTraveler::class.java

    /**
     * Returns null when no record has this id.
     */
    fun getTravelerById(realm: Realm, id: String): RTraveler? = realm.where(RTraveler::class.java).equalTo("id", id).findFirst()

    /**
     * Must run inside a write transaction; returns false when nothing matched.
     */
    fun deleteTraveler(realm: Realm, id: String): Boolean = realm.where(RTraveler::class.java).equalTo("id", id).findAll().deleteAllFromRealm()

}
