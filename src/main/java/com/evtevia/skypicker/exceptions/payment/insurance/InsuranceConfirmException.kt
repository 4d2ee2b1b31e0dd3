package com.evtevia.skypicker.exceptions.payment.insurance

import com.evtevia.skypicker.model.insurance.network.InsurancePaymentDetails

/**
 * Exception informing that there was error occured while confirming insurance.
 */
class InsuranceConfirmException(
    throwable: Throwable? = null,
    val insurancePaymentDetails: InsurancePaymentDetails? = null
) : Exception(throwable) {

    /**
     * Both fields may be null, which prints as "cause: null" or "insurancePaymentDetails: null".
     */
    override fun toString() = "InsuranceConfirmException { cause: $cause, insurancePaymentDetails: $insurancePaymentDetails }"
}
