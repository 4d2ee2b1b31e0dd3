package com.draviria.android.feature.travelitinerary.domain

/**
 * Checks whether the [TravelSegment] is a ground transport (either [VehicleType.TRAIN] or
 * [VehicleType.BUS]).
 */
val TravelSegment.isGroundTransport: Boolean
    get() = transport.vehicleType == VehicleType.TRAIN || transport.vehicleType == VehicleType.BUS

/**
 * Looks only at the first sector. Returns null when there are no sectors or the first one has no
 * visible segments, even if later sectors do.
 */
fun TravelItinerary.firstVisibleSegmentOrNull(): TravelSegment? =
    sectors.firstOrNull()?.visibleSegments?.firstOrNull()

/**
 * Works like the above for the last sector.
 */
fun TravelItinerary.lastVisibleSegmentOrNull(): TravelSegment? =
    sectors.lastOrNull()?.visibleSegments?.lastOrNull()

/**
 * Gets previous sector if any, otherwise returns null.
 *
 * @param sectorIndex index of current sector
 */
fun TravelItinerary.previousSectorOrNull(sectorIndex: Int): TravelSector? =
    sectors.getOrNull(sectorIndex - 1)

/**
 * Gets next sector if any, otherwise returns null.
 *
 * @param sectorIndex index of current sector
 */
fun TravelItinerary.nextSectorOrNull(sectorIndex: Int): TravelSector? =
    sectors.getOrNull(sectorIndex + 1)
