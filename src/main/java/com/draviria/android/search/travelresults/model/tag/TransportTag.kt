/*
 * Wraps the vehicle-type filter of a TravelParams as a search tag. The types and a selected flag
 * are taken at construction, modify writes the types back sorted, and reset restores the default
 * list.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.network.request.FlightParameters
import com.skypicker.main.R

class TransportTag(travelParams: TravelParams) : SearchTag(SearchTagType.TRANSPORT, R.string.mobile_search_tags_transport) {

    private val selected = shouldBeSelected(travelParams)

    /**
     * An ArrayList copy, so changes to this list do not reach the params it came from.
     */
    val vehicleTypes = ArrayList(travelParams.filters.vehicleTypes)

    constructor(vehicleTypes: List<FlightParameters.VehicleType>) : this(TravelParams(filters = TravelFilters(vehicleTypes = vehicleTypes)))

    override fun createNew(travelParams: TravelParams) = TransportTag(travelParams)

    override fun isSelected() = selected

    /**
     * List equality is order-sensitive, so the default types in a different order count as
     * selected.
     */
    override fun shouldBeSelected(travelParams: TravelParams) = travelParams.filters.vehicleTypes != TravelFilters.Default.VEHICLE_TYPES

    /**
     * sorted returns a new list and leaves vehicleTypes as it is, so the written order does not
     * depend on the order the types were added.
     */
    override fun modify(travelParams: TravelParams) = travelParams.copy(
        filters = travelParams.filters.copy(
            vehicleTypes = vehicleTypes.sorted()
        )
    )

    override fun reset(travelParams: TravelParams) = travelParams.copy(
        filters = travelParams.filters.copy(
            vehicleTypes = TravelFilters.Default.VEHICLE_TYPES
        )
    )
}
