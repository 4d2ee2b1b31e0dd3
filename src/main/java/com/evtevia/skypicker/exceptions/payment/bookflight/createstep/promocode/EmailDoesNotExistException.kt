/*
 * Promo-code error that can only be built through create, because the constructor is private;
 * create passes the email-not-same template and the contact resource to getStringTemplate and
 * wraps the resulting text.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class EmailDoesNotExistException private constructor(message: String) : PromoCodeException(message) {

    companion object {

        fun create(resources: ResourcesHelper): EmailDoesNotExistException {
            val message = resources.getStringTemplate(R.string.mobile_booking_promocode_error_email_not_same, R.string.booking_global_contact)
            return EmailDoesNotExistException(message)
        }
    }
}
