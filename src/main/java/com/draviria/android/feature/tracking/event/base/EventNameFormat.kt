package com.draviria.android.feature.tracking.event.base

/**
 * How convertName joins category and action into an event name.
 */
enum class EventNameFormat {
    DEFAULT,
    PASCAL_CASE,
    SNAKE_CASE,
    FACEBOOK,
}
