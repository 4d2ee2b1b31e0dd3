/*
 * Action choices: NONE, load places, or load the last travel parameters.
 */
package com.draviria.android.feature.search.results.api.domain

enum class RequiredAction {
    NONE,
    LOAD_PLACES,
    LOAD_LAST_TRAVEL_PARAMS
}
