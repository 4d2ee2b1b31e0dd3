/*
 * Hosts fragments in a sliding overlay panel found in the activity layout, and opens and closes
 * that panel. The layout's slide listener pushes each panel state into a BehaviorSubject, and the
 * close sequence watches it: an ANCHORED panel is closed again, and COLLAPSED hides the keyboard
 * and ends the sequence. Opening can switch the window to resize for the keyboard and installs a
 * fade gesture listener. Closing restores the soft input mode read at construction and clears that
 * listener. At construction, once the layout is attached, a fragment already shown in an open
 * overlay gets its gesture listener back.
 */
package com.draviria.android.core.helper

import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.view.RxView
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.creditcardmanagement.fragment.picker.AddCardPickerFragment
import com.skypicker.main.R
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.sothree.slidinguppanel.SlidingUpPanelLayout.SimplePanelSlideListener
import com.evtevia.skypicker.extension.hideKeyboard
import com.evtevia.skypicker.extension.firstOrError
import com.evtevia.skypicker.extension.rootView
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.widget.SlidingOverlayLayout
import com.evtevia.skypicker.widget.SlidingOverlayLayout.FadedGestureDetectorListener
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class SlidingOverlayHelper(
    private val activity: AppCompatActivity,
    private val deviceHelper: DeviceHelper
) : Helper() {

    /**
     * As a BehaviorSubject it replays the latest state to each new subscriber, so the close
     * sequence acts at once on the current state, such as an already ANCHORED panel.
     */
    val panelStateSubject: BehaviorSubject<PanelState> = BehaviorSubject.create<PanelState>()
    /**
     * Read once at construction, before open can switch it to ADJUST_RESIZE, so closeInternal
     * always restores the mode the window started with.
     */
    private val originalSoftInputMode: Int = activity.window.attributes.softInputMode
    /**
     * Non-null while a close sequence waits for COLLAPSED, which keeps closeInternal from starting
     * a second one.
     */
    private var closeActionDisposable: Disposable? = null
    /**
     * Holds the flag from the last open call so the init block can rebuild the gesture listener
     * with it.
     */
    private var isOverlayFullscreen = false

    private val panelSlideListener = object : SimplePanelSlideListener() {
        override fun onPanelStateChanged(panel: View?, previousState: PanelState?, newState: PanelState?) {
            if (newState != null) {
                panelStateSubject.onNext(newState)
            }
        }
    }

    /**
     * The lookup runs on first use, so the slide listener is added once. It is null when the view
     * is missing or has another type, and then every member does nothing or reports false.
     */
    private val slidingOverlayLayout: SlidingOverlayLayout? by lazy {
        (activity.findViewById<View>(R.id.sliding_overlay_layout) as? SlidingOverlayLayout)?.apply {
            addPanelSlideListener(panelSlideListener)
        }
    }

    init {
        // Once the overlay is attached, restore the fade gesture listener for the fragment already shown in it
        (if (isAttachedToWindow()) Maybe.just(true) else attachToWindow().firstElement())
            .flatMap { findFragment()?.let { Maybe.just(it) } ?: Maybe.empty<Fragment>() }
            .subscribe { setFadeGestureListener(deviceHelper.isDualPane(), isOverlayFullscreen, it) }
            .storeDisposable(this)
    }

    val isOpen: Boolean
        get() = slidingOverlayLayout?.isOpen ?: false

    val currentFragment: Fragment?
        get() = slidingOverlayLayout?.getCurrentFragment()

    fun setDragView(dragView: View) {
        slidingOverlayLayout?.setDragView(dragView)
    }

    fun isAttachedToWindow() = slidingOverlayLayout?.isAttachedToWindow() ?: false

    private fun closeInternal() {
        if (closeActionDisposable != null) return

        val decorView = activity.rootView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Reacts to each state until the first COLLAPSED. The success callback then clears
                // the guard so a later close can run.
                val disposable = panelStateSubject.doOnNext { state: PanelState? ->
                    when (state) {
                        null -> Timber.d("onPanelStateSubjectNext(): state: %s", state)
                        PanelState.ANCHORED -> slidingOverlayLayout?.close()
                        PanelState.COLLAPSED -> activity.hideKeyboard()
                        else -> Timber.d("onPanelStateSubjectNext(): state: %s", state)
                    }
                }
                    .firstOrError { state -> state == PanelState.COLLAPSED}
                    .subscribe({ state: PanelState ->
                        Timber.d("onPanelStateSubjectSuccess(): state: %s", state)
                        closeActionDisposable = null
                    }, { throwable: Throwable ->
                        Timber.e(throwable, "onPanelStateSubjectError()")
                    })
                // If the current state is already COLLAPSED, the chain finishes during subscribe
                // and the guard is already cleared. Storing that disposed handle would block every
                // later close.
                if (!disposable.isDisposed) {
                    closeActionDisposable = disposable
                }

                // Posting lets the close run after the current layout pass, once the subscription
                // above is in place to see the states it causes.
                activity.rootView.post { slidingOverlayLayout?.close() }

                // The listener removes itself, so each close sequence starts on only one layout
                // pass.
                decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // These two steps run right away, before the layout callback fires.
        activity.window.setSoftInputMode(originalSoftInputMode)
        slidingOverlayLayout?.clearFadeGestureListener()
    }

    fun open(
        fragment: Fragment,
        isOverlayFullscreen: Boolean = false,
        delay: Long = 0,
        shouldAdjustInput: Boolean = true
    ) {
        // Compares exact classes, so a subclass of a listed fragment still slides.
        val isSlidingEnabled = !FRAGMENT_CLASSES_WITH_SLIDING_DISABLED.any {it == fragment::class }

        if (delay > 0) {
            slidingOverlayLayout?.openDelayed(
                fragment,
                deviceHelper.isDualPane(),
                isOverlayFullscreen,
                isSlidingEnabled,
                delay
            )
        } else {
            slidingOverlayLayout?.open(fragment, deviceHelper.isDualPane(), isOverlayFullscreen, isSlidingEnabled)
        }

        // Only a fullscreen overlay on a single-pane device is left without the fade gesture
        // listener.
        if (!isOverlayFullscreen || deviceHelper.isDualPane()) {
            setFadeGestureListener(deviceHelper.isDualPane(), isOverlayFullscreen, fragment)
        }

        if (shouldAdjustInput && !deviceHelper.isDualPane()) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        this.isOverlayFullscreen = isOverlayFullscreen
    }

    /**
     * A Closeable fragment that reports the close as handled stops it here, and true is returned.
     * Otherwise closeIfNeeded decides.
     */
    fun close() = (currentFragment as? Closeable)?.isCloseHandled() == true || closeIfNeeded()

    fun closeIfNeeded(): Boolean {
        // The `!= false` test treats a missing layout like a closed one, so the result is false.
        if (slidingOverlayLayout?.isClosed != false) {
            return false
        }

        closeInternal()
        return true
    }

    fun findFragment() = if (isOpen) {
        currentFragment
    } else {
        null
    }

    fun attachToWindow(): Observable<Boolean> {
        val slidingOverlayLayout = slidingOverlayLayout
        return if (slidingOverlayLayout != null) {
            // Emits true at once if the layout is already attached, and true for each event from
            // attachEvents. The init block takes only the first of these.
            return Observable.merge(
                Observable.fromCallable { slidingOverlayLayout.isAttachedToWindow}.filter { it },
                RxView.attachEvents(slidingOverlayLayout).map { true }
            )
        } else {
            Observable.empty()
        }
    }

    /**
     * For a fullscreen overlay on a dual-pane layout, the first handler only hides the fragment's
     * keyboard. In every other case it closes, and the second handler always closes.
     */
    private fun setFadeGestureListener(hasTabletLayout: Boolean, isFullScreen: Boolean, fragment: Fragment) {
        val closeHandler: () -> Unit = {
            if (hasTabletLayout && isFullScreen) {
                fragment.hideKeyboard()
            } else {
                close()
            }
        }
        slidingOverlayLayout?.setFadeGestureListener(FadedGestureDetectorListener(closeHandler, { close() }))
    }

    /**
     * A fragment returns true from isCloseHandled when it takes over a close request itself.
     */
    interface Closeable {
        fun isCloseHandled(): Boolean
    }

    companion object {
        private val FRAGMENT_CLASSES_WITH_SLIDING_DISABLED = arrayOf(
            AddCardPickerFragment::class
        )
    }
}
