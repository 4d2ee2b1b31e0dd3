/*
 * Scrolling direction that ScrollListener reports to its callback.
 */
package com.draviria.android.feature.search.results.ui.screens.controls

internal enum class ScrollDirection {
    Down,
    Up,
}
