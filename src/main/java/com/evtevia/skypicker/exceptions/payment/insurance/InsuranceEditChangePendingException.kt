package com.evtevia.skypicker.exceptions.payment.insurance

/**
 * Pending change detected.
 */
class InsuranceEditChangePendingException(
        throwable: Throwable
) : InsuranceEditException(throwable)
