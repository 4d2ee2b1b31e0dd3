/*
 * Builds luggage display models for manage-my-booking. A single bag record becomes a titled visual
 * with an icon and a size and weight description. A passenger's confirmed first-route bags are
 * grouped by bag id into counted visuals, and a no-bags entry is added when there are none.
 */
package com.draviria.android.managemybooking.model.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.ui.MmbLuggageVisual
import com.draviria.android.managemybooking.model.ui.MmbLuggageVisual.LuggageType
import com.draviria.android.managemybooking.model.ui.MmbLuggageVisual.LuggageType.*
import com.evtevia.skypicker.model.luggage.Luggage
import com.evtevia.skypicker.realm.RBag
import com.evtevia.skypicker.realm.RPassenger

class MmbLuggageVisualFactory(
        private val resources: ResourcesHelper,
        private val unitsHelper: UnitsHelper
) {

    fun from(bag: RBag, count: Int = 1): MmbLuggageVisual {
        val type = MmbLuggageVisual.LuggageType.fromString(bag.category)
        val length = bag.length
        val width = bag.width
        val height = bag.height
        val weight = bag.weight
        val title = type.value(resources)
        val icon = type.icon
        // A count of 3 gives "3×", while the default count of 1 gives an empty label.
        val countLabel = if (count > 1) "$count×" else ""
        val visual = MmbLuggageVisual(type, title, count, countLabel, height, width, length, weight, iconDrawable = icon)
        // Only bag types that have dimensions get a description. Stroller, no-bags and unknown
        // types get an empty string.
        val description = when(type) {
            PERSONAL_ITEM, CABIN_BAG, CHECKED_BAG -> generateDescription(visual.length, visual.width, visual.height, visual.weight)
            STROLLER, NO_BAGS, LuggageType.UNKNOWN -> ""
        }
        visual.description = description
        return visual
    }

    fun from(passenger: RPassenger): List<MmbLuggageVisual> {
        val list = HashMap<Int, MmbLuggageVisual>()
        // Entries with the same bag id are merged: two entries for bag 7 become one visual with
        // its count raised to 2. Entries with a null bag are skipped.
        passenger.confirmedBaggagesForFirstRoute.forEach {
            val bag = it.bag
            if (bag != null) {
                val id = bag.id
                val visual = list[id]
                if (visual != null) visual.increaseCountBy(1)
                else list[id] = from(bag)
            }
        }
        // Key 0 is used only when the map is empty, so it cannot overwrite a real bag.
        if (list.isEmpty()) {
            list[0] = createNoBagsLuggage()
        }
        // The result follows MmbLuggageVisual's natural ordering, not the HashMap's iteration
        // order.
        return list.values.sorted().toMutableList()
    }

    private fun generateDescription(length: Int?, width: Int?, height: Int?, weight: Int?) =
            Luggage.generateDescription(unitsHelper, length, width, height, weight)

    private fun createNoBagsLuggage() = MmbLuggageVisual(NO_BAGS, NO_BAGS.value(resources), iconDrawable = NO_BAGS.icon)

}
