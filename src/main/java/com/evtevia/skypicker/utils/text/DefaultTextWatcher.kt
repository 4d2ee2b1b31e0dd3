package com.evtevia.skypicker.utils.text

import android.text.Editable
import android.text.TextWatcher

// No-op TextWatcher, subclasses override only the callbacks they need.
open class DefaultTextWatcher : TextWatcher {
    /**
     * Bodies stay empty; anything added here runs for every subclass that doesn't override the
     * callback.
     */
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }
}
