/*
 * Extension helpers that set a TextView's text, error, visibility, drawable tint, links, HTML
 * formatting and underline. The HTML helper keeps at most one watcher per view in a weak map, so
 * calling it again replaces the earlier watcher instead of stacking another.
 */
package com.evtevia.skypicker.extension

import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.draviria.android.util.ui.PressLinkMovementMethod
import com.evtevia.skypicker.utils.WebUtils
import com.evtevia.skypicker.utils.text.DefaultTextWatcher
import java.lang.ref.WeakReference
import java.util.WeakHashMap

fun TextView.setError(@StringRes errorResourceId: Int) {
    // A zero id clears the error instead of looking up resource 0.
    error = if (errorResourceId == 0) null else context.getString(errorResourceId)
}

fun TextView.setTextByResId(@StringRes resId: Int) {
    // Ids of zero or below leave the current text untouched.
    if (resId <= 0) return
    text = resources.getString(resId)
}

fun TextView.hideOnEmpty(isHideOnEmpty: Boolean) {
    if (!isHideOnEmpty) return

    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    }

    // Every later text change toggles GONE and VISIBLE; each call adds another listener.
    addTextChangedListener(object : DefaultTextWatcher() {

        override fun onTextChanged(seq: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(seq, start, before, count)

            visibility = when (seq.isEmpty()) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    })
}

fun setDrawableTint(textView: TextView, @ColorInt color: Int) {
    textView.compoundDrawablesRelative.forEach { drawable ->
        drawable?.setTint(color)
    }
}

fun setTextViewErrorCustom(view: TextView, value: String?) {
    view.error = if (value.isNullOrEmpty()) {
        null
    } else {
        value
    }
}

fun TextView.setTextWithUrls(fullText: String?, onUrlClick: ((title: String, url: String) -> Unit)? = null) {
    text = WebUtils.makeWebViewLinks(fullText, object : WebUtils.OnUrlClickListener {
        override fun onUrlClick(title: String, url: String) {
            onUrlClick?.invoke(title, url)
        }
    })
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setTextWithTooltipIds(
        fullText: String?,
        onTooltipIdClick: ((tooltipId: String) -> Unit)? = null
) {
    text = WebUtils.makeWebViewLinks(fullText, object : WebUtils.OnUrlClickListener {
        // The parameters are named in swapped order here, so the tooltip id passed on is the
        // listener's second argument.
        override fun onUrlClick(url: String, title: String) {
            onTooltipIdClick?.invoke(title)
        }
    })
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Weak keys let views be collected; the watcher itself stays reachable through the view's listener
 * list.
 */
private val htmlTextWatchers = WeakHashMap<TextView, WeakReference<TextWatcher>>()

fun TextView.setTextWithHtml(isHtmlText: Boolean) {
    // Detaches the watcher from an earlier call so only one formatter runs.
    htmlTextWatchers[this]?.get()?.let { removeTextChangedListener(it) }
    val watcher = object : DefaultTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)

            val formattedText = if (isHtmlText) {
                WebUtils.formatHtml(text.toString())
            } else {
                WebUtils.removeHtml(text.toString())
            }
            // Setting text fires this watcher again; the comparison ends that loop once the
            // formatted output matches.
            if (formattedText.toString() != s.toString()) {
                text = formattedText
            }
        }
    }

    htmlTextWatchers[this] = WeakReference(watcher)
    addTextChangedListener(watcher)

    // Force initial formatting for cases when no text input has been made.
    watcher.afterTextChanged(Editable.Factory.getInstance().newEditable(text))
}

fun TextView.setTextWithHtmlLists(htmlText: String) {
    text = WebUtils.formatHtmlWithLists(htmlText)
}

fun TextView.setIsTextUnderlined(isUnderlined: Boolean) {
    when (isUnderlined) {
        // Sets or clears only the underline bit, keeping the other paint flags.
        true -> paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        false -> paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

fun TextView.setLinkedText(text: CharSequence?) {
    this.text = text
    movementMethod = PressLinkMovementMethod()
}

/**
 * Null when no length filter is installed; with several, the first one's max is used.
 */
val TextView.maxTextLength: Int?
    get() = filters
        .filterIsInstance<InputFilter.LengthFilter>()
        .firstOrNull()
        ?.max
