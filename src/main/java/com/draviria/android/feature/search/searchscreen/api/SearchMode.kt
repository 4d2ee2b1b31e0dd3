/*
 * Lists the search modes, each with a fixed position from 0 to 2.
 */
package com.draviria.android.feature.search.searchscreen.api

enum class SearchMode(val position: Int) {
    TRAVEL(0),
    ROOMS(1),
    CARS(2);
    companion object
}
