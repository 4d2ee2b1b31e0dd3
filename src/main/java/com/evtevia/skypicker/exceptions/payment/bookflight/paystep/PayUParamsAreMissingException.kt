package com.evtevia.skypicker.exceptions.payment.bookflight.paystep

/**
 * PayU params are missing.
 */
class PayUParamsAreMissingException : PayStepException("PayU params are missing.")
