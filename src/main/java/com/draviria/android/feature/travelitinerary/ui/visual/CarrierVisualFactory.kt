/*
 * Builds display models for a transport segment's marketing carrier and, when it differs, its
 * operating carrier. Each path consults BlacklistedCarriersUseCase: a blacklisted marketing
 * carrier gets an empty, hidden name, no logo URL and a bundled local logo, while any other gets a
 * remote logo URL and no local icon. Logo URLs come from formatAirlineImageUrl with 2 dp converted
 * to rounded pixels.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.VehicleType
import com.draviria.android.feature.travelitinerary.ui.R
import com.draviria.android.feature.travelitinerary.ui.domain.BlacklistedCarriersUseCase
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.utils.formatAirlineImageUrl
import kiwi.orbit.compose.icons.R.drawable

class CarrierVisualFactory(
    private val blacklistedCarriersUseCase: BlacklistedCarriersUseCase,
    private val resources: ResourcesHelper
) {

    /**
     * The name is computed once so the visibility flag matches it; a blacklisted carrier yields an
     * empty name and isNameVisible false.
     */
    fun createCarrier(transport: TravelSegment.Transport) = run {
        val name = getName(transport)
        CarrierVisual(
            iconId = getIconId(transport.carrierId),
            iconUrl = getIconUrl(transport.carrierId),
            isNameVisible = name.length > 0,
            name = name,
            transportIconId = getTransportIconId(transport.vehicleType)
        )
    }

    /**
     * Returns null when there is no operating id, when it equals carrierId, or when it is
     * blacklisted; marketing carrier X with operating carrier Y, Y not blacklisted, yields a row.
     */
    fun createOperatingCarrier(transport: TravelSegment.Transport) = transport.operatingCarrierId?.let { operatingId ->
        if (operatingId != transport.carrierId && !blacklistedCarriersUseCase.isCarrierBlacklisted(operatingId)) {
            // The row's iconId is the vehicle-type icon, and the operating carrier's logo goes in
            // iconUrl.
            DetailVisual(
                iconId = getTransportIconId(transport.vehicleType),
                iconUrl = formatAirlineImageUrl(operatingId, resources.dpToPxRounded(2)),
                label = resources.getString(R.string.mobile_search_detail_operating_airline),
                value = transport.operatingCarrierName
            )
        } else {
            null
        }
    }

    private fun getName(transport: TravelSegment.Transport) = if (blacklistedCarriersUseCase.isCarrierBlacklisted(transport.carrierId)) {
        ""
    } else {
        transport.carrierName
    }

    private fun getTransportIconId(vehicleType: VehicleType) = when (vehicleType) {
        VehicleType.AIRCRAFT -> drawable.ic_orbit_airplane_down
        VehicleType.TRAIN -> drawable.ic_orbit_train
        VehicleType.BUS -> drawable.ic_orbit_bus
    }

    /**
     * getIconId and getIconUrl branch on the same blacklist check with opposite null sides, so the
     * two fill different cases.
     */
    private fun getIconId(carrierId: String) = if (blacklistedCarriersUseCase.isCarrierBlacklisted(carrierId)) R.drawable.kiwi_logo_symbol else null

    private fun getIconUrl(carrierId: String) = if (blacklistedCarriersUseCase.isCarrierBlacklisted(carrierId)) {
        null
    } else {
        formatAirlineImageUrl(carrierId, resources.dpToPxRounded(2))
    }
}
