/*
 * Holds a nullable id that DeletePriceAlertPayloadJsonAdapter reads and writes under the "id" key.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletePriceAlertPayload(
    val id: String?,
)
