/*
 * Three content types, each carried as a lowercase string through the LoggingEnum value.
 */
package com.draviria.android.feature.tracking.event.model.enums.ancillaries

import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

enum class GuaranteeSectorContentType(override val value: String) : LoggingEnum {
    B2B2C("b2b2c"),
    /**
     * Underscores in the constant names become spaces in the values.
     */
    NON_VIRTUAL_INTERLINING("non virtual interlining"),
    VIRTUAL_INTERLINING("virtual interlining"),
}
