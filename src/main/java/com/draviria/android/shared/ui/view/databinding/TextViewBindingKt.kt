/*
 * Binding adapters for TextView: StringValue text, an underline toggle and an isHtmlText mode.
 * isHtmlText keeps one TextWatcher per view, tracked in a weak map. After each text change the
 * watcher either formats the text as HTML or strips the HTML through WebUtils, and it also runs
 * once straight away.
 */
@file:JvmName("TextViewBindingKt")

package com.draviria.android.shared.ui.view.databinding

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.draviria.android.shared.ui.view.extension.setText
import com.draviria.android.shared.utils.StringValue
import com.evtevia.skypicker.utils.WebUtils
import java.lang.ref.WeakReference
import java.util.WeakHashMap

@BindingAdapter("android:text")
fun bindTextViewText(textView: TextView, text: StringValue?) {
    textView.setText(text)
}

private fun applyHtmlText(isHtmlText: Boolean, view: TextView, s: Editable?) {
    val formatedAndRemovedHtmlText = when (isHtmlText) {
        true -> WebUtils.formatHtml(view.text.toString())
        false -> WebUtils.removeHtml(view.text.toString())
    }
    // Writing only when the result differs from the edited text stops the watcher's own assignment
    // from re-triggering once the text is stable.
    if (formatedAndRemovedHtmlText.toString() != s.toString()) {
        view.text = formatedAndRemovedHtmlText
    }
}

/**
 * Weak keys keep an entry from holding its TextView alive; the entry lets a rebind find and remove
 * the previous watcher.
 */
private val htmlTextWatchers = WeakHashMap<TextView, WeakReference<TextWatcher>>()

@BindingAdapter("isHtmlText")
fun bindTextViewIsHtmlText(textView: TextView, isHtmlText: Boolean) {
    // Removing the prior watcher stops a rebind with a different flag from stacking two
    // conflicting watchers.
    htmlTextWatchers[textView]?.get()?.let { textView.removeTextChangedListener(it) }
    val watcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            applyHtmlText(isHtmlText, textView, s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
    htmlTextWatchers[textView] = WeakReference(watcher)
    textView.addTextChangedListener(watcher)
    // The current text is wrapped in an Editable so the same comparison runs once without waiting
    // for a text change.
    applyHtmlText(isHtmlText, textView, Editable.Factory.getInstance().newEditable(textView.text))
}

@BindingAdapter("isTextUnderlined")
fun bindTextViewIsTextUnderlined(textView: TextView, isTextUnderlined: Boolean) {
    if (isTextUnderlined) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        // Clears only the underline bit and leaves the other paint flags set.
        textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
