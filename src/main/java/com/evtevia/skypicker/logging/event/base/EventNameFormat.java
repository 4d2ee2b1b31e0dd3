/*
 * Naming styles that convertName turns category and action into.
 */
package com.evtevia.skypicker.logging.event.base;

public enum EventNameFormat {
    DEFAULT,
    PASCAL_CASE,
    PASCAL_CASE_ONLY_CATEGORY,
    SNAKE_CASE,
    FACEBOOK
}
