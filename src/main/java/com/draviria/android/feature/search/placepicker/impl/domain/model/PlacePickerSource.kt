/*
 * Where a picked place came from: current location, home location or otherwise.
 */
package com.draviria.android.feature.search.placepicker.impl.domain.model

enum class PlacePickerSource {
    CURRENT_LOCATION,
    HOME_LOCATION,
    DEFAULT
}
