/*
 * A single shared PlacePickerItem whose id and legacyId are constants.
 */
package com.draviria.android.search.placepicker.model

object YourLocationInfo: PlacePickerItem {

    override val id = ""

    override val legacyId = ""
}
