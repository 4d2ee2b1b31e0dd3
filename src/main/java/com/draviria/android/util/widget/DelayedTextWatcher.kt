/*
 * Debounced text watcher: onTextChanged(String) runs once with the latest text after delay
 * milliseconds without edits.
 */
package com.draviria.android.util.widget

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

abstract class DelayedTextWatcher(private var delay: Long) : TextWatcher {

    private var text: String? = null

    /**
     * Bound to the creating thread's Looper; the delayed callback runs on that thread.
     */
    private val handler = Handler()
    private val onTextChangedRunnable = Runnable { onTextChanged(text ?: "") }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // NOP
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // NOP
    }

    override fun afterTextChanged(s: Editable) {
        text = s.toString()
        // Cancelling and then reposting is what debounces: with delay 300, edits at 0 and 100 ms
        // give one call at 400 ms.
        handler.removeCallbacks(onTextChangedRunnable)
        handler.postDelayed(onTextChangedRunnable, delay)
    }

    /**
     * Called when editable text has changed, but with additional delay
     */
    abstract fun onTextChanged(text: String)

}
