package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.faretypes.model.logic.FareTypesInfo
import com.draviria.mobile.util.model.JsonObject

/**
 * Contains information about ancillaries
 *
 * @property[isEmpty] whether the bundle holds no ancillary information
 * @param[fareTypesInfo] fare types information
 * @param[seatingInfo] seating information
 * @param[servicePackageInfo] service package information
 * @param[thirdPartyAnc] ancillaries from third party sources
 */
data class AncInfoBundle(
    val fareTypesInfo: FareTypesInfo? = null,
    val seatingInfo: SeatingInfo = SeatingInfo(),
    val servicePackageInfo: ServicePackageInfo? = null,
    val thirdPartyAnc: List<BookingAncillary> = emptyList()
) : JsonObject() {
    val isEmpty get() = listOfNotNull(servicePackageInfo, fareTypesInfo, thirdPartyAnc.takeIf { it.isNotEmpty() }).isEmpty()
}
