/*
 * Shows the booking passenger list in a RecyclerView and opens the baggage, add-traveler,
 * edit-traveler and instabooking screens through the activity's PickerHelper. The binding and
 * viewModel come from the IBaseNestedView members delegated to NestedView, which inflates
 * widget_booking_passenger_list. The IPassengerListView callbacks are the path from
 * PassengerListViewModel into the widget. setupPassengerList creates the adapter and
 * onChangePassengerList feeds it data, while each show method turns view-model arguments into a
 * fragment. setupPassengerList must run before onChangePassengerList, because the adapter is
 * lateinit.
 */
package com.draviria.android.booking.widget.passengerlist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.baggage.fragment.BaggagePickerFragment
import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel
import com.draviria.android.booking.adapter.PassengerListAdapter
import com.draviria.android.booking.fragment.steps.traveldetails.InstabookingFragment
import com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual
import com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.IPassengerListView
import com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.savedtravelers.fragment.SavedTravelersAddTravelerFragment
import com.draviria.android.savedtravelers.fragment.SavedTravelersEditDetailsFragment
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.WidgetBookingPassengerListBinding
import com.evtevia.skypicker.viewmodel.base.nested.NestedView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PassengerListWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle),
    IPassengerListView,
    IBaseNestedView<WidgetBookingPassengerListBinding, PassengerListViewModel> by NestedView(
            R.layout.widget_booking_passenger_list,
            context
    ),
    IDisposableStorage {

    override val rootView: PassengerListWidget = this

    // Resolved from the hosting activity's Koin scope on every access
    private val pickerHelper: PickerHelper by object : ReadOnlyProperty<Any, PickerHelper> {
        // thisRef and property are ignored. Each access repeats the scope lookup, so every show
        // call uses the PickerHelper the activity scope gives at that moment, not one held since
        // construction.
        override fun getValue(thisRef: Any, property: KProperty<*>): PickerHelper =
            this@PassengerListWidget.getActivityScope().get(PickerHelper::class, null, null)
    }
    /**
     * Set only in setupPassengerList, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var passengerAdapter: PassengerListAdapter

    fun onMissingFields() {
        // Forwards to the view model, and does nothing while no view model is bound.
        viewModel?.onMissingFields()
    }

    override fun setupPassengerList() {
        // Requires a bound view model and throws NullPointerException otherwise. If binding is
        // null, the adapter is still created but is attached to no RecyclerView.
        val viewModel = this.viewModel!!
        passengerAdapter = PassengerListAdapter(viewModel)
        binding?.passengerRecycler?.run {
            adapter = passengerAdapter
            // With no item animator, list updates appear without change animations.
            itemAnimator = null
            addItemDecoration(LineDividerItemDecoration(
                    0,
                    resources.getDimensionPixelSize(R.dimen.margin_medium)
            ))
        }
    }

    override fun onChangePassengerList(passengers: List<BookingPassengerSummaryVisual>) {
        // Delegates straight to the adapter, with no filtering or copying done here.
        passengerAdapter.onChangePassengerList(passengers)
    }

    override fun showBaggagePicker(arguments: BaggagePickerViewModel.Arguments) {
        // Each show method wraps its arguments in a new fragment instance and hands it to the
        // PickerHelper, and the widget keeps no reference to the shown fragment.
        pickerHelper.showPicker(BaggagePickerFragment.newInstance(arguments))
    }

    override fun showAddTraveler(arguments: BaseTravelerEditViewModel.TravelerArguments) {
        pickerHelper.showPicker(SavedTravelersAddTravelerFragment.newInstance(arguments))
    }

    override fun showInstabooking(arguments: InstabookingViewModel.Arguments) {
        pickerHelper.showPicker(InstabookingFragment.newInstance(arguments))
    }

    override fun showEditTravelerScreen(arguments: BaseTravelerEditViewModel.TravelerArguments) {
        pickerHelper.showPicker(SavedTravelersEditDetailsFragment.newInstance(arguments))
    }
}
