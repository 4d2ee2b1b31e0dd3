/*
 * A Moshi-read flag object whose containsKayakWithCurrentRules defaults to null when the JSON
 * omits it.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KayakEligibilityTest(
    val containsKayakWithCurrentRules: Boolean? = null
)
