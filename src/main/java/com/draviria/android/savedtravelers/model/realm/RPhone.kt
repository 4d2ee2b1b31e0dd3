/*
 * Stores a traveler's phone number and its country as a Realm object linked back to the traveler.
 */
package com.draviria.android.savedtravelers.model.realm

import com.draviria.mobile.util.extension.hash
import io.realm.RealmObject

open class RPhone(
    var id: String = "",
    var phoneNumber: String = "",
    var country: RTravelCountry? = null,
    var traveler: RTraveler? = null
) : RealmObject() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        other as RPhone

        // The traveler link is left out of equality and hashCode. Two phones with the same id,
        // number and country therefore compare equal whatever traveler they point to.
        return id == other.id && phoneNumber == other.phoneNumber && country == other.country
    }

    override fun hashCode(): Int = hash(id, phoneNumber, country)

    // The phone shares its id with the owning traveler.
    constructor(phoneNumber: String, country: RTravelCountry, traveler: RTraveler) : this(
        id = traveler.id,
        phoneNumber = phoneNumber,
        country = country,
        traveler = traveler
    )
}
