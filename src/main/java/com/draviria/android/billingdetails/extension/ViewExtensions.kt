/*
 * View helpers for the billing-details forms: picking a spinner item by value, sending an
 * EditText's Next key to a spinner, and setting a start drawable.
 */
package com.draviria.android.billingdetails.extension

import android.graphics.drawable.Drawable
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.evtevia.skypicker.extension.getActivity
import com.evtevia.skypicker.extension.hideKeyboard
import com.evtevia.skypicker.widget.MonitoredSpinner

/**
 * Selects the first position whose item equals neededItem; if nothing matches, the current
 * selection stays as it was.
 */
fun <T> MonitoredSpinner.setSelection(neededItem: T) {
    if (adapter.count == 0) {
        return
    }

    (0 until adapter.count)
        .firstOrNull { getItemAtPosition(it) == neededItem }
        ?.run(::setSelection)
}

fun EditText.openOnSoftTouch(nextSpinner: MonitoredSpinner) {
    imeOptions = EditorInfo.IME_ACTION_NEXT
    // Returning true consumes Next, so the default focus move does not run as well; other actions
    // return false and get normal handling.
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            getActivity(context)?.hideKeyboard()
            view.clearFocus()
            nextSpinner.requestFocus()
            nextSpinner.performClick()
            true
        } else false
    }
}

/**
 * Relative placement puts the drawable on the right in right-to-left layouts.
 */
fun TextView.setDrawableStartCompat(drawable: Drawable?) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}
