/*
 * Shows a carrier icon followed by up to four transport-type icons in one chip row. The
 * constructor builds every child once: the provider view at index 0 and four transport icon views
 * after it. Setting transportTypes or providerIcon rebinds only its own children; nothing is added
 * or removed later, so the child order set in init must hold. Neither property is bound until it
 * is first assigned.
 */
package com.draviria.android.search.travelresults.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.android.material.chip.ChipGroup
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelresults.model.TravelSegment
import com.draviria.android.search.travelresults.viewmodel.SectorVisual
import com.skypicker.main.R
import com.evtevia.skypicker.widget.AsyncImageView
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Carrier/operator icon followed by transport type icons
 */
class TravelResultSectorTransportLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ChipGroup(context, attrs) {

    /**
     * Update transport types to display
     */
    var transportTypes: List<TravelSegment.VehicleType> = emptyList()
        set(value) {
            field = value
            bindTransportViews()
        }

    /**
     * getActivity() must return an activity while the view is being constructed, or the !! throws;
     * Koin's inject() is lazy, so the helper is only resolved on its first use in
     * bindProviderView.
     */
    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject()
    private val inflater by lazy { LayoutInflater.from(context) }

    init {
        // Sets the horizontal gap between the provider icon and each transport icon.
        setChipSpacingHorizontalResource(R.dimen.margin_mini)

        // First child is the provider icon, the rest are transport type icons
        addView(inflateProviderView())

        // Exactly four transport views are prepared, which is the limit bindTransportViews checks
        // against.
        addView(inflateTransportIconView())
        addView(inflateTransportIconView())
        addView(inflateTransportIconView())
        addView(inflateTransportIconView())
    }

    /**
     * Update carrier/operator icon
     */
    var providerIcon: SectorVisual.CarrierIcon = SectorVisual.CarrierIcon()
        set(value) {
            field = value
            bindProviderView()
        }

    /**
     * Reuses the four prepared views instead of inflating new ones. For example, with [TRAIN,
     * BUS], children 1 and 2 show the train and bus icons, and children 3 and 4 become INVISIBLE.
     */
    private fun bindTransportViews() {
        // With more than four types, only the first four are shown; the rest are logged and
        // dropped.
        if (transportTypes.size > 4) {
            Timber.e("bindTransportViews(): More transport types than prepared views")
        }

        // Skips child 0, the provider view, and casts the rest to ImageView in child order.
        fun inflatedTransportViews() = (0 until childCount - 1)
            .map { getChildAt(it + 1) as ImageView }

        inflatedTransportViews().forEachIndexed { index, view ->
            if (index < transportTypes.size) {
                view.visibility = View.VISIBLE
                view.setImageResource(transportTypes[index].getImageForVehicleType())
            } else {
                // INVISIBLE rather than GONE, so unused slots still take up space.
                view.visibility = View.INVISIBLE
            }
        }
    }

    private fun bindProviderView() {
        // Child 0 is cast to AsyncImageView, so the root of the provider layout must be that type.
        getChildAt(0)
            .let { it as AsyncImageView }
            .also { imageView ->
                imageView.backgroundTintList = ColorStateList.valueOf(
                    resourcesHelper.getColor(providerIcon.backgroundColor)
                )
                // The fallback icon is set first, so it remains when url is null.
                imageView.setImageResource(providerIcon.fallbackIconId)

                providerIcon.url?.also { iconUrl -> imageView.setImageUrl(iconUrl) }
            }
    }

    private fun inflateProviderView() =
        inflater.inflate(R.layout.widget_travel_result_sector_provider, this, false)

    /**
     * This when is an expression, so it must have a branch for every VehicleType.
     */
    private fun TravelSegment.VehicleType.getImageForVehicleType(): Int = when (this) {
        TravelSegment.VehicleType.AIRCRAFT -> R.drawable.orbit_icon_airplane_up_medium_primary
        TravelSegment.VehicleType.TRAIN -> R.drawable.orbit_icon_train_medium_primary
        TravelSegment.VehicleType.BUS -> R.drawable.orbit_icon_bus_medium_primary
    }

    /**
     * attachToRoot is false because the init block adds each view itself.
     */
    private fun inflateTransportIconView() =
        inflater.inflate(R.layout.widget_travel_result_segment_transport, this, false)
                as ImageView
}
