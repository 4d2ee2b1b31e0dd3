/*
 * Picker parent holding a single name, which defaults to blank.
 */
package com.draviria.android.search.placepicker.model

data class DefaultParent(val name: String = "") : PlacePickerParent
