/*
 * Opens the styled attributes for a possibly null AttributeSet and hands them to the callback. The
 * TypedArray is recycled in finally, even if the callback throws, so callers must not keep it.
 */
package com.draviria.android.orbit.extensions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleableRes

internal fun AttributeSet?.obtainStyledAttributes(context: Context, @StyleableRes styleResourceId: IntArray, callback: (TypedArray) -> Unit) {
    context.obtainStyledAttributes(this, styleResourceId).run {
        try {
            callback.invoke(this)
        } finally {
            recycle()
        }
    }
}
