/*
 * Models the insurance edit response as PaymentDetails and turns its network error into a message.
 * errorDetail checks the HTTP status first. Statuses 403, 409 and 400 map to fixed Error texts.
 * Any other status, or no status at all, falls back to the error's own detail and then to the
 * interface default. isEmpty is false for ordinary instances and true for emptyInstance.
 */
package com.evtevia.skypicker.model.insurance.network

import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.model.extras.network.INetworkErrorDetail
import com.evtevia.skypicker.model.extras.network.NetworkErrorDetail
import com.evtevia.skypicker.model.extras.network.PaymentDetails
import java.net.HttpURLConnection

/**
 * Insurance edit response, modeled as [PaymentDetails].
 */
@JsonClass(generateAdapter = true)
open class InsuranceEditResponse(
        abid: Int? = null,
        payment_token: String? = null,
        networkErrorDetail: NetworkErrorDetail = NetworkErrorDetail.emptyInstance
) : PaymentDetails(
        abid = abid,
        payment_token = payment_token,
        networkErrorDetail = networkErrorDetail
), INetworkErrorDetail {

    /**
     * Each constant's value is the exact text errorDetail returns for its status.
     */
    enum class Error(val value: String) {
        ERROR_WHILE_PROCESSING("Error while processing insurance order."),
        NOT_ALLOWED_TO_CHANGE_INSURANCE("Not allowed to add/change insurance."),
        NO_CHANGE_OF_INSURANCE("No change compared to current insurances.")
    }

    /**
     * For example, status 409 yields "No change compared to current insurances.", while status 500
     * with detail "Timeout" yields "Timeout".
     */
    override val errorDetail: String?
        get() = networkErrorDetail.status?.let {
            when (it) {
                HttpURLConnection.HTTP_FORBIDDEN -> Error.NOT_ALLOWED_TO_CHANGE_INSURANCE
                HttpURLConnection.HTTP_CONFLICT -> Error.NO_CHANGE_OF_INSURANCE
                HttpURLConnection.HTTP_BAD_REQUEST -> Error.ERROR_WHILE_PROCESSING
                else -> null // Falls back to the detail of the network error.
            }?.value
        } ?: networkErrorDetail.detail ?: super<INetworkErrorDetail>.errorDetail

    override fun isEmpty(): Boolean {
        return false
    }

    companion object {
        /**
         * Each read builds a new anonymous subclass, so two reads are never the same object. Test
         * with isEmpty(), not identity.
         */
        @JvmStatic
        val emptyInstance: InsuranceEditResponse
            get() = object : InsuranceEditResponse() {
                override fun isEmpty(): Boolean {
                    return true
                }
            }
    }

}
