/*
 * Builds a SpannableString from the receiver and applies a CustomTypefaceSpan with the given font
 * from spanStart up to spanEnd.
 */
package com.draviria.android.shared.ui.view.extension

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import com.draviria.android.shared.ui.view.util.span.CustomTypefaceSpan

fun CharSequence.applyTypefaceSpan(boldFont: Typeface, spanStart: Int, spanEnd: Int): CharSequence =
    SpannableString(this).apply {
        // With INCLUSIVE_EXCLUSIVE, text later inserted at spanStart takes the font, but text
        // inserted at spanEnd does not.
        setSpan(CustomTypefaceSpan(boldFont), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
