/*
 * Promo-code error for an expired code; the private constructor leaves create as the only factory,
 * which loads the expired-code string resource as the message.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class PromoCodeExpiredException private constructor(message: String) : PromoCodeException(message) {

    companion object {

        fun create(resources: ResourcesHelper): PromoCodeExpiredException {
            val message = resources.getString(R.string.booking_promocode_error_expired)
            return PromoCodeExpiredException(message)
        }
    }
}
