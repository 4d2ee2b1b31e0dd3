/*
 * Log event recording that a questionnaire question was shown on a given ThankYouPage screen.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ThankYouPage

class QuestionnaireDisplayed(val screen: ThankYouPage.Screen, val question: String) : BaseLogEvent()
