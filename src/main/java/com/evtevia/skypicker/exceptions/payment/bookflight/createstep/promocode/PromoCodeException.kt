/*
 * Open base for promo-code errors; the protected constructor lets only subclasses create instances
 * and forwards the message.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep.promocode

import com.evtevia.skypicker.exceptions.payment.bookflight.createstep.CreateStepException

open class PromoCodeException protected constructor(
    message: String
) : CreateStepException(message = message)
