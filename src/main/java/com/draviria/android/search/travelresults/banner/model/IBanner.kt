/*
 * Common contract that gives every banner an integer index, which the factories pass through
 * unchanged.
 */
package com.draviria.android.search.travelresults.banner.model

interface IBanner {
    val index: Int
}
