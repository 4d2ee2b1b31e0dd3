/*
 * Records where the wizard was opened from: a search session id, an optional booking session id
 * and the tracking enum value.
 */
package com.draviria.android.feature.truehiddencities.wizard.contract

import com.draviria.android.feature.tracking.event.model.enums.TrueHiddenCitiesWizardSource
import java.io.Serializable

sealed class TrueHiddenCitiesSource(
    internal val searchSessionId: String,
    internal val bookingSessionId: String?,
    internal val value: TrueHiddenCitiesWizardSource
) : Serializable {

    /**
     * A search banner has no booking session, so bookingSessionId is always null here, and
     * sessionId fills searchSessionId.
     */
    data class SearchBanner(val sessionId: String) : TrueHiddenCitiesSource(
        searchSessionId = sessionId,
        bookingSessionId = null,
        value = TrueHiddenCitiesWizardSource.SEARCH_BANNER
    )
}
