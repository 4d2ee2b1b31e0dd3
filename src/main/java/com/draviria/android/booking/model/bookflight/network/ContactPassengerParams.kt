/*
 * Holds a passenger's phone and email as request parameters on top of PassengerParams, copying
 * them from a Passenger when one is given. Equality requires the same runtime class, equal parent
 * parameters, phone and email, and hashCode combines the parent hash with the same two fields.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.mobile.util.extension.hash
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ContactPassengerParams(passenger: Passenger? = null) : PassengerParams(passenger) {
    var phone: String? = null
    var email: String? = null

    /**
     * With no passenger, phone and email stay null until they are set.
     */
    init {
        passenger?.let {
            this.phone = passenger.phone
            this.email = passenger.email
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        // Requires an exact class match, so an instance never equals an instance of a subclass or
        // of the parent class.
        if (other::class != this::class) return false

        return areParamsEqual(other as ContactPassengerParams)
    }

    override fun areParamsEqual(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        if (other::class != this::class) return false

        return (other as ContactPassengerParams).let {
            // The cast smart-casts other, so this call picks the private overload instead of
            // recursing into itself.
            super.areParamsEqual(other) && areParamsEqual(other)
        }
    }

    private fun areParamsEqual(other: ContactPassengerParams): Boolean = super.areParamsEqual(other) &&
            phone == other.phone &&
            email == other.email

    override fun hashCode(): Int {
        return hash(super.hashCode(), phone, email)
    }
}
