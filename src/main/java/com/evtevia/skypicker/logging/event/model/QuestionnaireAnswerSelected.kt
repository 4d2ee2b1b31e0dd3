/*
 * Log event recording which answer was picked for a questionnaire question on a ThankYouPage
 * screen.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ThankYouPage

class QuestionnaireAnswerSelected(val screen: ThankYouPage.Screen, val question: String, val answer: String) : BaseLogEvent()
