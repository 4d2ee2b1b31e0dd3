/*
 * Holds one stored billing record as a Realm object whose twelve string fields are set only at
 * construction. Equality and hashing cover the same twelve fields, so two records built from
 * identical data are equal and hash alike.
 */
package com.draviria.android.billingdetails.model.realm

import com.draviria.mobile.util.extension.hash

import io.realm.RealmObject

/**
 * Every parameter defaults to an empty string, which gives Realm the no-argument constructor it
 * needs. The class is open because Realm subclasses model classes.
 */
open class RBillingDetails(
        id: String = "",
        billingDetailsType: String = "",
        taxId: String = "",
        companyName: String = "",
        companyId: String = "",
        streetAddress: String = "",
        city: String = "",
        postalCode: String = "",
        countryCode: String = "",
        countryStateCode: String = "",
        firstName: String = "",
        lastName: String = ""
) : RealmObject() {
    /**
     * Setters are private, so outside code cannot change a record after creation and must build a
     * new one instead.
     */
    var id: String = id
        private set

    var billingDetailsType: String = billingDetailsType
        private set

    var taxId: String = taxId
        private set

    var companyName: String = companyName
        private set

    var companyId: String = companyId
        private set

    var streetAddress: String = streetAddress
        private set

    var city: String = city
        private set

    var postalCode: String = postalCode
        private set

    var countryCode: String = countryCode
        private set

    var countryStateCode: String = countryStateCode
        private set

    var firstName: String = firstName
        private set

    var lastName: String = lastName
        private set

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // The class check runs before the cast below, so a null or an object of another type
            // returns false instead of throwing.
            javaClass != other?.javaClass -> false
            id != (other as RBillingDetails).id -> false
            billingDetailsType != other.billingDetailsType -> false
            taxId != other.taxId -> false
            companyName != other.companyName -> false
            companyId != other.companyId -> false
            streetAddress != other.streetAddress -> false
            city != other.city -> false
            postalCode != other.postalCode -> false
            countryCode != other.countryCode -> false
            countryStateCode != other.countryStateCode -> false
            firstName != other.firstName -> false
            lastName != other.lastName -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return hash(id, billingDetailsType, taxId, companyName, companyId, streetAddress, city, postalCode, countryCode, countryStateCode, firstName, lastName)
    }
}
