/*
 * Promo-code error for a code that was used but whose payment is not confirmed; the private
 * constructor makes create the only factory, which reads one string resource.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class PromoCodeUsedPaymentNotConfirmedYetException private constructor(message: String) : PromoCodeException(message) {

    companion object {

        fun create(resources: ResourcesHelper): PromoCodeUsedPaymentNotConfirmedYetException {
            val message = resources.getString(R.string.mobile_booking_promocode_error_used_but_not_confirmed)
            return PromoCodeUsedPaymentNotConfirmedYetException(message)
        }
    }
}
