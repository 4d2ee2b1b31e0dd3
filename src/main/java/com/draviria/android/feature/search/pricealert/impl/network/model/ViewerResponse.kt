/*
 * Wraps a viewer result that is either a User with an optional price-alert connection or an
 * Unauthorized result with an optional reason.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewerResponse(val viewer: ViewerResult) {
    /**
     * Lists the same two subclasses that ViewerResponse_ViewerResultJsonAdapter registers under
     * __typename labels.
     */
    @Union([ViewerResult.User::class, ViewerResult.Unauthorized::class])
    @JsonClass(generateAdapter = true)
    sealed class ViewerResult {
        @JsonClass(generateAdapter = true)
        data class User(
            val priceAlerts: PriceAlertConnection?,
        ) : ViewerResult()

        @JsonClass(generateAdapter = true)
        data class Unauthorized(
            val reason: UnauthorizedReason?,
        ) : ViewerResult()
    }
}
