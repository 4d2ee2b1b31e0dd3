/*
 * Reads airports from a Realm instance by matching the stored id field against the given code,
 * returning the first match or null.
 */
package com.evtevia.skypicker.realm.repository

import com.evtevia.skypicker.realm.RAirport
import io.realm.Realm

class RAirportRepository : RAbstractRepository<RAirport>() {

    fun getAirportById(realm: Realm, airportIata: String): RAirport? {
        return realm.where(RAirport::class.java).equalTo("id", airportIata).findFirst()
    }

    override fun getObjectClass(): Class<RAirport> = RAirport::class.java
}
