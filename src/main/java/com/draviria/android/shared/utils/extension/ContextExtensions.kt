package com.draviria.android.shared.utils.extension

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * The AppCompatActivity this context belongs to, unwrapping ContextWrapper layers; fails with
 * IllegalStateException when there is none.
 */
fun Context.requireActivity(): AppCompatActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    error("Activity not found in context hierarchy.")
}
