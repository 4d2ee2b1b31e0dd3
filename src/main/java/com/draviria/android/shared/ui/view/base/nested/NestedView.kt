/*
 * Inflates a data-binding layout into a parent ViewGroup and gives the binding a lifecycle driven
 * by both the parent's view-tree lifecycle owner and the parent's window attachment. It then
 * recursively binds the child views found by id that implement INestedView. bindView must run
 * before binding, viewModelProviderFactory or nestedViews are read, since they are lateinit or
 * depend on binding.
 */
package com.draviria.android.shared.ui.view.base.nested

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * A base implementation of [INestedView] which gives an ability to create view binding
 * and hold a view model provider factory. This implementation inflates nested views into
 * current view in [bindView].
 *
 * @param TBinding A generated nested layout.
 */
open class NestedView<TBinding : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    private val context: Context,
    private val nestedViewIds: List<Int>
) : INestedView<TBinding> {

    override lateinit var binding: TBinding

    override lateinit var viewModelProviderFactory: HasDefaultViewModelProviderFactory

    override fun bindView(view: ViewGroup, viewModelProviderFactory: HasDefaultViewModelProviderFactory) {
        // Stored first so that the loop below can pass the same factory down to every nested
        // child.
        this.viewModelProviderFactory = viewModelProviderFactory
        // attachToParent is true, so the inflated layout is added to view straight away.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, view, true)

        binding.lifecycleOwner = with(view) {
            // findViewTreeLifecycleOwner returns null when neither view nor any ancestor has an
            // owner set, and the !! then throws, so view must already sit in a hierarchy that has
            // a lifecycle owner.
            viewLifecycleOwner(
                lifecycleOwner = view.findViewTreeLifecycleOwner()!!,
                view = view
            )
        }

        // Each id is looked up under binding.root, and children implementing INestedView are bound
        // and then told onViewCreated; other views, and ids that are not found (null), fail the
        // safe cast and are skipped.
        nestedViews
            .forEach { childView ->
                (childView as? INestedView<*>)?.also {
                    it.bindView(childView, this.viewModelProviderFactory)
                    it.onViewCreated()
                }
            }
    }

    override val nestedViews: List<ViewGroup>
        get() = nestedViewIds.map { binding.root.findViewById<ViewGroup>(it) }

    /**
     * A convenient function for creating a [ViewLifecycleOwner].
     *
     * @param lifecycleOwner An Androidx lifecycle owner.
     * @param view Nested view.
     */
    private fun viewLifecycleOwner(lifecycleOwner: LifecycleOwner, view: View): ViewLifecycleOwner {
        // Merges two event sources into one registry: attach and detach drive START and STOP,
        // while the host lifecycle drives each event from CREATE to DESTROY, with earlier states
        // replayed to the newly added observer.
        val viewLifecycleOwner = ViewLifecycleOwner()

        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
        view.addOnAttachStateChangeListener(listener)

        lifecycleOwner.lifecycle
            .addObserver(object : DefaultLifecycleObserver {

                override fun onCreate(owner: LifecycleOwner) {
                    viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                }

                override fun onStart(owner: LifecycleOwner) {
                    viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
                }

                override fun onResume(owner: LifecycleOwner) {
                    viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                }

                override fun onPause(owner: LifecycleOwner) {
                    viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }

                override fun onStop(owner: LifecycleOwner) {
                    viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Drops both registrations once the host is destroyed, so neither source keeps
                    // referring to this owner.
                    lifecycleOwner.lifecycle.removeObserver(this)
                    view.removeOnAttachStateChangeListener(listener)
                    viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                }
            })
        return viewLifecycleOwner
    }
}
