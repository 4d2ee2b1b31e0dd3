/*
 * A pattern builder that gives each match its own new HighlightSpan, styled by the caller's block.
 */
package com.draviria.android.shared.ui.view.util.span

class PatternSpannedTextBuilder(text: String, pattern: String) :
    BasePatternSpannedTextBuilder<HighlightSpan.Builder, HighlightSpan>(text, pattern) {
    override fun buildSpan(span: HighlightSpan.Builder.() -> Unit): HighlightSpan {
        return HighlightSpan.Builder().apply(span).build()
    }
}
