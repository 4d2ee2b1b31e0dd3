/*
 * Log event recording that onboarding finished, tagged with the Source it came from.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class OnboardingFinished(val source: Source) : BaseLogEvent()
