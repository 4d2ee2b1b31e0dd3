/*
 * Stops tag picker view that takes four flags, one each for non-stop, one, two and three stops.
 */
package com.draviria.android.search.picker

import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface IStopsTagPickerView : IToolbarView {

    fun setStops(
        nonStop: Boolean,
        oneStop: Boolean,
        twoStops: Boolean,
        threeStops: Boolean
    )
}
