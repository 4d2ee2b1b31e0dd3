/*
 * One-off picker events: ask for location permission, or clear the input.
 */
package com.draviria.android.search.placepicker.model

sealed class PlacePickerEvent {
	object AskForLocationPermission : PlacePickerEvent()
	object ClearInput : PlacePickerEvent()
}
