package com.draviria.android.shared.ui.view.extension

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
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
