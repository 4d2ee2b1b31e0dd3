package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

/**
 * Event is sent when user respond to permission request.
 * This event extends common logging properties that are included in every event.
 *
 * @param status if user allowed or denied permissions ("Allowed", "Denied")
 * @param screen where the permission request takes place ("Explore Airport", "Explore Destination", "Refer a Friend")
 * @param type type of the requested permission ("Contacts")
 */
class AppPermissionRequested(
    val status: PermissionStatus,
    val screen: Screen,
    val type: PermissionRequestType
) : BaseLogEvent() {

    /**
     * These value strings match the wording listed in the class KDoc, so keep both in step.
     */
    enum class PermissionStatus(override val value: String) : LoggingEnum {
        ALLOWED("Allowed"),
        DENIED("Denied")
    }

    /**
     * Screen labels are capitalised phrases with spaces, not snake_case.
     */
    enum class Screen(override val value: String) : LoggingEnum {
        EXPLORE_AIRPORT("Explore Airport"),
        EXPLORE_DESTINATION("Explore Destination"),
        REFER_FRIEND("Refer a Friend")
    }

    /**
     * Contacts is the only permission type this event can report.
     */
    enum class PermissionRequestType(override val value: String) : LoggingEnum {
        CONTACTS("Contacts")
    }

}
