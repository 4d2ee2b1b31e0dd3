/*
 * Renders one check-in cell as a ConstraintLayout. Assigning checkInCell binds it to the layout,
 * hides the view when it is null, and pushes its passengers, route id and divider flag into a
 * nested vertical passenger list. The description is shown with one clickable phrase, and a tap on
 * it goes to cellListener. Passenger callbacks go through passengerListener, which is stored on
 * the adapter and read when each row is bound.
 */
package com.draviria.android.managemybooking.widget.checkin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.checkin.ui.CheckInCellVisual
import com.draviria.android.managemybooking.viewmodel.checkin.CheckInCellListener
import com.draviria.android.managemybooking.viewmodel.checkin.CheckInPassengerListener
import com.draviria.android.util.extension.highlightPattern
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetCheckInCellBinding
import com.evtevia.skypicker.extension.setLinkedText
import com.evtevia.skypicker.extension.setVisible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckInCellLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    private val resourcesHelper by inject<ResourcesHelper>()
    private val binding = WidgetCheckInCellBinding.inflate(LayoutInflater.from(context), this, true)
    private val passengersAdapter by lazy { CheckInPassengersAdapter() }

    /**
     * A null value only hides the view; the passenger list and description keep their previous
     * content. executePendingBindings applies the data binding at once instead of on the next
     * frame.
     */
    var checkInCell: CheckInCellVisual? = null
        set(value) {
            field = value
            binding.setCheckInCell(value)
            setVisible(value != null)
            value?.let {
                // Rows the diff finds unchanged are not rebound. So a new routeId or divider flag
                // on its own does not reach rows already on screen.
                passengersAdapter.apply {
                    checkInPassengers = it.passengers
                    routeId = it.parentRouteId
                    shouldShowBottomDivider = it.shouldShowDividerUnderPassengers
                }
                setFormattedDescription(it.description)
            }
            binding.executePendingBindings()
        }

    var cellListener: CheckInCellListener? = null
    /**
     * Each row reads the listener when it is bound, so a new value reaches only rows bound after
     * the change.
     */
    var passengerListener: CheckInPassengerListener?
        get() = passengersAdapter.passengerListener
        set(value) {
            passengersAdapter.passengerListener = value
        }

    init {
        setOptimizationLevel(15)
        setupPassengersList()
    }

    private fun setupPassengersList() {
        binding.stepPassengersContainer.adapter = passengersAdapter
        binding.stepPassengersContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * A null description becomes an empty string, which is blank and hides the text view.
     */
    private fun setFormattedDescription(description: String?) {
        val formattedDescription = getDescriptionWithHighlightedLink(description)
        binding.stepDescription.run {
            setLinkedText(formattedDescription)
            setVisible(formattedDescription.isNotBlank())
        }
    }

    /**
     * The clickable phrase comes from a string resource and is drawn in the regular or pressed
     * color. The click lambda reads cellListener only when tapped, so the listener can be set
     * before or after the cell.
     */
    private fun getDescriptionWithHighlightedLink(description: String?): CharSequence {
        val regularColor = resourcesHelper.getColor(R.color.product_normal)
        val pressedColor = resourcesHelper.getColor(R.color.orbit_product_normal_active)
        val linked = resourcesHelper.getString(R.string.mobile_mmb_tickets_waiting_for_details_webview_how_checkin_airport)
        val listener = View.OnClickListener { cellListener?.onHowToCheckInLinkClick() }
        return description.orEmpty().highlightPattern(linked, listener) { color(regularColor, pressedColor) }
    }
}
