/*
 * Sets TextView content either from a nullable StringValue or from linked text. A StringValue is
 * resolved against the view's context, and null shows as empty text. Linked text gets a
 * PressLinkMovementMethod so its pressable spans react to touch.
 */
package com.draviria.android.shared.ui.view.extension

import android.widget.TextView
import com.draviria.android.shared.ui.view.util.PressLinkMovementMethod
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.extension.resolveToString

fun TextView.setText(value: StringValue?) {
    val text = value?.resolveToString(context).orEmpty()
    setText(text)
}

fun TextView.setLinkedText(linkedText: CharSequence?) {
    text = linkedText
    // A new instance per call, since the movement method keeps the currently pressed span as its
    // own state.
    movementMethod = PressLinkMovementMethod()
}
