/*
 * Insurance edit failure that requires a non-null cause and leaves the response null.
 */
package com.evtevia.skypicker.exceptions.payment.insurance

class InsuranceEditForbiddenException(
        throwable: Throwable
) : InsuranceEditException(throwable)
