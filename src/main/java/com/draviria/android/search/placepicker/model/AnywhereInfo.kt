/*
 * A single shared picker item instance with fixed, blank id and legacyId.
 */
package com.draviria.android.search.placepicker.model

object AnywhereInfo : PlacePickerItem {

	override val id: String = ""

	override val legacyId: String = ""
}
