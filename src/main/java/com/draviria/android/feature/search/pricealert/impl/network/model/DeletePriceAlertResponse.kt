/*
 * Carries the nullable payload found under the "deletePriceAlert" key of a response object.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletePriceAlertResponse(
    val deletePriceAlert: DeletePriceAlertPayload?,
)
