/*
 * Both functions change each row's luggage list in place and return the same list, so they can be
 * chained. Calling addLuggageToInfants first means infants keep that luggage instead of receiving
 * NO_BAGS.
 */
package com.draviria.android.managemybooking.extension

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.passengers.Luggage
import com.draviria.android.managemybooking.model.ui.PassengerDetailVisual

fun List<PassengerDetailVisual>.addLuggageToInfants(luggage: Luggage): List<PassengerDetailVisual> {
    forEach { visual ->
        if (visual.isInfant) {
            visual.luggages.add(luggage)
        }
    }
    return this
}

fun List<PassengerDetailVisual>.addNoBagsLuggageForPassengersWithNoBags(
    resourcesHelper: ResourcesHelper,
    unitsHelper: UnitsHelper
): List<PassengerDetailVisual> {
    forEach { visual ->
        if (visual.luggages.isEmpty()) {
            // A single NO_BAGS entry fills an empty list, so each row has at least one luggage
            // entry afterwards.
            visual.luggages.add(
                Luggage(
                    resourcesHelper,
                    unitsHelper,
                    Luggage.LuggageType.NO_BAGS,
                    1
                )
            )
        }
    }
    return this
}
