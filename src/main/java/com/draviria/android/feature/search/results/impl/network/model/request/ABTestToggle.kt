/*
 * Two-state switch that HighlightOptions uses for its A/B test settings.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

enum class ABTestToggle {

    ENABLE,
    DISABLE
}
