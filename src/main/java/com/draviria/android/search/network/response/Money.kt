/*
 * Holds a price as already formatted text, which may be absent.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Money(val formattedValue: String?)
