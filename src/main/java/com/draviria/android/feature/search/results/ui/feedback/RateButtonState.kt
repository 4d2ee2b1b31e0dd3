/*
 * Visual state that selects a RateButton's colours and error ring.
 */
package com.draviria.android.feature.search.results.ui.feedback

enum class RateButtonState {
    Default,
    Error,
    Selected
}
