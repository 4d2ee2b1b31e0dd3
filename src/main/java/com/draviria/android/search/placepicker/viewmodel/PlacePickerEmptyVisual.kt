/*
 * A picker entry with no data; as an object, every use shares one instance.
 */
package com.draviria.android.search.placepicker.viewmodel

object PlacePickerEmptyVisual : IPlacePickerVisual
