/*
 * Supplies the full-text builder with plain HighlightSpans, making a fresh Builder per span and
 * letting the caller's lambda style it.
 */
package com.draviria.android.util.ui.span

class FullSpannedTextBuilder(text: String)
    : BaseFullSpannedTextBuilder<HighlightSpan.Builder, HighlightSpan>(text) {

    override fun buildSpan(span: (HighlightSpan.Builder) -> Unit): HighlightSpan {
        val builder = HighlightSpan.Builder()
        span(builder)
        return builder.build()
    }

}
