/*
 * Contract for hiding the soft keyboard on scroll, with setup, teardown and a timed suppression.
 */
package com.draviria.android.architecture.view

import android.app.Activity
import android.view.Window

interface IKeyboardHiding {
    fun initializeKeyboardHider(window: Window, activity: Activity)

    fun disposeKeyboardHider()

    fun inhibitKeyboardHiding(timeInMillis: Long)

    companion object
}
