/*
 * String extensions that turn text into a styled CharSequence. Each one hands the text to a span
 * builder and passes the caller's style block to buildSpannedText. highlight and highlightPattern
 * pick a clickable builder when a listener is given and a plain one otherwise. highlightAppLinks
 * always uses the app link builder and turns the listener array into a list.
 */
package com.draviria.android.util.extension

import android.view.View
import com.draviria.android.util.ui.span.AppLinkSpannedTextBuilder
import com.draviria.android.util.ui.span.ClickableFullSpannedTextBuilder
import com.draviria.android.util.ui.span.ClickablePatternSpannedTextBuilder
import com.draviria.android.util.ui.span.FullSpannedTextBuilder
import com.draviria.android.util.ui.span.IHighlightStyleProvider
import com.draviria.android.util.ui.span.PatternSpannedTextBuilder

fun String.highlightAppLinks(onClickListener: Array<View.OnClickListener>, highlight: IHighlightStyleProvider.() -> Unit): CharSequence {
    return AppLinkSpannedTextBuilder(this, onClickListener.toList())
        .buildSpannedText(highlight)
}

fun String.highlight(listener: View.OnClickListener? = null, highlight: IHighlightStyleProvider.() -> Unit): CharSequence {
    var text: CharSequence? = null
    if (listener != null) {
        text = ClickableFullSpannedTextBuilder(this, listener)
            .buildSpannedText(highlight)
    }
    // text is still null here when no listener was passed, so the plain builder applies only the
    // styles and sets no click handler.
    if (text == null) {
        text = FullSpannedTextBuilder(this)
            .buildSpannedText(highlight)
    }
    return text
}

fun String.highlightPattern(pattern: String, listener: View.OnClickListener? = null, highlight: IHighlightStyleProvider.() -> Unit): CharSequence {
    var text: CharSequence? = null
    if (listener != null) {
        text = ClickablePatternSpannedTextBuilder(this, pattern, listener)
            .buildSpannedText(highlight)
    }
    if (text == null) {
        text = PatternSpannedTextBuilder(this, pattern)
            .buildSpannedText(highlight)
    }
    return text
}
