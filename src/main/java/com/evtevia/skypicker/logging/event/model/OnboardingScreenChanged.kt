/*
 * Log event for a change of onboarding screen, carrying the Source and the screen name.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class OnboardingScreenChanged(val source: Source, val screen: String) : BaseLogEvent()
