/*
 * Picks one cabin-size bag across all non-infant passengers and turns its size and weight into
 * display text for the bag dimensions panel. The result comes from the luggage lists already built
 * into each `PassengerDetailVisual`. If no qualifying bag exists, both descriptions are empty
 * strings.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.passengers.Luggage
import com.draviria.android.managemybooking.model.ui.PassengerDetailVisual
import com.draviria.android.managemybooking.model.ui.PassengerDetailsBagDimensionsVisual

class PassengerDetailsBagDimensionsVisualFactory(
    private val unitsHelper: UnitsHelper
) {
    fun from(passengerList: List<PassengerDetailVisual>): PassengerDetailsBagDimensionsVisual {
        val mostStrictCabinBag = getMostStrictCabinBag(passengerList)
        val dimensionsDescription = mostStrictCabinBag?.generateDimensionsDescription(unitsHelper) ?: ""
        val weightDescription = mostStrictCabinBag?.generateWeightDescription(unitsHelper) ?: ""
        return PassengerDetailsBagDimensionsVisual(dimensionsDescription, weightDescription)
    }

    /**
     * Only personal items and cabin bags are considered, and infants' luggage is ignored. -1 marks
     * "nothing chosen yet", so the first qualifying bag is always taken. After that, a bag
     * replaces the current choice when either its dimension sum or its weight is below the stored
     * values. Ties keep the earlier bag.
     */
    private fun getMostStrictCabinBag(passengerList: List<PassengerDetailVisual>): Luggage? {
        var widthBagDim = -1
        var widthBagWeight = -1
        var mostStrictCabinBag: Luggage? = null
        passengerList.forEach { passenger ->
            if (!passenger.isInfant) {
                passenger.luggages.forEach { luggage ->
                    if ((luggage.type == Luggage.LuggageType.PERSONAL_ITEM
                            || luggage.type == Luggage.LuggageType.CABIN_BAG)
                            && (widthBagDim == -1 || luggage.dimensionSum < widthBagDim
                            || widthBagWeight == -1 || luggage.weight < widthBagWeight)) {
                        widthBagDim = luggage.dimensionSum
                        widthBagWeight = luggage.weight
                        mostStrictCabinBag = luggage
                    }
                }
            }
        }
        return mostStrictCabinBag
    }
}
