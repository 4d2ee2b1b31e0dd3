/*
 * Serializable base contract giving every picker item an id and a legacy id.
 */
package com.draviria.android.search.placepicker.model

import java.io.Serializable

interface PlacePickerItem : Serializable {
	val id: String
	val legacyId: String
}
