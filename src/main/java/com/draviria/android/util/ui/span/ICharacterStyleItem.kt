/*
 * One style change that a span applies to the TextPaint before the text is drawn.
 */
package com.draviria.android.util.ui.span

import android.text.TextPaint

interface ICharacterStyleItem {

    fun updateDrawState(ds: TextPaint)

}
