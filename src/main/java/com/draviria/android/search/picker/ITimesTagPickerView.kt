/*
 * Times tag picker view covering four legs: departure, return departure, arrival and return
 * arrival. Each leg gets a text label, an hour distribution as a list of ints, and a selected
 * range.
 */
package com.draviria.android.search.picker

import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface ITimesTagPickerView : IToolbarView {

    fun setDepartureRangeLabel(label: String)

    fun setReturnDepartureRangeLabel(label: String)

    fun setArrivalRangeLabel(label: String)

    fun setReturnArrivalRangeLabel(label: String)

    fun setDepartureHourDistribution(distribution: List<Int>)

    fun setReturnDepartureHourDistribution(distribution: List<Int>)

    fun setArrivalHourDistribution(distribution: List<Int>)

    fun setReturnArrivalHourDistribution(distribution: List<Int>)

    /**
     * Each selected range is passed as a fromHour and a toHour pair of ints, separately from the
     * label text.
     */
    fun setSelectedDepartureRange(fromHour: Int, toHour: Int)

    fun setSelectedReturnDepartureRange(fromHour: Int, toHour: Int)

    fun setSelectedArrivalRange(fromHour: Int, toHour: Int)

    fun setSelectedReturnArrivalRange(fromHour: Int, toHour: Int)
}
