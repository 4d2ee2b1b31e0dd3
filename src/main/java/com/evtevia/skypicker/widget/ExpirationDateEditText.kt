/*
 * An expiry-date field that stores at most four digits and shows the slash between month and year
 * only as a drawn span. A TextWatcher on itself notes whether each edit grew the text, pads a
 * single digit from 2 to 9 with a zero, and reapplies the slash span after every change.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.evtevia.skypicker.extension.insert

class ExpirationDateEditText(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs), TextWatcher {

    private var changeWasAddition: Boolean = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        addTextChangedListener(this)
    }

    val month: String
        get() {
            // month and year expect the slash at index 2 of string, so year is returned only for a
            // full five-character value such as "12/25".
            val string = string
            return if (string.length < 2) "" else string.substring(0, 2)
        }

    val year: String
        get() {
            val string = string
            return if (string.length == 5) string.substring(3) else ""
        }

    val string: String
        get() {
            val string = text?.toString() ?: ""
            return if (string.length > 2) string.insert("/", 1) else string
        }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Removing slashes lets a value like "12/25" be stored as "1225", within the
        // four-character limit.
        val filtered = text?.replace(Regex.fromLiteral("/"), "")
        super.setText(filtered, type)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        changeWasAddition = lengthAfter > lengthBefore
    }

    override fun afterTextChanged(editable: Editable) {
        // A first digit from 2 to 9 cannot begin a two-digit month, so "3" becomes "03", while "1"
        // is left alone. The edits made below fire this watcher again, but the nested pass adds no
        // second zero.
        if (changeWasAddition
            && editable.length == 1
            && Character.getNumericValue(
                editable[0]
            ) >= 2
        )
            prependLeadingZero(editable)

        // Old spans are removed first, so only one slash span exists after each change.
        val spans = editable.getSpans(0, editable.length, SlashSpan::class.java)
        for (span in spans)
            editable.removeSpan(span)

        addDateSlash(editable)
    }

    private fun prependLeadingZero(editable: Editable) {
        val oldFirstChar: Char = editable[0]
        editable.replace(0, 1, "0").append(oldFirstChar)
    }

    private fun addDateSlash(editable: Editable) {
        if (2 <= editable.length) {
            val style = SlashSpan()
            // The span covers the second digit and draws it followed by "/", so "1225" displays as
            // "12/25" with no slash in the text.
            editable.setSpan(style, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        return
    }

    internal inner class SlashSpan : ReplacementSpan() {

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // Widens the span by the width of "/" so the following characters are not drawn over
            // it.
            return (paint.measureText(text, start, end) + paint.measureText(
                "/",
                0,
                1
            )).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val str = text.subSequence(start, end).toString()
            canvas.drawText("$str/", x, y.toFloat(), paint)
        }
    }
}
