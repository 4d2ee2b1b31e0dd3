/*
 * Holds banner text that defaults to empty and hidden; each text's visibility flag is computed
 * once at construction from whether that text has non-whitespace characters.
 */
package com.draviria.android.booking.model.bookflight.ui.combinedtripinfo

import com.draviria.mobile.util.model.JsonObject

public data class CombinedTripBannerVisual(
    val title: String = "",
    val firstText: String = "",
    val secondText: String = "",
    val thirdText: String = "",
    val fourthText: String = "",
    val isVisible: Boolean = false,
) : JsonObject() {
    /**
     * Declared in the body rather than the constructor, so data-class equality and copy ignore
     * these flags, and copy recomputes them.
     */
    public val isFirstTextVisible: Boolean = firstText.isNotBlank()
    public val isSecondTextVisible: Boolean = secondText.isNotBlank()
    public val isThirdTextVisible: Boolean = thirdText.isNotBlank()
    public val isFourthTextVisible: Boolean = fourthText.isNotBlank()
}
