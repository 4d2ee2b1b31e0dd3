/*
 * A ConstraintLayout that inflates a single sector row and fills it from a SectorVisual.
 */
package com.draviria.android.search.travelresults.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.draviria.android.search.travelresults.viewmodel.SectorVisual
import com.evtevia.skypicker.databinding.WidgetTravelResultSectorBinding

class TravelResultSectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        WidgetTravelResultSectorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Overrides the constraint solver's optimization level for this layout only, once at
        // construction.
        optimizationLevel = 19
    }

    /**
     * Sets the provider icon and transport types on the group directly, then assigns the visual to
     * the binding variable. No executePendingBindings call is made here, so the bound fields
     * update on the binding's next pass.
     */
    fun bindViews(sectorVisual: SectorVisual) {
        binding.transportTypeGroup.setProviderIcon(sectorVisual.carrierIcon)
        binding.transportTypeGroup.setTransportTypes(sectorVisual.transportTypes)
        binding.sectorVisual = sectorVisual
    }
}
