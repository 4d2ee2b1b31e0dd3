package com.draviria.android.architecture.jetpack.nested

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Extends INestingView so a nested view can host nested views of its own.
 */
interface INestedView<TBinding : ViewDataBinding> : INestingView {
    /**
     * Represents generic identifiable view data binding object.
     */
    val binding: TBinding
    /**
     * Provides nested views default saved state registry owner.
     */
    val savedStateRegistryOwner: SavedStateRegistryOwner

    /**
     * Binds a view matching the assigned layout to the given view.
     *
     * @param view is the view to which receiver is bound
     * @param savedStateRegistryOwner represents the owner of the state it is going to be restored
     */
    fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner)

    /**
     * Invoked after the view has been bound.
     * It provides a way how custom logic can be added into the receiver.
     */
    fun onViewCreated() {
        // do nothing by default
    }

    /**
     * This method provides observing mechanism over the receiving [LiveData] stream.
     *
     * @param onChanged will be called for newly emitted data from the stream.
     * */
    fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        // Callable only after bindView has set the binding and its lifecycle owner, since a null
        // owner throws NullPointerException. The observer then follows that owner's lifecycle.
        this.observe(binding.lifecycleOwner!!, Observer(onChanged))
    }
}
