/*
 * Records where a picker item came from; factory methods default to `DEFAULT`.
 */
package com.draviria.android.search.placepicker.model

enum class PlacePickerSource {
    CURRENT_LOCATION,
    HOME_LOCATION,
    DEFAULT
}
