/*
 * Models the reply to a create-price-alert request. Its single nullable createPriceAlert field
 * holds either a PriceAlert or an AppError, and the JSON "__typename" label decides which one.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreatePriceAlertResponse(
    @Json(name = "createPriceAlert")
    val createPriceAlert: CreatePriceAlertResult?,
) {
    /**
     * The sealed result is read through a polymorphic adapter that maps the labels "PriceAlert"
     * and "AppError" to these subclasses. Any other label decodes to null.
     */
    @Union(unionTypes = [CreatePriceAlertResult.PriceAlert::class, CreatePriceAlertResult.AppError::class])
    @JsonClass(generateAdapter = true, generator = "sealed:__typename")
    sealed class CreatePriceAlertResult {
        /**
         * Both fields are nullable, so a PriceAlert object that lacks id or confirmed still
         * parses, with null in their place.
         */
        @JsonClass(generateAdapter = true)
        data class PriceAlert(
            @Json(name = "id")
            val id: String?,
            @Json(name = "confirmed")
            val confirmed: Boolean?,
        ) : CreatePriceAlertResult()

        /**
         * Its code and message override the members of GraphQLErrorFactory.AppError, so this
         * branch can be passed wherever that interface is expected.
         */
        @JsonClass(generateAdapter = true)
        data class AppError(
            @Json(name = "code")
            override val code: String?,
            @Json(name = "message")
            override val message: String?,
        ) : CreatePriceAlertResult(), GraphQLErrorFactory.AppError
    }
}
