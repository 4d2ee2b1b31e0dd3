/*
 * Builds full-text clickable spans whose listener is attached after the configuration block runs.
 */
package com.draviria.android.util.ui.span

import android.view.View

class ClickableFullSpannedTextBuilder(text: String, private val onClickListener: View.OnClickListener?) :
        BaseFullSpannedTextBuilder<ClickableHighlightSpan.Builder, ClickableHighlightSpan>(text) {

    override fun buildSpan(span: ClickableHighlightSpan.Builder.() -> Unit): ClickableHighlightSpan {
        return ClickableHighlightSpan.Builder().apply(span).build().also { it.setOnClickListener(onClickListener) }
    }
}
