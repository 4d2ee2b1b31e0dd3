/*
 * Turns a string into styled text by handing it to span builders. highlightAppLinks passes every
 * click listener, in argument order, to an AppLinkSpannedTextBuilder. highlightPattern picks a
 * clickable builder when a listener is given and a plain pattern builder otherwise. In both cases
 * the highlight lambda goes to buildSpannedText with IHighlightStyleProvider as its receiver.
 */
package com.draviria.android.shared.ui.view.extension

import android.view.View
import com.draviria.android.shared.ui.view.util.span.AppLinkSpannedTextBuilder
import com.draviria.android.shared.ui.view.util.span.ClickablePatternSpannedTextBuilder
import com.draviria.android.shared.ui.view.util.span.IHighlightStyleProvider
import com.draviria.android.shared.ui.view.util.span.PatternSpannedTextBuilder

fun String.highlightAppLinks(
    vararg onClickListener: View.OnClickListener,
    highlight: IHighlightStyleProvider.() -> Unit
): CharSequence =
    AppLinkSpannedTextBuilder(this, onClickListener.toList()).buildSpannedText(highlight)

fun String.highlightPattern(
    pattern: String,
    onClickListener: View.OnClickListener? = null,
    highlight: IHighlightStyleProvider.() -> Unit
): CharSequence =
    (onClickListener
        ?.let { ClickablePatternSpannedTextBuilder(this, pattern, onClickListener).buildSpannedText(highlight) }
        ?: PatternSpannedTextBuilder(this, pattern).buildSpannedText(highlight))
