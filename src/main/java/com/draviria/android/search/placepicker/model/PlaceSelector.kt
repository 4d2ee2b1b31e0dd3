/*
 * Reports whether the item with a given id is selected.
 */
package com.draviria.android.search.placepicker.model

interface PlaceSelector {

    fun isSelected(id: String): Boolean
}
