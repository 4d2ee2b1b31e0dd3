/*
 * Horizontal scroll view that forwards each scroll change to every registered lambda, in the order
 * they were added, after the platform has handled it.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * Horizontal scroll view with on scroll changed listeners.
 */
class ObservableHorizontalScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Nothing in this class removes entries, so each listener stays for the view's lifetime, and
     * adding the same lambda twice calls it twice.
     */
    private val onScrollChangedListeners = mutableListOf<(Int, Int, Int, Int) -> Unit>()

    fun addOnScrollChangedListener(onScrollChangedListener: (Int, Int, Int, Int) -> Unit) {
        onScrollChangedListeners += onScrollChangedListener
    }

    @Suppress("SpellCheckingInspection")
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedListeners.forEach { it(l, t, oldl, oldt) }
    }

}
