package com.draviria.android.feature.search.results.ui.adapter

import kotlin.math.round

class PagingAspect(pageSize: Int, private val onNextPageRequired: () -> Unit) {

    // The number of items before the last visible item that triggers load of next page
    private val threshold: Int = round(pageSize * PAGING_THRESHOLD).toInt()

    fun onItemVisible(count: Int, position: Int) {
        // pageSize 20 gives threshold 6, so in 100 items each visible position from 93 up requests
        // a page.
        if (count - position - 1 <= threshold) {
            onNextPageRequired()
        }
    }

    private companion object {
        private const val PAGING_THRESHOLD = 0.3
    }
}
