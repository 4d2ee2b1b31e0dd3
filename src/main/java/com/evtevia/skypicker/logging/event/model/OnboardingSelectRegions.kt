/*
 * Log event carrying the Source and the list of regions chosen during onboarding.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class OnboardingSelectRegions(val source: Source, val regions: List<String>) : BaseLogEvent()
