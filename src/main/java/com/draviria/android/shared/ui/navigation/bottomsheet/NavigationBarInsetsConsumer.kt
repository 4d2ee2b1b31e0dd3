package com.draviria.android.shared.ui.navigation.bottomsheet

/**
 * An activity that lays its content out under the navigation bar and pads for it itself; before
 * Android 11 a bottom sheet it shows keeps a fixed space above the bar.
 */
interface NavigationBarInsetsConsumer
