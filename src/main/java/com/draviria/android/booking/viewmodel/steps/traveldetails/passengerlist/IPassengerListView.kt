/*
 * Declares what a nested passenger-list view must provide. It is bound to
 * WidgetBookingPassengerListBinding and PassengerListViewModel, also acts as IDisposableStorage,
 * and has hooks to set up and redraw the list and to open traveler, baggage and instabooking
 * screens, each taking its own argument object.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.evtevia.skypicker.databinding.WidgetBookingPassengerListBinding
import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel
import com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual
import com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel

interface IPassengerListView : IBaseNestedView<WidgetBookingPassengerListBinding, PassengerListViewModel>, IDisposableStorage {
    fun setupPassengerList()

    /**
     * Takes passenger summaries already in their visual form for display.
     */
    fun onChangePassengerList(passengers: List<BookingPassengerSummaryVisual>)

    fun showAddTraveler(arguments: BaseTravelerEditViewModel.TravelerArguments)

    fun showBaggagePicker(arguments: BaggagePickerViewModel.Arguments)

    /**
     * Uses the same TravelerArguments type as showAddTraveler.
     */
    fun showEditTravelerScreen(arguments: BaseTravelerEditViewModel.TravelerArguments)

    fun showInstabooking(arguments: InstabookingViewModel.Arguments)
}
