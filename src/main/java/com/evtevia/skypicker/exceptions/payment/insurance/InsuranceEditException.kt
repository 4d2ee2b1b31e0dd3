/*
 * Insurance edit failure that carries an optional cause and an optional edit response, both null
 * by default.
 */
package com.evtevia.skypicker.exceptions.payment.insurance

import com.evtevia.skypicker.model.insurance.network.InsuranceEditResponse

open class InsuranceEditException(
    throwable: Throwable? = null,
    val insuranceEditResponse: InsuranceEditResponse? = null
) : Exception(throwable) {

    /**
     * Prints both the cause and the response, and shows null for whichever is absent.
     */
    override fun toString() = "InsuranceEditException { cause: $cause, insuranceEditResponse: $insuranceEditResponse }"
}
