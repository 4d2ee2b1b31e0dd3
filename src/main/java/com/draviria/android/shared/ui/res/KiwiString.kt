package com.draviria.android.shared.ui.res

/**
 * The shared translations' strings, by the name the screens read them with.
 */
typealias KiwiString = R.string
