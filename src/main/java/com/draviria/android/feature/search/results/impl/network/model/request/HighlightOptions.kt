/*
 * Pairs a results highlighting option with two ABTestToggle switches; all three are required and
 * non-null, unlike the other request inputs.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class HighlightOptions(
    val highlightingOption: ResultsHighlightingOptions,
    val enableTravelHackForResult: ABTestToggle,
    val nrOptimized: ABTestToggle
)
