package com.draviria.android.feature.unfinishedbooking

import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.shared.serialization.kotlinx.serializer.JodaLocalDateTimeSerializer
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable
import org.joda.time.LocalDateTime

/**
 * Root destination of submodule navigation. Represents starting navigation state and its arguments.
 */
@Serializable
data class UnfinishedBookingRootDestination(
    val bookingToken: String,
    @Serializable(with = JodaLocalDateTimeSerializer::class) val departure: LocalDateTime,
    val from: String,
    val passengers: Int,
    val searchType: IUnfinishedBookingEngine.SearchType,
    val to: String,
) : Destination
