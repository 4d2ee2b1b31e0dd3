/*
 * Lets callers read the header views an implementing view exposes for pinning.
 */
package com.draviria.android.feature.travelitinerary.ui

import android.view.View

interface IStickyHeaderProvider {

    val headers: List<View>
}
