/*
 * A pattern builder whose matches become ClickableHighlightSpans, each styled by the caller's
 * block. All of them share the one listener given here, and a null listener makes their clicks do
 * nothing.
 */
package com.draviria.android.shared.ui.view.util.span

import android.view.View

class ClickablePatternSpannedTextBuilder(
    text: String,
    pattern: String,
    private val onClickListener: View.OnClickListener?
) : BasePatternSpannedTextBuilder<ClickableHighlightSpan.Builder, ClickableHighlightSpan>(text, pattern) {
    override fun buildSpan(span: ClickableHighlightSpan.Builder.() -> Unit): ClickableHighlightSpan {
        val clickableSpan = ClickableHighlightSpan.Builder().apply(span).build()
        clickableSpan.onClickListener = onClickListener
        return clickableSpan
    }
}
