/*
 * Decides which paid-guarantee state the guarantee module sees for a booking, gated by a feature
 * flag.
 */
package com.draviria.android.managemybooking.model.factory

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.guarantee.model.logic.PaidGuarantee
import com.draviria.android.managemybooking.extension.toPaidGuarantee
import com.draviria.android.managemybooking.model.PaidGuarantee.LEGACY
import com.draviria.android.managemybooking.model.PaidGuarantee.NOT_PAID
import com.draviria.android.managemybooking.model.PaidGuarantee.PAID
import com.evtevia.skypicker.realm.RBooking

class PaidGuaranteeFactory(private val featureConfig: FeatureConfig) {

    fun from(booking: RBooking): PaidGuarantee {
        // With the flag off, every booking is treated as LEGACY. With it on, the booking's stored
        // value is converted and each case maps one-to-one onto the guarantee module's enum.
        return if (featureConfig.isPaidGuaranteeEnabled) {
            when(booking.paidGuarantee.toPaidGuarantee()) {
                LEGACY -> PaidGuarantee.LEGACY
                PAID -> PaidGuarantee.PAID
                NOT_PAID -> PaidGuarantee.NOT_PAID
            }
        }
        else PaidGuarantee.LEGACY
    }
}
