/*
 * Insurance edit failure that requires a non-null cause and never sets a response.
 */
package com.evtevia.skypicker.exceptions.payment.insurance

class InsuranceEditPendingPaymentException(
        throwable: Throwable
) : InsuranceEditException(throwable)
