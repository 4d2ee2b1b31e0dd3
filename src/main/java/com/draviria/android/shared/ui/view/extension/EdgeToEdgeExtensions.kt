package com.draviria.android.shared.ui.view.extension

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.updateLayoutParams
import com.draviria.android.shared.ui.view.util.Theme

/**
 * Draws the activity behind transparent system bars, with bar icons readable on the [theme].
 */
fun ComponentActivity.setupEdgeToEdge(theme: Theme) {
    val style = when (theme) {
        Theme.Light -> SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        Theme.Dark -> SystemBarStyle.dark(Color.TRANSPARENT)
    }
    enableEdgeToEdge(statusBarStyle = style, navigationBarStyle = style)
}

/**
 * Sets the view's margins (kept clear of the system bars by the callers), when its layout params
 * take margins.
 */
fun View.setViewMargins(top: Int, bottom: Int, left: Int, right: Int) {
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(left, top, right, bottom) }
}
