/*
 * Tracks one pressable span through a touch gesture on a TextView. On ACTION_DOWN it finds the
 * IPressableSpan under the finger, selects its text range and marks it pressed. A move onto other
 * text un-presses it and forgets it. Any other action un-presses it and hands the event to
 * LinkMovementMethod, but only while a span is still held. The held span is the only state carried
 * from one event to the next.
 */
package com.draviria.android.util.ui

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import com.draviria.android.util.ui.span.IPressableSpan

class PressLinkMovementMethod : LinkMovementMethod() {

    /**
     * Set on ACTION_DOWN and cleared by a move away from it or by any later non-move action.
     */
    private var pressableSpan: IPressableSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressableSpan = getPressableSpan(textView, spannable, event)
                pressableSpan?.let {
                    Selection.setSelection(spannable, spannable.getSpanStart(it), spannable.getSpanEnd(it))
                    it.setPressed(true)
                    return true
                }
                // A down that misses every pressable span clears the selection and falls through
                // to return false, so the event is not consumed.
                Selection.removeSelection(spannable)
            }
            MotionEvent.ACTION_MOVE -> {
                val pressableSpanUpdated: IPressableSpan? = getPressableSpan(textView, spannable, event)
                pressableSpan?.let {
                    // A move within the same span keeps it pressed; moving onto plain text makes
                    // the lookup null, which also counts as leaving.
                    if (pressableSpanUpdated != it) {
                        it.setPressed(false)
                        pressableSpan = null
                        Selection.removeSelection(spannable)
                    }
                }
            }
            else -> {
                // Local copy so the mutable property can be smart-cast after the null check.
                val pressableSpan = pressableSpan
                var handled = false
                if (pressableSpan != null) {
                    pressableSpan.setPressed(false)
                    // LinkMovementMethod clicks the link span under the touch on ACTION_UP, so the
                    // click only fires when the press was not dropped by a move.
                    super.onTouchEvent(textView, spannable, event)
                    handled = true
                }
                this.pressableSpan = null
                Selection.removeSelection(spannable)
                return handled
            }
        }
        return false
    }

    private fun getPressableSpan(view: TextView, spannable: Spannable, event: MotionEvent): IPressableSpan? =
            getSpanByType(IPressableSpan::class.java, view, spannable, event)

    private fun <T : Any> getSpanByType(clazz: Class<T>, view: TextView, spannable: Spannable, event: MotionEvent): T? {
        val position = getSpanPosition(view, event)
        val typeSpans = spannable.getSpans(position, position, clazz)
        typeSpans.forEach {
            // Both span ends count, so a touch on the offset just past the span's last character
            // still hits it.
            if (containsPosition(it, position, spannable))
                return it
        }
        return null
    }

    private fun getSpanPosition(view: TextView, event: MotionEvent): Int {
        // Moves view coordinates into layout coordinates: for example, x 50 with left padding 10
        // and no scroll gives 40.
        var x = event.x.toInt()
        var y = event.y.toInt()
        x -= view.totalPaddingLeft
        y -= view.totalPaddingTop
        x += view.scrollX
        y += view.scrollY
        val layout = view.layout
        val line = layout.getLineForVertical(y)
        return layout.getOffsetForHorizontal(line, x.toFloat())
    }

    private fun containsPosition(typeSpan: Any, position: Int, spannable: Spannable): Boolean {
        return position >= spannable.getSpanStart(typeSpan) && position <= spannable.getSpanEnd(typeSpan)
    }
}
