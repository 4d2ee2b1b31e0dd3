/*
 * Handles touches on a TextView's spannable text so that the IPressableSpan under the finger shows
 * as pressed and selected while it is held. ACTION_DOWN finds the span at the touch offset and
 * remembers it in pressableSpan. ACTION_MOVE drops the press once the finger leaves that span. Any
 * other action releases the press and, only if a span was still held, lets LinkMovementMethod
 * handle the event. Touch coordinates become a text offset by removing padding, adding scroll and
 * asking the layout.
 */
package com.draviria.android.shared.ui.view.util

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import com.draviria.android.shared.ui.view.util.span.IPressableSpan

class PressLinkMovementMethod : LinkMovementMethod() {

    /**
     * The span pressed on the last ACTION_DOWN, or null when none was hit or the finger moved off
     * it; one instance tracks one gesture at a time.
     */
    private var pressableSpan: IPressableSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean =
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val span = getPressableSpan(textView, spannable, event)
                pressableSpan = span
                // The gesture is consumed only when a pressable span is hit; otherwise the
                // selection is cleared and false lets the view handle the touch.
                span?.apply {
                    Selection.setSelection(spannable, spannable.getSpanStart(this), spannable.getSpanEnd(this))
                    setPressed(true)
                }
                    .also { if (it == null) Selection.removeSelection(spannable) }
                    .let { it != null }
            }
            MotionEvent.ACTION_MOVE -> {
                val span = getPressableSpan(textView, spannable, event)
                pressableSpan?.run {
                    if (span != this) {
                        setPressed(false)
                        pressableSpan = null
                        Selection.removeSelection(spannable)
                    }
                }
                // Move events are never consumed, even while a span stays pressed.
                false
            }
            else -> {
                val wasPressed = pressableSpan?.run {
                    setPressed(false)
                    // The base class still sees this release event, so a ClickableSpan at the
                    // release point can get its click; the base return value is ignored.
                    super.onTouchEvent(textView, spannable, event)
                    true
                } ?: false
                pressableSpan = null
                Selection.removeSelection(spannable)
                wasPressed
            }
        }

    private fun getPressableSpan(textView: TextView, spannable: Spannable, event: MotionEvent): IPressableSpan? =
        getSpanByType(
            IPressableSpan::class.java,
            textView,
            spannable,
            event
        )

    private fun <T : Any> getSpanByType(type: Class<T>, textView: TextView, spannable: Spannable, event: MotionEvent): T? {
        val position = getSpanPosition(textView, event)
        return spannable.getSpans(position, position, type).firstOrNull { containsPosition(it, position, spannable) }
    }

    /**
     * Example: a touch at x=50 with 16 px total left padding and scrollX 0 gives x=34, which
     * getOffsetForHorizontal maps to a character offset on the hit line.
     */
    private fun getSpanPosition(textView: TextView, event: MotionEvent): Int {
        var x = event.x.toInt()
        var y = event.y.toInt()
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop
        x += textView.scrollX
        y += textView.scrollY
        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        return layout.getOffsetForHorizontal(line, x.toFloat())
    }

    /**
     * Both ends are inclusive, so for a span over offsets 5 until 9, positions 5 through 9 match,
     * including the offset just after its last character.
     */
    private fun containsPosition(any: Any, position: Int, spannable: Spannable): Boolean =
        position >= spannable.getSpanStart(any) && position <= spannable.getSpanEnd(any)
}
