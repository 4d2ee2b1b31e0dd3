package com.draviria.mobile.events.search.banners

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Describes what happens in case the user taps CLOSE prompt button in a banner from search screen
 *
 * @property searchSessionId Represents the id of the search session, used to tie together action chains.
 * @property approximateTierMarketing Represents an approximate tier of the ranked best results, either 0 or 1.
 * @property tierMarketing Represents exact tier of the ranked best results, either 0 or 1. Optional.
 * @property bannerType Type of Banner. For details check [SearchBannerType]
 */
@Serializable
data class CloseButtonClickedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val bannerType: SearchBannerType,
) : Event {

    /**
     * check throws IllegalStateException, so an event with approximateTierMarketing outside 0..1,
     * such as 2, is never constructed.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing is allowed and skips the range check.
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }

    /**
     * Transient keeps these constant values out of the serialized payload.
     */
    @Transient
    override val action: String = "close button clicked"

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "banners"

    /**
     * Every event of this type is sent to both destinations.
     */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
    )
}
