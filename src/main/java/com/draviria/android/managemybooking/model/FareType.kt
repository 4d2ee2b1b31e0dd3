/*
 * Enumerates fare kinds: NONE and LEGACY, alongside SAVER, STANDARD and FLEXI.
 */
package com.draviria.android.managemybooking.model

enum class FareType {
    NONE,
    LEGACY,
    SAVER,
    STANDARD,
    FLEXI
}
