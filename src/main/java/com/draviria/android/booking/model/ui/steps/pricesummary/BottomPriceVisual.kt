/*
 * Bottom price bar data: a struck-through original amount plus the inherited total.
 */
package com.draviria.android.booking.model.ui.steps.pricesummary

import android.text.SpannableString
import android.text.Spanned

class BottomPriceVisual(
    val original: Spanned = SpannableString(""),
    total: String = ""
) : PriceVisual(total)
