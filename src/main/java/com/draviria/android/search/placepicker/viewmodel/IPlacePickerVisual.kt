/*
 * Common type for the header, item and empty entries a picker shows.
 */
package com.draviria.android.search.placepicker.viewmodel

interface IPlacePickerVisual
