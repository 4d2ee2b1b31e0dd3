/*
 * Seats tag picker view: it gets absolute min and max seats, from and to counts as text, and the
 * selection as one count string or an int range.
 */
package com.draviria.android.search.picker

import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface ISeatsTagPickerView : IToolbarView {

    fun setAbsoluteMinMaxSeats(min: Int, max: Int)

    fun setCountFrom(countFrom: String)

    fun setCountTo(countTo: String)

    fun setSelectedCount(count: String)

    fun setSelectedCounts(countFrom: Int, countTo: Int)
}
