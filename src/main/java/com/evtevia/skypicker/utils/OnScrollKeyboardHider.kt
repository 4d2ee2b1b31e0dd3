package com.evtevia.skypicker.utils

import android.app.Activity
import android.os.SystemClock
import android.view.ViewTreeObserver
import android.view.Window
import io.reactivex.Observable

/**
 * Tells when the keyboard should go away because the user scrolls the window's content while a
 * view has focus. After inhibit(t) scrolls are ignored for t ms, e.g. while the screen scrolls to a
 * field by itself.
 */
class OnScrollKeyboardHider(private val window: Window, private val activity: Activity) {

    private var inhibitedUntil = 0L

    val onHideKeyboard: Observable<Unit> = Observable.create { emitter ->
        val listener = ViewTreeObserver.OnScrollChangedListener {
            if (SystemClock.uptimeMillis() >= inhibitedUntil && activity.currentFocus != null) {
                emitter.onNext(Unit)
            }
        }
        window.decorView.viewTreeObserver.addOnScrollChangedListener(listener)
        emitter.setCancellable {
            window.decorView.viewTreeObserver.takeIf { it.isAlive }?.removeOnScrollChangedListener(listener)
        }
    }

    fun inhibit(timeInMillis: Long) {
        inhibitedUntil = SystemClock.uptimeMillis() + timeInMillis
    }
}
