/*
 * Non-clickable counterpart of the clickable pattern builder: each buildSpan call makes a fresh
 * HighlightSpan styled by the caller's lambda.
 */
package com.draviria.android.util.ui.span

class PatternSpannedTextBuilder(text: String, pattern: String)
    : BasePatternSpannedTextBuilder<HighlightSpan.Builder, HighlightSpan>(text, pattern) {

    override fun buildSpan(span: HighlightSpan.Builder.() -> Unit): HighlightSpan {
        val builder = HighlightSpan.Builder()
        span(builder)
        return builder.build()
    }

}
