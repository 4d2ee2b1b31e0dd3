package com.draviria.android.architecture.viewmodel.nested

import androidx.databinding.ViewDataBinding

interface IBaseNestedView<Binding : ViewDataBinding, ViewModel : INestedViewModel<*, *, *, *>> : IView {
    val binding: Binding?

    /**
     * Receives the model when the view attaches, before the binding is inflated.
     */
    fun assignViewModel(viewModel: INestedViewModel<*, *, *, *>)
    fun assignViewBinding(viewDataBinding: ViewDataBinding)
}
