/*
 * Holds a money amount exactly as the JSON string carries it.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Money(
        val amount: String?
)
