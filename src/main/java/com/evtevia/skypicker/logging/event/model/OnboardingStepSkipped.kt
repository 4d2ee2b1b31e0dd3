/*
 * Log event naming the onboarding screen that was skipped, along with its Source.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class OnboardingStepSkipped(val source: Source, val screen: String): BaseLogEvent()
