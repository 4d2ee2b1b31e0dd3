/*
 * Fun interface letting a lambda report whether a place id is selected.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.utils

internal fun interface PlaceSelector {

    fun isSelected(placeId: String): Boolean
}
