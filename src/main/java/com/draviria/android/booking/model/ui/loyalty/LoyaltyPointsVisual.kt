/*
 * Holds loyalty display state: visibility, an underlined more-info label and the styled points
 * total.
 */
package com.draviria.android.booking.model.ui.loyalty

import android.text.SpannableString
import android.text.Spanned

data class LoyaltyPointsVisual(
    val isVisible: Boolean = false,
    val moreInfoUrl: Spanned = SpannableString(""),
    val allPointsToGet: Spanned = SpannableString("")
)
