/*
 * Logs the wizard modal being closed at a step index, with nullable booking and search session
 * ids.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class TrueHiddenCitiesWizardModalClosed(
    val bookingSessionId: String?,
    val searchSessionId: String?,
    val stepIndex: Int
) : BaseLogEvent()
