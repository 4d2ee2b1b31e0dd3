package com.draviria.android.feature.tracking.event.model.enums

/**
 * What of a push was tapped: the notification or one of its buttons.
 */
enum class NotificationActionType(override val value: String) : LoggingEnum {
    NOTIFICATION("notification"),
    BUTTON("button"),
}
