/*
 * Extends the nested-view contract with a view model of type TViewModel, exposed alongside the
 * binding.
 */
package com.draviria.android.shared.ui.view.base.nested

import androidx.databinding.ViewDataBinding
import com.draviria.android.shared.ui.view.base.viewmodel.ViewModel

interface IViewModelNestedView<TBinding : ViewDataBinding, TViewModel : ViewModel<*>>
    : INestedView<TBinding> {

    /**
     * Nested view model.
     */
    val viewModel: TViewModel
}
