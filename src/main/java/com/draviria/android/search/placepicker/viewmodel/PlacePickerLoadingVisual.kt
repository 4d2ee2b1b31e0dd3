/*
 * Stateless singleton that marks a loading row among the place picker visuals.
 */
package com.draviria.android.search.placepicker.viewmodel

object PlacePickerLoadingVisual : IPlacePickerVisual
