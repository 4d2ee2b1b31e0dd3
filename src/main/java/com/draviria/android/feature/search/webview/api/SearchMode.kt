/*
 * Lists the three search modes, each holding a private position.
 */
package com.draviria.android.feature.search.webview.api

enum class SearchMode(private val position: Int) {
    TRAVEL(0),
    ROOMS(1),
    CARS(2);

    companion object
}
