/*
 * Data binding adapter that wires the app:onUnfocus attribute on an EditText to a callback.
 */
package com.draviria.android.utils

import android.view.View
import android.widget.EditText

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

object DataBindingAdapters {

    @JvmStatic
    @BindingAdapter("app:onUnfocus")
    fun setOnUnfocusCallback(editText: EditText, onUnfocus: (EditText) -> Unit) {
        // Replaces any focus listener already set; the callback runs only when focus is lost,
        // never when it is gained.
        editText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    onUnfocus(view as EditText)
                }
            }
        }
    }

}
