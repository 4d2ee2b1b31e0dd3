/*
 * Extends the nested view so that the subclass's viewModel is set as the layout's viewModel
 * binding variable once inflation and nested binding finish.
 */
package com.draviria.android.architecture.jetpack.nested

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel

abstract class ViewModelNestedView<TBinding : ViewDataBinding, TViewModel : ViewModel<*>>(
    layoutId: Int,
    context: Context,
    nestedViewIds: List<Int> = emptyList()
) : NestedView<TBinding>(layoutId, context, nestedViewIds), IViewModelNestedView<TBinding, TViewModel> {

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        // Must run first, since binding is assigned only inside it.
        super.bindView(view, savedStateRegistryOwner)
        binding.setVariable(BR.viewModel, viewModel)
    }
}
