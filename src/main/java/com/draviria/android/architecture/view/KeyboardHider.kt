/*
 * Hides the soft keyboard whenever an OnScrollKeyboardHider signals it, through a subscription
 * delivered on the main thread. initializeKeyboardHider must run first: it creates the hider that
 * inhibitKeyboardHiding uses, and it subscribes only when enabled is true. disposeKeyboardHider
 * ends that subscription.
 */
package com.draviria.android.architecture.view

import android.app.Activity
import android.content.Context
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.evtevia.skypicker.utils.OnScrollKeyboardHider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

class KeyboardHider(private val enabled: Boolean): IKeyboardHiding {
    /**
     * This is lateinit, so calling inhibitKeyboardHiding before initializeKeyboardHider throws.
     */
    lateinit var onScrollKeyboardHider: OnScrollKeyboardHider

    private var onHideKeyboardDisposable: Disposable? = null

    override fun initializeKeyboardHider(window: Window, activity: Activity) {
        Timber.d("initializeKeyboardHider()")

        onScrollKeyboardHider = OnScrollKeyboardHider(window, activity)

        setOnScrollKeyboardHidingEnabled(window, activity)
    }

    override fun disposeKeyboardHider() {
        Timber.d("destroyKeyboardHider()")

        onHideKeyboardDisposable?.dispose()
        onHideKeyboardDisposable = null
    }

    override fun inhibitKeyboardHiding(timeInMillis: Long) {
        Timber.d("inhibitKeyboardHiding()")
        onScrollKeyboardHider.inhibit(timeInMillis)
    }

    private fun setOnScrollKeyboardHidingEnabled(window: Window, activity: Activity) {
        // Any earlier subscription is disposed first, so re-initializing never leaves two
        // subscribers hiding the keyboard.
        onHideKeyboardDisposable?.dispose()

        if (!enabled) {
            return
        }

        onHideKeyboardDisposable = onScrollKeyboardHider.onHideKeyboard
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideKeyboard(window, activity)
                }, {
                    Timber.e(it, "onSetupOnScrollKeyboardHidingError()")
                })
    }

    fun hideKeyboard(window: Window, activity: Activity) {
        // With no focused view there is nothing to hide, so the call is skipped.
        if (activity.currentFocus != null) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as
                    InputMethodManager
            inputManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }
}
