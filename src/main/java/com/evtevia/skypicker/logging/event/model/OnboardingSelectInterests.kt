/*
 * Log event carrying the Source and the list of interests chosen during onboarding.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class OnboardingSelectInterests(val source: Source, val interests: List<String>) : BaseLogEvent()
