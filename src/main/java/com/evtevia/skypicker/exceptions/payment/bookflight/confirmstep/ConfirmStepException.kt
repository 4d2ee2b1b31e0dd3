/*
 * An IOException whose only payload is the message the caller passes in.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.confirmstep

import java.io.IOException

class ConfirmStepException(message: String) : IOException(message)
