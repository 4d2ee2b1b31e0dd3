package com.draviria.android.architecture.jetpack.nested

import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel

/**
 * Its viewModel is collected by collectNestedViewModels under the view's id.
 */
interface IViewModelNestedView<TBinding : ViewDataBinding, TViewModel : ViewModel<*>> : INestedView<TBinding> {
    val viewModel: TViewModel // backing property must be implemented by extended class
}
