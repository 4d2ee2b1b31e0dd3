/*
 * A CreateStepException with a null response, the default message and no cause.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep

class CreateStepBannedCountryException : CreateStepException()
