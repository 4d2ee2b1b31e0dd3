/*
 * Three eligibility outcomes; trackingValue maps each one to a tracking number.
 */
package com.draviria.android.feature.search.results.api.domain

enum class EligibilityType {
    CHANGE_HAPPENED_IN_TOP_THREE,
    CHANGE_HAPPENED_IN_TOP_TEN,
    CHANGE_NOT_HAPPENED_IN_TOP_TEN
}
