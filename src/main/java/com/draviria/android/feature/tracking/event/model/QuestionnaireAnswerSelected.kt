package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * An answer of a questionnaire's question was picked on [screen].
 */
class QuestionnaireAnswerSelected(val screen: Source, val question: String, val answer: String) : BaseLogEvent()
