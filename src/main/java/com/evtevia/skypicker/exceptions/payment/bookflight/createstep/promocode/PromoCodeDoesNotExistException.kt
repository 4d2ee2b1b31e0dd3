/*
 * Promo-code error for a code that does not exist; because the constructor is private, create is
 * the only factory, and it reads one plain string resource.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class PromoCodeDoesNotExistException private constructor(message: String) : PromoCodeException(message) {

    companion object {

        fun create(resources: ResourcesHelper): PromoCodeDoesNotExistException {
            val message = resources.getString(R.string.mobile_booking_promocode_error_not_exists)
            return PromoCodeDoesNotExistException(message)
        }
    }
}
