package com.draviria.android.architecture.view

/**
 * The empty companion lets extensions be declared on IKeyboardHiding.Companion.
 */
interface IKeyboardHiding {
    companion object
}
