package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Users have clicked on emergency banner.
 *
 * @param[searchSessionId] The identifier of the search session.
 * @param[approximateTierMarketing] The approximate marketing tier of the user.
 * @param[tierMarketing] The marketing tier of the user.
 * @param[type] The type of emergency banner.
 */
@Serializable
data class EmergencyBannerClickedEvent
constructor(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val type: String
) : Event {
    // check throws IllegalStateException when a tier falls outside 0..1. A null tierMarketing is
    // allowed, and type is not checked.
    init {
        check(approximateTierMarketing in 0..1)
        check(tierMarketing == null || tierMarketing in 0..1)
    }

    // @Transient leaves these fields out of the serialized form, so only the four constructor
    // values are written.
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "search form"

    @Transient
    override val action: String = "emergency banner clicked"
}
