/*
 * Caches a fragment's data binding lazily and resets it with each view lifecycle. From the
 * fragment's onCreate the delegate observes viewLifecycleOwnerLiveData forever, and it stops at
 * the fragment's onDestroy. Each new non-null view owner gets a BindingClearingObserver, which
 * calls setBinding(null) when that view is destroyed, so the next getValue builds a fresh binding
 * from the new view.
 */
package com.draviria.android.shared.ui.view.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

/**
 * Creates the fragment's data binding on first access and clears it when the fragment view is destroyed.
 */
class FragmentDataBindingDelegate<T : ViewDataBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
    private val viewModel: KProperty0<ViewModel>?
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(BindingClearingObserver(this@FragmentDataBindingDelegate))
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A cached binding is reused until the view's destruction clears it.
        binding?.let { return it }

        // The INITIALIZED check rejects only a DESTROYED view lifecycle.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        val binding = viewBindingFactory(thisRef.requireView())
        this.binding = binding
        // When a view-model property is given, it is read and set as the layout's viewModel
        // variable once per new binding.
        viewModel?.let { binding.setVariable(BR.viewModel, it.get()) }
        return binding
    }

    fun setBinding(binding: T?) {
        this.binding = binding
    }
}
