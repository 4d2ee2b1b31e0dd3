/*
 * Pattern-based builder whose spans are clickable: each buildSpan call makes a fresh span, styles
 * it through the caller's lambda, then attaches the one listener given to the constructor, so
 * every span built here shares it.
 */
package com.draviria.android.util.ui.span

import android.view.View

class ClickablePatternSpannedTextBuilder(text: String, pattern: String, private val onClickListener: View.OnClickListener?)
    : BasePatternSpannedTextBuilder<ClickableHighlightSpan.Builder, ClickableHighlightSpan>(text, pattern) {

    override fun buildSpan(span: (ClickableHighlightSpan.Builder) -> Unit): ClickableHighlightSpan {
        val builder = ClickableHighlightSpan.Builder()
        span(builder)
        val ret = builder.build()
        ret.setOnClickListener(onClickListener)
        return ret
    }

}
