/*
 * Log event marking the start of onboarding, tagged with the Source it came from.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class OnboardingStarted(val source: Source) : BaseLogEvent()
