package com.draviria.android.feature.search.results.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.draviria.android.feature.search.results.ui.databinding.WidgetTravelResultSectorBinding
import com.draviria.android.feature.search.results.ui.visual.model.SectorVisual

/**
 * One sector row of a results card: times, places, the timeline and the transport line, filled by
 * data binding from its [SectorVisual].
 */
class TravelResultSectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetTravelResultSectorBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindViews(sectorVisual: SectorVisual) {
        binding.transportTypeGroup.setup(sectorVisual.duration, sectorVisual.carrierIcons, sectorVisual.transportIcons, sectorVisual.stopsCount)
        binding.sectorVisual = sectorVisual
        binding.executePendingBindings()
    }
}
