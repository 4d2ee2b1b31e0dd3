/*
 * A function object that passes each new text-field string unchanged to onQueryChange.
 */
package com.draviria.android.feature.faqchat.impl.ui

private class QueryChangeHandler(private val onQueryChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(newTextFieldValue: String) = onQueryChange(newTextFieldValue)
}
