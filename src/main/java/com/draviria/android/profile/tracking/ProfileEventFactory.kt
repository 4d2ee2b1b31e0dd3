/*
 * Builds the profile log events: one for the screen being shown, and one carrying the string value
 * of a chosen tracker option.
 */
package com.draviria.android.profile.tracking

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.ProfileDisplayed
import com.evtevia.skypicker.logging.event.model.ProfileOptionChosen

class ProfileEventFactory {
    fun createProfileDisplayed(): BaseLogEvent = ProfileDisplayed()

    fun createProfileOptionChosen(option: ProfileEventTracker.Option): BaseLogEvent =
        ProfileOptionChosen(option.value)
}
