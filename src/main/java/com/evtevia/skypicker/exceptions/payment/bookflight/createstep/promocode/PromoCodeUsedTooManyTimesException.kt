/*
 * Promo-code error for a depleted code; because the constructor is private, instances come only
 * from create, which reads the depleted string resource as the message.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class PromoCodeUsedTooManyTimesException private constructor(message: String) : PromoCodeException(message) {

    companion object {

        fun create(resources: ResourcesHelper): PromoCodeUsedTooManyTimesException {
            val message = resources.getString(R.string.mobile_booking_promocode_error_depleted)
            return PromoCodeUsedTooManyTimesException(message)
        }
    }
}
