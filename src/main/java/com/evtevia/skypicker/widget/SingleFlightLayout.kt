/*
 * A LinearLayout card that summarises one flight. It shows the departure and arrival names, each
 * with a flag or radius icon, plus a direction arrow and the outbound times, and can add inbound
 * times and a passengers-and-bags line. The constructor inflates the main binding and fixes
 * colours and the outbound title, so every public setter can use the binding. The inbound section
 * and the passengers section sit in view stubs that two private getters inflate on first use. All
 * strings, colours, drawables and flag bitmaps come from a ResourcesHelper taken from the hosting
 * activity.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelform.model.SearchType
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ItemPassengersFlightLayoutBinding
import com.evtevia.skypicker.databinding.ItemSingleFlightLayoutBinding
import com.evtevia.skypicker.databinding.WidgetSingleFlightLayoutBinding
import com.evtevia.skypicker.extension.setVisible

import org.koin.android.ext.android.inject

class SingleFlightLayout(
    context: Context
) : LinearLayout(context) {

    /**
     * The getActivity() call and the !! run during construction, so building this view throws
     * NullPointerException if getActivity() returns null. Koin's inject only resolves the helper
     * lazily, on its first use.
     */
    private val resources: ResourcesHelper by getActivity()!!.inject()
    private lateinit var binding: WidgetSingleFlightLayoutBinding

    /**
     * Kotlin runs this block after the property initializers above, so the resources delegate is
     * already in place when initialize() reads it.
     */
    init {
        initialize()
    }

    fun setDeparturePlaceName(departurePlaceName: String) {
        binding.departurePlaceTextView.text = departurePlaceName
    }

    /**
     * An empty name hides the flag and shows the radius text icon instead. A non-empty name loads
     * an asset through setFlag, for example "CZ" becomes country_flags/cz.png.
     */
    fun setDepartureIcon(departureFlagName: String) {
        val showFlag = departureFlagName.isNotEmpty()
        binding.departureFlagIconImageView.setVisible(showFlag)
        binding.departureRadiusIconTextView.setVisible(!showFlag)

        if (showFlag) {
            binding.departureFlagIconImageView.setImageDrawable(setFlag(departureFlagName))
        }
    }

    fun setArrivalPlaceName(arrivalPlaceName: String) {
        binding.arrivalPlaceTextView.text = arrivalPlaceName
    }

    fun setArrivalIcon(arrivalFlagName: String) {
        val showFlag = arrivalFlagName.isNotEmpty()
        binding.arrivalFlagIconImageView.setVisible(showFlag)
        binding.arrivalRadiusIconTextView.setVisible(!showFlag)

        if (showFlag) {
            binding.arrivalFlagIconImageView.setImageDrawable(setFlag(arrivalFlagName))
        }
    }

    fun setArrow(drawable: Drawable?) {
        binding.arrowIcon.setImageDrawable(drawable)
    }

    /**
     * This only returns a drawable, and the caller passes it to setArrow. Any type other than the
     * three listed gets the direct icon. The trailing !! throws if the helper returns null.
     */
    fun getArrowTypeIcon(searchType: SearchType): Drawable {
        return when (searchType) {
            SearchType.ONE_WAY -> resources.getDrawable(R.drawable.orbit_icon_flight_direct_medium_secondary)
            SearchType.RETURN -> resources.getDrawable(R.drawable.orbit_icon_flight_return_medium_secondary)
            SearchType.MULTICITY -> resources.getDrawable(R.drawable.orbit_icon_flight_multicity_medium_secondary)
            else -> resources.getDrawable(R.drawable.orbit_icon_flight_direct_medium_secondary)
        }!!
    }

    fun setVerticalDecorationColor(color: Int) {
        binding.verticalDecorationView.setBackgroundColor(color)
    }

    fun setDurationOutbound(duration: String) {
        binding.outboundContainer.durationTextView.text = duration
    }

    fun setArrivalDateOutbound(arrivalMajorTime: String) {
        binding.outboundContainer.arrivalDateTextView.text = arrivalMajorTime
    }

    fun setArrivalTimeOutbound(arrivalMinorTime: String) {
        binding.outboundContainer.arrivalTimeTextView.text = arrivalMinorTime
    }

    fun setDepartureDateOutbound(departureMajorTime: String) {
        binding.outboundContainer.departureDateTextView.text = departureMajorTime
    }

    fun setDepartureTimeOutbound(departureMinorTime: String) {
        binding.outboundContainer.departureTimeTextView.text = departureMinorTime
    }

    /**
     * Each inbound setter reaches its view through getInboundContainer(), so whichever inbound
     * setter is called first inflates the inbound stub.
     */
    fun setDurationInbound(duration: String) {
        getInboundContainer().durationTextView.text = duration
    }

    fun setArrivalDateInbound(arrivalMajorTime: String) {
        getInboundContainer().arrivalDateTextView.text = arrivalMajorTime
    }

    fun setArrivalTimeInbound(arrivalMinorTime: String) {
        getInboundContainer().arrivalTimeTextView.text = arrivalMinorTime
    }

    fun setDepartureDateInbound(departureMajorTime: String) {
        getInboundContainer().departureDateTextView.text = departureMajorTime
    }

    fun setDepartureTimeInbound(departureMinorTime: String) {
        getInboundContainer().departureTimeTextView.text = departureMinorTime
    }

    fun setOutboundTimesContainerVisible(isVisible: Boolean) {
        binding.outboundContainer.timesContainer.setVisible(isVisible)
    }

    fun setTimesInboundVisible(isVisible: Boolean) {
        getInboundContainer().timesContainer.setVisible(isVisible)
    }

    /**
     * Showing always goes through getInboundContainer() and so inflates the stub. Hiding only acts
     * when the stub is already inflated, so hiding a section that was never used leaves it
     * uninflated. Only placeContainer is toggled here.
     */
    fun setContainerInboundVisible(isVisible: Boolean) {
        if (isVisible || binding.inboundContainerStub.isInflated) {
            getInboundContainer().placeContainer.setVisible(isVisible)
        }
    }

    fun setVerticalDecorationVisible(isVisible: Boolean) {
        binding.verticalDecorationView.setVisible(isVisible)
    }

    fun setTitleOutboundVisible(isVisible: Boolean) {
        binding.outboundContainer.titleTextView.setVisible(isVisible)
    }

    /**
     * The adults count is always written, even when it is 0. Children, infants and bags are
     * appended only when positive, and bags are cabin plus checked. For example, (2, 0, 1, 1, 2)
     * gives "<adults>: 2, <infants>: 1, <bags>: 3", with the labels coming from string resources.
     */
    fun setPassengersAndBagsCount(adults: Int, children: Int, infants: Int, cabinBagsCount: Int, checkedBagsCount: Int) {
        var passengersAndBagsText = "${resources.getString(R.string.form_search_adults)}: $adults"

        if (children > 0) {
            passengersAndBagsText += ", ${resources.getString(R.string.mobile_search_form_children)}: $children"
        }

        if (infants > 0) {
            passengersAndBagsText += ", ${resources.getString(R.string.form_search_infants)}: $infants"
        }

        val bagCount = cabinBagsCount + checkedBagsCount

        if (bagCount > 0) {
            passengersAndBagsText += ", ${resources.getString(R.string.mobile_search_tags_bags)}: $bagCount"
        }

        // Setting the text inflates the passengers stub if it is not yet inflated, even when the
        // section will later be hidden.
        getPassengersAndBagsCountContainer().passengersAndBagsDetails.text = passengersAndBagsText
    }

    fun setPassengersAndBagsCountVisible(isVisible: Boolean) {
        // This follows the same rule as setContainerInboundVisible: hiding never forces the stub
        // to inflate.
        if (isVisible || binding.passengersAndBagsCountContainerStub.isInflated) {
            getPassengersAndBagsCountContainer().passengersContainer.setVisible(isVisible)
        }
    }

    fun setOnFlightClickListener(onClickListener: OnClickListener) {
        binding.clicker.setOnClickListener(onClickListener)
    }

    private fun initialize() {
        // Passing true attaches the inflated views as children of this layout, so no separate
        // addView is needed.
        binding = WidgetSingleFlightLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.departurePlaceTextView.setTextColor(resources.getColor(R.color.black))
        binding.arrivalPlaceTextView.setTextColor(resources.getColor(R.color.black))
        binding.outboundContainer.titleTextView.text = resources.getString(R.string.result_outbound)
        setBackgroundColor(resources.getColor(R.color.white))
    }

    // The inbound stub is inflated lazily on first access.
    private fun getInboundContainer(): ItemSingleFlightLayoutBinding {
        // The isInflated check keeps the stub from being inflated twice. The safe call allows
        // viewStub to be null, in which case the cast below would fail.
        if (!binding.inboundContainerStub.isInflated) {
            binding.inboundContainerStub.viewStub?.inflate()
        }

        // The cast requires the stub's layout to produce an ItemSingleFlightLayoutBinding, and
        // throws ClassCastException otherwise.
        return binding.inboundContainerStub.binding as ItemSingleFlightLayoutBinding
    }

    private fun getPassengersAndBagsCountContainer(): ItemPassengersFlightLayoutBinding {
        if (!binding.passengersAndBagsCountContainerStub.isInflated) {
            binding.passengersAndBagsCountContainerStub.viewStub?.inflate()
        }

        return binding.passengersAndBagsCountContainerStub.binding as ItemPassengersFlightLayoutBinding
    }

    /**
     * The code is lowercased before the asset lookup. If the lookup yields null, the result falls
     * back to country_flags/unknown.png, and it is null only when that bitmap is also null.
     */
    private fun setFlag(placeCode: String): LayerDrawable? {
        var flagBitmap: Bitmap? = null

        if (placeCode.isNotEmpty()) {
            flagBitmap = resources.getBitmap("country_flags/${placeCode.lowercase()}.png")
        }

        if (flagBitmap == null) {
            flagBitmap = resources.getBitmap("country_flags/unknown.png")
        }

        // The first array entry is drawn at the bottom, so the border drawable is painted over the
        // flag bitmap.
        return flagBitmap?.let {
            LayerDrawable(
                arrayOf(
                    resources.getBitmapDrawable(it),
                    resources.getDrawable(R.drawable.border_country_flag)
                )
            )
        }
    }
}
