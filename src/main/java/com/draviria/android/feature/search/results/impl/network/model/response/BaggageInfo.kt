/*
 * Describes one bag's measured sides, weight and sum of dimensions, each optional and left null
 * when missing.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaggageInfo(
    val height: SizeValue?,
    val length: SizeValue?,
    val width: SizeValue?,
    val weight: WeightValue?,
    val dimensionsSum: SizeValue?
)
