package com.draviria.mobile.events.search.banners

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Describes what happens in case the user interacts with the prompt button in a banner from search screen
 *
 * @property searchSessionId Represents the id of the search session, used to tie together action chains.
 * @property approximateTierMarketing Represents an approximate tier of the ranked best results, either 0 or 1.
 * @property tierMarketing Represents exact tier of the ranked best results, either 0 or 1. Optional.
 * @property bannerType Type of Banner. For details check [SearchBannerType]
 */
@Serializable
data class PromptButtonClickedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val bannerType: SearchBannerType,
) : Event {

    /**
     * Same 0..1 bounds as the close event; a failed check throws IllegalStateException and no
     * event is built.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // Only a present tierMarketing is range-checked; null passes.
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }

    /**
     * Transient fields are not written when serializing; they always take these fixed values.
     */
    @Transient
    override val action: String = "prompt button clicked"

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "banners"

    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
    )
}
