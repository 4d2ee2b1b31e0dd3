/*
 * Passes a backspace key-down from the soft keyboard to an optional listener before the text
 * changes. onCreateInputConnection hands the keyboard a wrapper instead of the plain connection.
 * The wrapper's sendKeyEvent asks onKeyListener first and returns true without forwarding when the
 * listener returns true. In every other case it passes the event on unchanged.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

/**
 * [AppCompatEditText] that reports backspace key presses to [ObservableEditText.OnKeyListener].
 */
class ObservableEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Called when backspace is pressed; returning true consumes the key event.
     */
    var onKeyListener: OnKeyListener? = null

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return BackspaceKeyDownObservableInputConnection(super.onCreateInputConnection(outAttrs), true)
    }

    interface OnKeyListener {
        fun onKeyDown(event: KeyEvent): Boolean
    }

    private inner class BackspaceKeyDownObservableInputConnection(target: InputConnection?, mutable: Boolean) :
            InputConnectionWrapper(target, mutable) {

        /**
         * Only ACTION_DOWN with KEYCODE_DEL is offered to the listener, so the matching key-up and
         * every other key always reach the wrapped connection; a null listener or a false result
         * also falls through to super.
         */
        override fun sendKeyEvent(event: KeyEvent): Boolean = if
                (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL &&
                        onKeyListener?.onKeyDown(event) == true) true
        else super.sendKeyEvent(event)

    }
}
