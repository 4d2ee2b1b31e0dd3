package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IBlocker

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter defaults, giving the no-argument constructor Realm needs.
 */
open class RBlocker(
        @PrimaryKey private var id: Int = 0,
        name: String = "",
        status: String = "",
        private var booking: RBooking? = null
) : RealmObject(), IBlocker {

    override var name: String = name
        protected set

    override var status: String = status
        protected set

    /** The status is compared case-insensitively; only "active" counts. */
    val isActive: Boolean
        get() = status.lowercase() == "active"

    /** Only these two names (any case) stand for a booking handed over to support. */
    val isBookingHandover: Boolean
        get() = name.lowercase() in setOf("booking_handover", "booking_handover_manual")
}
