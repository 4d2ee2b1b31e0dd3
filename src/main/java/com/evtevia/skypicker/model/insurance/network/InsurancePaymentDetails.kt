/*
 * Holds payment details for an insurance order with its network error. errorDetail returns the
 * error's own detail, or the interface default when that detail is null.
 */
package com.evtevia.skypicker.model.insurance.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.model.extras.network.INetworkErrorDetail
import com.evtevia.skypicker.model.extras.network.NetworkErrorDetail

@JsonClass(generateAdapter = true)
open class InsurancePaymentDetails(
    val abid: Int? = null,
    val final_status: String? = null,
    val payment_token: String? = null,
    val payment_created: String? = null,
    val networkErrorDetail: NetworkErrorDetail = NetworkErrorDetail.emptyInstance
) : JsonObject(), INetworkErrorDetail {

    override val errorDetail: String?
        get() = networkErrorDetail.detail ?: super<INetworkErrorDetail>.errorDetail

}
