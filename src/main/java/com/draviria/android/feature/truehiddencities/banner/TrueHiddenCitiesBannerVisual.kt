package com.draviria.android.feature.truehiddencities.banner

import java.io.Serializable

/**
 * Texts shown by the true hidden cities banner.
 */
data class TrueHiddenCitiesBannerVisual(
    val isThc: Boolean = false,
    val thcItems: List<CharSequence> = emptyList(),
    val thcConclusion: CharSequence = ""
) : Serializable
