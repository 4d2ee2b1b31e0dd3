package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * A questionnaire's question was shown on [screen].
 */
class QuestionnaireDisplayed(val screen: Source, val question: String) : BaseLogEvent()
