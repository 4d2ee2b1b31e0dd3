/*
 * Two EditText helpers: one sets the enabled flag, and the other passes the field's current text
 * to an after-text-changed listener each time the field loses focus.
 */
package com.evtevia.skypicker.extension

import android.view.View
import android.widget.EditText

import androidx.databinding.adapters.TextViewBindingAdapter

fun isEnabled(editText: EditText, enabled: Boolean) {
    editText.isEnabled = enabled
}

fun EditText.onFocusLost(listener: TextViewBindingAdapter.AfterTextChanged?) {
    onFocusChanged(object : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                listener?.afterTextChanged(this@onFocusLost.text)
            }
        }
    })
}
