/*
 * Defines the passengers summary widget's contract. The view model calls setupPassengerList when
 * the view is bound, and it calls updatePassengerList with each rebuilt list of passenger visuals.
 * The view is also an IDisposableStorage.
 */
package com.draviria.android.booking.viewmodel.steps.summary.passengers

import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.evtevia.skypicker.databinding.WidgetBookingSummaryPassengersBinding
import com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisual

interface ISummaryPassengersView : IBaseNestedView<WidgetBookingSummaryPassengersBinding, SummaryPassengersViewModel>, IDisposableStorage {
    fun setupPassengerList()
    fun updatePassengerList(list: List<SummaryPassengerVisual>)
}
