package com.draviria.android.feature.tracking.event.model.enums

/**
 * A page of the inbox (messages history).
 */
enum class InboxSection(override val value: String) : LoggingEnum {
    NOTIFICATIONS("notifications"),
    OFFERS("offers"),
    SUPPORT("support"),
}
