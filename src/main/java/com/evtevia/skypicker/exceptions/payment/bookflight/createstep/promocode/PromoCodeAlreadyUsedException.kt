/*
 * Promo-code error for an already-used code; the private constructor means instances come only
 * from create, which reads the already-used string resource as the message.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class PromoCodeAlreadyUsedException private constructor(message: String) : PromoCodeException(message) {

    companion object {

        fun create(resources: ResourcesHelper): PromoCodeAlreadyUsedException {
            val message = resources.getString(R.string.mobile_booking_promocode_error_already_used)
            return PromoCodeAlreadyUsedException(message)
        }
    }
}
