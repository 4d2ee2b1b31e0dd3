/*
 * Builds the compact passenger summary: name, formatted birthday, upper-cased nationality, luggage
 * visuals from `MmbLuggageVisualFactory`, and a flag bitmap. The flag URL comes from the
 * nationality code. If no bitmap loads for it, a second lookup uses the URL built from an empty
 * code.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.factory.MmbLuggageVisualFactory
import com.draviria.android.managemybooking.model.ui.PassengerSummaryVisual
import com.draviria.android.utils.formatCountryFlagUrl
import com.evtevia.skypicker.realm.RPassenger
import java.util.Locale

class PassengerSummaryVisualFactory(
    private val resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper,
    private val luggageFactory: MmbLuggageVisualFactory
) {
    fun from(passenger: RPassenger): PassengerSummaryVisual {
        val nationality = passenger.nationality?.uppercase(Locale.ROOT) ?: ""
        val url = formatCountryFlagUrl(nationality, true)
        val defaultUrl = formatCountryFlagUrl("", true)
        return PassengerSummaryVisual(
            passenger.id,
            passenger.getFullName(true),
            passenger.getFormattedBirthday(unitsHelper),
            nationality,
            luggageFactory.from(passenger),
            false,
            resources.getBitmap(url) ?: resources.getBitmap(defaultUrl)
        )
    }
}
