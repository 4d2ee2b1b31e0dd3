/*
 * Overrides message with a non-null String; the IOException superclass constructor gets no
 * message.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.paystep

import java.io.IOException

open class PayStepException(
        override val message: String) : IOException()
