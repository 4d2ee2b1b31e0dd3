/*
 * Promo-code error whose constructor is private, so create is the only factory; it uses the same
 * email-not-same template and contact resource via getStringTemplate as its message.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class EmailDoesNotMatchException private constructor(message: String) : PromoCodeException(message) {

    companion object {

        fun create(resources: ResourcesHelper): EmailDoesNotMatchException {
            val message = resources.getStringTemplate(R.string.mobile_booking_promocode_error_email_not_same, R.string.booking_global_contact)
            return EmailDoesNotMatchException(message)
        }
    }
}
