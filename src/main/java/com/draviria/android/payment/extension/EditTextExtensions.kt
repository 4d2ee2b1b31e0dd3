/*
 * Formats card-number input with a regex whose capturing groups mark the digit groups. setCardMask
 * adds a TextWatcher that rewrites the text as space-separated groups. It stores the watcher and
 * regex as a Pair in the view's tag, and the private helpers read that Pair to skip a mask that is
 * already set or to detach the old watcher before a new one is added.
 */
package com.draviria.android.payment.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.draviria.mobile.util.extension.removeWhitespaces

fun EditText.setCardMask(maskWithoutWhitespaces: String?) {
    // A null mask does nothing and keeps any mask already set.
    maskWithoutWhitespaces?.toRegex()?.let { mask ->
        if (isCurrentMaskEqualTo(mask)) return

        if (isMaskAssigned()) {
            removeCurrentMask()
        }

        // Reformats the text so that the non-empty mask groups are separated by spaces.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A watcher whose mask has since been replaced in the tag ignores the change.
                if (!isCurrentMaskEqualTo(mask)) return

                s?.toString()?.let { editableString ->
                    val textWithoutSpaces = editableString.removeWhitespaces()
                    // For example, mask (\d{4})(\d{0,4}) on "12345" gives groups "1234" and "5",
                    // so the text becomes "1234 5"; any text the regex does not match stays as it
                    // is.
                    val textWithSpaces = mask.replace(textWithoutSpaces) {
                        val numbers = it.groupValues.drop(1)
                        numbers
                                .filter { it.isNotEmpty() }
                                .joinToString(" ")
                    }

                    // setText fires this watcher again, but the second pass gives the same string,
                    // so this check ends the loop.
                    if (textWithSpaces != s.toString()) {
                        setText(textWithSpaces)
                        // Puts the cursor at the end after the reformat.
                        setSelection(textWithSpaces.length)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        addTextChangedListener(textWatcher)
        // Overwrites any other value held in the view's tag.
        tag = textWatcher to mask
    }
}

// ===============================================
//  Add/Remove mask logic.
// ===============================================

/** Checks via a Tag, if current mask is equal to a desired mask */
private fun EditText.isCurrentMaskEqualTo(mask: Regex): Boolean =
        ((tag as? Pair<*, *>)?.second as Regex?)?.pattern == mask.pattern

/**
 * The unchecked cast relies on setCardMask calling this only after isMaskAssigned returned true.
 */
@Suppress("UNCHECKED_CAST")
private fun EditText.removeCurrentMask() {
    val watcherWithMask = tag as Pair<TextWatcher, Regex>
    removeTextChangedListener(watcherWithMask.first)
}

/** Checks via a Tag, if a mask is assigned or not. */
private fun EditText.isMaskAssigned() = tag is Pair<*, *>
