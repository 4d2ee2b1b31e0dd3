/*
 * Span builders where T is the styling receiver for a lambda and U the span produced.
 */
package com.draviria.android.util.ui.span

import android.text.style.CharacterStyle

interface ISpannedTextBuilder<T, out U : CharacterStyle> {

    fun buildSpan(span: T.() -> Unit): U

    fun buildSpannedText(span: T.() -> Unit): CharSequence

}
