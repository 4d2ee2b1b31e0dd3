/*
 * Three modal options that use button-style labels as their LoggingEnum values.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class FareTypesUpgradeModalOption(override val value: String) : LoggingEnum {
    CLOSE(value = "Close"),
    /**
     * This value names the saver fare rather than repeating the constant name.
     */
    CONTINUE(value = "Continue with Saver"),
    UPGRADE(value = "Upgrade")
}
