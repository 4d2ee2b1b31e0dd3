package com.draviria.android.shared.ui.view.base.nested

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Base contract for a view which displays a nested view.
 *
 * @param TBinding A nested layout.
 */
interface INestedView<TBinding : ViewDataBinding> : INestingView {

    /**
     * Binding for the inflated layout.
     */
    val binding: TBinding

    /**
     * View [ViewModelProvider] factory of this view.
     */
    val viewModelProviderFactory: HasDefaultViewModelProviderFactory

    /**
     * Binds the nested view into the [view].
     *
     * @param view A view group in which the nested view is inflated.
     * @param viewModelProviderFactory An view model factory for nested view model.
     */
    fun bindView(view: ViewGroup, viewModelProviderFactory: HasDefaultViewModelProviderFactory)

    /**
     * Called after the view has been bound.
     */
    fun onViewCreated() { /* Empty */
    }
}
