/*
 * Logs the wizard modal being shown at a step index, with the source that opened it and nullable
 * booking and search session ids.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TrueHiddenCitiesWizardSource

class TrueHiddenCitiesWizardModalDisplayed(
    val stepIndex: Int,
    val source: TrueHiddenCitiesWizardSource,
    val bookingSessionId: String?,
    val searchSessionId: String?
) : BaseLogEvent()
