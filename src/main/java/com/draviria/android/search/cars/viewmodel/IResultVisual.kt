/*
 * Marks items of the results list; isEmpty returns false unless an implementer overrides it.
 */
package com.draviria.android.search.cars.viewmodel

interface IResultVisual {
    fun isEmpty() = false
}
