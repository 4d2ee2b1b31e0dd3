/*
 * Adds a view model to NestedView by assigning it to the layout's viewModel binding variable after
 * inflation.
 */
package com.draviria.android.shared.ui.view.base.nested

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.draviria.android.shared.ui.view.base.viewmodel.ViewModel

abstract class ViewModelNestedView<TBinding : ViewDataBinding, TViewModel : ViewModel<*>>(
    @LayoutRes layoutId: Int,
    context: Context,
    nestedViewIds: List<Int> = emptyList()
) : NestedView<TBinding>(layoutId, context, nestedViewIds), IViewModelNestedView<TBinding, TViewModel> {

    override fun bindView(view: ViewGroup, viewModelProviderFactory: HasDefaultViewModelProviderFactory) {
        super.bindView(view, viewModelProviderFactory)
        // Must follow super.bindView, which assigns the lateinit binding; setVariable just returns
        // false if the layout declares no variable named viewModel.
        binding.setVariable(BR.viewModel, viewModel)
    }
}
