/*
 * Common type for results-list rows: by default, index is zero and a row is not empty.
 */
package com.draviria.android.search.travelresults.viewmodel

interface IResultVisual {

    val index: Int get() = 0

    fun isEmpty() = false
    private fun isNotEmpty() = isEmpty().not()

}
