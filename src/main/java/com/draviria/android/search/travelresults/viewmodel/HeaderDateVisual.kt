/*
 * Header date entry holding a sector index, its display text and a conjunction string.
 */
package com.draviria.android.search.travelresults.viewmodel

data class HeaderDateVisual(
    val sectorIndex: Int,
    val text: String,
    val conjunction: String
)
