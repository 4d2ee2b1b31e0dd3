/*
 * Lets callers read the segment views an implementing view currently shows.
 */
package com.draviria.android.feature.travelitinerary.ui

import android.view.View

interface ISegmentProvider {
    val segments: List<View>
}
