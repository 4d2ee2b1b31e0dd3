/*
 * Exposes a list of header views that a scrolling host locates to drive a sticky header.
 */
package com.draviria.android.search.traveldetail

import android.view.View

interface IStickyHeaderProvider {
    fun getHeaders(): List<View>
}
