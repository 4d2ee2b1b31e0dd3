/*
 * Log event recording an onboarding sign-in, tagged with the Source it came from.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class OnboardingSignIn(val source: Source) : BaseLogEvent()
