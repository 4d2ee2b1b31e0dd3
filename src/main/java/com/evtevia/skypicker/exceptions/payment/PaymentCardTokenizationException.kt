package com.evtevia.skypicker.exceptions.payment

/**
 *
 * Error thrown if card details could not be tokenized
 *
 */
class PaymentCardTokenizationException(throwable: Throwable) : Throwable(throwable)
