/*
 * Shows the booking summary's passenger list inside a FrameLayout. Inflation and binding come from
 * a NestedView built for the widget's layout, which the class delegates to. It keeps one adapter
 * for its whole life: setupPassengerList attaches that adapter and a divider to the bound list,
 * and updatePassengerList hands new passengers to the same adapter.
 */
package com.draviria.android.booking.widget.steps.summary.passengers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.booking.adapter.SummaryPassengersAdapter
import com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisual
import com.draviria.android.booking.viewmodel.steps.summary.passengers.ISummaryPassengersView
import com.draviria.android.booking.viewmodel.steps.summary.passengers.SummaryPassengersViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.WidgetBookingSummaryPassengersBinding
import com.evtevia.skypicker.viewmodel.base.nested.NestedView

class SummaryPassengersWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ISummaryPassengersView, IBaseNestedView<WidgetBookingSummaryPassengersBinding, SummaryPassengersViewModel> by NestedView(
        R.layout.widget_booking_summary_passengers,
        context
), IDisposableStorage {
    /**
     * Kept as a field so that updatePassengerList feeds the same adapter instance that
     * setupPassengerList attached to the list.
     */
    private val adapter = SummaryPassengersAdapter()

    override val rootView = this

    override fun setupPassengerList() {
        // If the binding is still null, nothing is attached and no divider is added.
        binding?.passengerList?.apply {
            // The qualified name is needed because inside apply, a bare adapter refers to the
            // list's own adapter property.
            this.adapter = this@SummaryPassengersWidget.adapter

            val margin = resources.getDimensionPixelSize(R.dimen.divider_width)
            // The divider's thickness is the divider_width dimension in pixels, and its colour
            // comes from the divider colour resource.
            addItemDecoration(LineDividerItemDecoration(color = ContextCompat.getColor(context, R.color.divider), width = margin))
        }
    }

    override fun updatePassengerList(passengers: List<SummaryPassengerVisual>) {
        adapter.setPassengers(passengers)
    }
}
