package com.draviria.android.baggage.model.ui

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

class MmbBaggageBannerWidgetVisualFactory(
    private val resourcesHelper: ResourcesHelper
) {

    /**
     * Turns two flags into a warning string resolved through ResourcesHelper.
     */
    fun forBaggage(hasRecheckRequest: Boolean, isHotspot: Boolean): MmbBaggageBannerWidgetVisual {
        // The combined case must come first, so when both flags are true the result is the covid
        // recheck string, not the plain recheck one.
        val stringId = when {
            hasRecheckRequest && isHotspot -> R.string.mobile_mmb_baggage_recheck_tooltip_covid
            hasRecheckRequest -> R.string.mobile_mmb_baggage_recheck_tooltip
            isHotspot -> R.string.mobile_mmb_baggage_covid_tooltip
            else -> null
        }

        // When neither flag is set, warningText stays null and the helper is never called.
        val warningText = stringId?.let { resourcesHelper.getString(it) }

        return MmbBaggageBannerWidgetVisual(warningText)
    }
}
