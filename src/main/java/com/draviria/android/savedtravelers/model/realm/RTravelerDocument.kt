/*
 * Stores one traveler's travel document as a Realm object, with its number, an expiration string,
 * a no-expiration flag and a link back to the owning RTraveler. As in RTraveler, every constructor
 * parameter has a default and every setter is private.
 */
package com.draviria.android.savedtravelers.model.realm

import com.draviria.android.savedtravelers.model.network.response.account.Traveler
import com.draviria.mobile.util.extension.hash

import io.realm.RealmObject

open class RTravelerDocument(
        id: String = "",
        documentNumber: String = "",
        expiration: String = "",
        hasNoExpiration: Boolean = false,
        traveler: RTraveler? = null)

    : RealmObject() {

    var id: String = id
        private set

    var documentNumber: String = documentNumber
        private set

    var expiration: String = expiration
        private set

    var hasNoExpiration: Boolean = hasNoExpiration
        private set

    var traveler: RTraveler? = traveler
        private set

    init {
        this.id = id
        this.documentNumber = documentNumber
        this.expiration = expiration
        this.hasNoExpiration = hasNoExpiration
        this.traveler = traveler
    }

    /**
     * Builds the document from a network Traveler and reuses the parent's id, so document and
     * traveler share one id; a Traveler without a travelDocument yields an empty number and
     * expiration and false for hasNoExpiration.
     */
    constructor(traveler: Traveler, parent: RTraveler) : this(
            id = parent.id,
            documentNumber = traveler.travelDocument?.documentNumber ?: "",
            expiration = traveler.travelDocument?.expiration ?: "",
            hasNoExpiration = traveler.travelDocument?.hasNoExpiration ?: false,
            traveler = parent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as RTravelerDocument

        // The traveler back-reference is left out of equals and hashCode; RTraveler.equals
        // compares its travelDocument, so comparing the traveler here would make the two calls go
        // back and forth.
        if (id != other.id) return false
        if (documentNumber != other.documentNumber) return false
        if (expiration != other.expiration) return false
        if (hasNoExpiration != other.hasNoExpiration) return false

        return true
    }

    override fun hashCode() = hash(id, documentNumber, expiration, hasNoExpiration)
}
