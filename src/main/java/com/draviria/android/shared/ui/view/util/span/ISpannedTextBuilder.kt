/*
 * Builders make either one span from a style block or text carrying such spans.
 */
package com.draviria.android.shared.ui.view.util.span

import android.text.style.CharacterStyle

interface ISpannedTextBuilder<T, U : CharacterStyle> {
    fun buildSpan(span: T.() -> Unit): U
    fun buildSpannedText(span: T.() -> Unit): CharSequence
}
