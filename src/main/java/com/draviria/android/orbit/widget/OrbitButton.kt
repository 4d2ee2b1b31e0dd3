package com.draviria.android.orbit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Button of the design system; its look comes from the OrbitButton styles. While loading it keeps
 * its size but shows no text and takes no clicks.
 */
open class OrbitButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    private var isLoadingShown = false
    private var textBeforeLoading: CharSequence? = null

    fun setLoading(isLoading: Boolean) {
        if (isLoading == isLoadingShown) return
        isLoadingShown = isLoading
        if (isLoading) {
            textBeforeLoading = text
            text = null
            isClickable = false
        } else {
            text = textBeforeLoading
            textBeforeLoading = null
            isClickable = true
        }
    }
}
