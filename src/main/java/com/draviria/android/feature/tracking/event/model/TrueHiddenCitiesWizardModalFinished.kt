/*
 * Logs completion of the wizard modal, carrying only nullable booking and search session ids.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class TrueHiddenCitiesWizardModalFinished(
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
