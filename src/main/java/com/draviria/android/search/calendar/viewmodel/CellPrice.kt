/*
 * Holds one calendar day's price text and whether it is the cheapest.
 */
package com.draviria.android.search.calendar.viewmodel

data class CellPrice(val price: String, var isCheapest: Boolean = false)
