/*
 * Promo-code error for the price-threshold case; the private constructor leaves create as the only
 * factory, which loads one plain string resource as the message.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class LowBookingPriceException private constructor(message: String) : PromoCodeException(message) {

    companion object {

        fun create(resources: ResourcesHelper): LowBookingPriceException {
            val message = resources.getString(R.string.mobile_booking_promocode_error_price_threshold)
            return LowBookingPriceException(message)
        }
    }
}
