package com.draviria.android.pkpassparser.model

import com.squareup.moshi.JsonClass

/**
 * The boarding pass style of a pass: its transit type and the field groups of the pass's face and
 * back. A missing group is an empty list.
 */
@JsonClass(generateAdapter = true)
public data class BoardingPass(
    val transitType: String? = null,
    val headerFields: List<Field> = emptyList(),
    val primaryFields: List<Field> = emptyList(),
    val secondaryFields: List<Field> = emptyList(),
    val backFields: List<Field> = emptyList(),
    val auxiliaryFields: List<Field> = emptyList(),
)
