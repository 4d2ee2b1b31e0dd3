/*
 * Holds an optional key, label, date and time style strings, a time-zone flag and a value.
 */
package com.draviria.android.pkpassparser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Field(
    val key: String? = null,
    val label: String? = null,
    val dateStyle: String? = null,
    val timeStyle: String? = null,
    val isIgnoresTimeZone: Boolean = false,
    val value: String? = null
)
