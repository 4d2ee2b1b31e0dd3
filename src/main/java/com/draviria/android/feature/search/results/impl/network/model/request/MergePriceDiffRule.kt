/*
 * Offers two settings for this rule as enum constants, with no extra data.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

enum class MergePriceDiffRule {
    STANDARD,
    INCREASED,
}
