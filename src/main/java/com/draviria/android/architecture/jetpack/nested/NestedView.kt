/*
 * Inflates a data-bound layout into a parent view group, gives the binding its own lifecycle
 * owner, then binds each nested child view. bindView must run first, since it assigns the lateinit
 * binding and savedStateRegistryOwner that the rest of the class reads. The binding's lifecycle
 * owner takes create, resume, pause and destroy from the view tree's owner, and start and stop
 * from the parent's window attach and detach.
 */
package com.draviria.android.architecture.jetpack.nested

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Usual implementation of nested view.
 */
open class NestedView<TBinding : ViewDataBinding>(
    private val layoutId: Int,
    private val context: Context,
    private val nestedViewIds: List<Int>
) : INestedView<TBinding> {

    override lateinit var binding: TBinding
    override lateinit var savedStateRegistryOwner: SavedStateRegistryOwner

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        this.savedStateRegistryOwner = savedStateRegistryOwner
        // Passing true attaches the inflated root to the given view, so it becomes a child of that
        // view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, view, true)

        // Throws if neither this view nor any ancestor has a lifecycle owner set on the view tree.
        val lifecycleOwner = view.findViewTreeLifecycleOwner()!!
        binding.lifecycleOwner = viewLifecycleOwner(lifecycleOwner, view)

        // Only children that implement INestedView are bound, each with itself as parent and the
        // same registry owner. onViewCreated runs right after each child's bind.
        nestedViews.forEach {
            if (it is INestedView<*>) {
                it.bindView(it, this.savedStateRegistryOwner) // TODO: make sure that view held in receiver is here an actual view
                it.onViewCreated()
            }
        }
    }

    /**
     * Creates lifecycle owner for the passed [view] and synchronise its events with the given [lifecycleOwner].
     *
     * @return the instance of the instantiated [LifecycleOwner].
     * */
    private fun viewLifecycleOwner(lifecycleOwner: LifecycleOwner, view: View): ViewLifecycleOwner {
        val viewLifecycleOwner = ViewLifecycleOwner()
        val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(view: View) {
                viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }

            override fun onViewAttachedToWindow(view: View) {
                viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
        }
        view.addOnAttachStateChangeListener(onAttachStateChangeListener)
        // Forwarding stops once the owner is destroyed, because the destroy handler unregisters
        // this observer and the attach listener first.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            }

            override fun onResume(owner: LifecycleOwner) {
                viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            override fun onPause(owner: LifecycleOwner) {
                viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                lifecycleOwner.lifecycle.removeObserver(this)
                view.removeOnAttachStateChangeListener(onAttachStateChangeListener)
                viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        })
        return viewLifecycleOwner
    }

    /**
     * The children are looked up by id in the inflated root on every read, so reading before
     * bindView fails on the uninitialized binding.
     */
    override val nestedViews: List<ViewGroup>
        get() = nestedViewIds.map { binding.root.findViewById<ViewGroup>(it) }
}
