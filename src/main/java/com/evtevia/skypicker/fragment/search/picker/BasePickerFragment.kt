/*
 * Base for picker fragments shown in a sliding overlay panel. It keeps an opened flag in step with
 * the panel's expanded and collapsed states and keeps that flag across recreation. Each change
 * becomes an onViewAnimatedIn or onViewAnimatedOut call on the fragment and its view model. After
 * an animate-in in the STARTED state, a rebind callback lets subclasses prepare transitions before
 * each data-binding rebind.
 */
package com.evtevia.skypicker.fragment.search.picker

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.SlidingOverlayHelper
import com.draviria.android.search.viewmodel.BasePickerViewModel
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.fragment.generic.ResultFragment
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import timber.log.Timber

private const val PICKER_IS_OPENED = "isPickerOpened"

abstract class BasePickerFragment
<TView : IToolbarView, TViewModel, TBinding : ViewDataBinding, TResult>
    : ResultFragment<TView, TViewModel, TBinding, TResult>()
        where TViewModel : BasePickerViewModel<TView, TResult, *, *> {

    // Resolved from the activity scope on every access
    protected val slidingOverlayHelper: SlidingOverlayHelper by object : ReadOnlyProperty<Any, SlidingOverlayHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): SlidingOverlayHelper {
            return getActivityScope().get()
        }
    }

    // True between an animate-in and the next animate-out. It stops repeated EXPANDED or COLLAPSED
    // states from firing the same callback twice.
    private var isOpened = false

    // The rebind callback currently registered on the binding, if any.
    private var preBindCallback: OnRebindCallback<TBinding>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before setupListeners runs, so a picker saved while open replays
        // onViewAnimatedIn. With no saved state it starts closed.
        isOpened = savedInstanceState?.getBoolean(PICKER_IS_OPENED) ?: false
        setupListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(PICKER_IS_OPENED, isOpened)
    }

    @CallSuper
    protected open fun onViewAnimatedIn() {
        Timber.d("onViewAnimatedIn()")
        isOpened = true
        viewModel.onViewAnimatedIn()
        setupDataBindingAnimationsListener()
    }

    @CallSuper
    protected open fun onViewAnimatedOut() {
        Timber.d("onViewAnimatedOut()")
        isOpened = false
        viewModel.onViewAnimatedOut()
    }

    // Empty hook. Once the rebind callback is registered it runs before each rebind, on API 21 and
    // above only.
    @CallSuper
    @Suppress("UNUSED_PARAMETER")
    protected open fun onPrepareTransitionAnimation(binding: TBinding) {
    }

    @CallSuper
    protected open fun setupDataBindingAnimationsListener() {
        // Before STARTED nothing is registered. When onViewAnimatedIn is replayed from
        // onViewCreated, the fragment is not yet started, so that path adds no callback.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            setupPreBindListenerForTransitionAnimations()
        }
    }

    private fun setupListeners() {
        Timber.d("setupListeners()")

        // Compares exact runtime classes. Unless the overlay's current fragment has this same
        // class, no subscription is made and the opened state is not replayed.
        if (slidingOverlayHelper.currentFragment?.javaClass != this::class.java) {
            return
        }

        if (isOpened) {
            onViewAnimatedIn()
        }

        slidingOverlayHelper.panelStateSubject.subscribe({
            Timber.d("onPanelStateSubjectNext(): state: %s", it)
            // For example, the states EXPANDED, EXPANDED, COLLAPSED give one onViewAnimatedIn and
            // one onViewAnimatedOut. Any other state only logs.
            if (it == SlidingUpPanelLayout.PanelState.EXPANDED && !isOpened) {
                onViewAnimatedIn()
            } else if (it == SlidingUpPanelLayout.PanelState.COLLAPSED && isOpened) {
                onViewAnimatedOut()
            } else {
                Timber.d("setupListeners()")
            }
        }, {
            Timber.e(it, "onPanelStateSubjectError()")
        }).storeDisposable(this)
    }

    private fun setupPreBindListenerForTransitionAnimations() {
        // The previous callback is removed first, so each animate-in keeps a single registration
        // on the binding.
        preBindCallback?.let { binding.removeOnRebindCallback(it) }
        binding.addOnRebindCallback(object : OnRebindCallback<TBinding>() {
            override fun onPreBind(binding: TBinding): Boolean {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    onPrepareTransitionAnimation(binding)
                }
                // Uses the default onPreBind result, which lets the rebind go ahead.
                return super.onPreBind(binding)
            }
        }.also { preBindCallback = it })
    }
}
