/*
 * Records an email saved from search NPS feedback as a serializable event. Only constructor values
 * are serialized, and routing and label properties stay transient.
 */
package com.draviria.mobile.events.search.npsfeedback

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EmailSavedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val email: String,
    private val navigationSource: NavigationSource
) : Event {

    /**
     * Lists Bigquery and Logmole as destinations, kept out of the serialized payload.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "search"
    @Transient
    override val category = "nps feedback"
    @Transient
    override val action = "email saved"

    init {
        // Both flags must be 0 or 1, so approximateTierMarketing = 2 makes check throw
        // IllegalStateException during construction.
        check(approximateTierMarketing in 0..1)
        // A null tierMarketing skips validation.
        tierMarketing?.let {
            check(it in 0..1)
        }
    }

}
