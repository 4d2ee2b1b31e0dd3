/*
 * Works out yes/no facts about a search's sectors for the travel form: whether the last sector
 * goes anywhere or departs anytime, and whether a nomad search without stopovers starts where it
 * ends.
 */
package com.draviria.android.feature.search.travelform.impl.domain.extension

import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.api.isNomadWithoutStopovers

internal val TravelParams.isLastSectorToPlacesAnywhere get() = sectors.last().destination == Destination.Anywhere

internal val TravelParams.isLastSectorDepartureAnytime get() = sectors.last().departureStatus.type == TravelStatus.StatusType.ANYTIME

/**
 * The && stops early, so sectors[1] is read only once isNomadWithoutStopovers() has held.
 */
internal fun TravelParams.hasNomadSamePlacesForDepartureAndFinalDestinations() = isNomadWithoutStopovers() && sectors[0].departure == sectors[1].departure
