package com.draviria.android.shared.ui.view.util

/**
 * The theme the app shows.
 */
enum class Theme {
    Light,
    Dark,
}
