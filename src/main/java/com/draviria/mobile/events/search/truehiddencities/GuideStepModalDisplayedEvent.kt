/*
 * Analytics event for a displayed guide step modal, carrying the step number, entry point and
 * search session; its fixed routing fields are transient, so only the constructor values are
 * serialized.
 */
package com.draviria.mobile.events.search.truehiddencities

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Tracks an impression event when step modal is displayed for the given step.
 */
@Serializable
data class GuideStepModalDisplayedEvent(
    val displayedStep: Int,
    val navigationSource: NavigationSource,
    val searchSessionId: String,
) : Event {

    @Serializable
    enum class NavigationSource {
        /**
         * Serialized as the spaced string rather than the constant name.
         */
        @SerialName("itinerary detail")
        ItineraryDetail,
    }

    init {
        // Steps count from 1, so a step of 0 makes check throw IllegalStateException when the
        // event is created.
        check(displayedStep >= 1)
    }

    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
    )

    @Transient
    override val module = "search"

    @Transient
    override val category: String = "true hidden cities"

    @Transient
    override val action: String = "guide step modal displayed"
}
