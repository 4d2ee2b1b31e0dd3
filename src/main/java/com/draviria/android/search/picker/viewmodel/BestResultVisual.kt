/*
 * Holds display-ready price and duration text plus a selection flag.
 */
package com.draviria.android.search.picker.viewmodel

data class BestResultVisual(
    val price: String,
    val duration: String,
    val isSelected: Boolean
)
