/*
 * Turns a stored passenger into the row shown in passenger details. It flattens the passenger's
 * fields into display strings and builds a grouped, sorted list of confirmed bags. The dimensions
 * button appears only when the caller allows it and the passenger has at least one checked bag.
 * Infants get a different icon.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.passengers.Luggage
import com.draviria.android.managemybooking.model.ui.PassengerDetailVisual
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RPassenger
import java.util.Locale

class PassengerDetailVisualFactory(
    private val resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper
) {
    fun from(
        passenger: RPassenger,
        showLuggageDimensions: Boolean
    ): PassengerDetailVisual {
        val luggages = createLuggageList(passenger)
        val showBaggageDimensionsButton =
            luggages.any { it.type == Luggage.LuggageType.CHECKED_BAG }
        return PassengerDetailVisual(
            passenger.id,
            passenger.getFullName(true),
            passenger.getFormattedBirthday(unitsHelper),
            passenger.nationality?.uppercase(Locale.ROOT) ?: "",
            passenger.category.orEmpty(),
            passenger.travelDocument?.cardno ?: "",
            passenger.hasInsurance(),
            passenger.getInsuranceName(resources),
            passenger.isInfant(),
            luggages,
            showLuggageDimensions && showBaggageDimensionsButton,
            createIcon(passenger)
        )
    }

    /**
     * Only the first route's confirmed baggage is counted. Entries with a null bag are ignored.
     * Bags sharing an id merge into one `Luggage` whose count goes up by one per repeat, so three
     * entries with id 5 give one item with a count of three.
     */
    private fun createLuggageList(passenger: RPassenger): MutableList<Luggage> {
        val bags = HashMap<Int, Luggage>()
        passenger.confirmedBaggagesForFirstRoute.forEach { baggage ->
            baggage.bag?.let { bag ->
                val type = bag.id
                val luggage = bags[type]
                if (luggage != null) {
                    luggage.increaseCountBy(1)
                } else {
                    bags[type] = Luggage(resources, unitsHelper, bag)
                }
            }
        }
        val list = ArrayList(bags.values)
        // The sort relies on the natural ordering defined by `Luggage`.
        list.sort()
        return list
    }

    private fun createIcon(p: RPassenger): Int = if (p.isInfant())
        R.drawable.orbit_icon_child_friendly_medium_primary
    else
        R.drawable.orbit_icon_passenger_medium_primary
}
