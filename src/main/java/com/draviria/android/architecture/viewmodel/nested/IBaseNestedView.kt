/*
 * A view that can host a nested view model, exposing its binding and view model plus setters the
 * helper uses to assign both.
 */
package com.draviria.android.architecture.viewmodel.nested

import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.IDisposableStorage

interface IBaseNestedView<Binding : ViewDataBinding, ViewModel : INestedViewModel<*, *, *, *>> : IView, IDisposableStorage {
    val binding: Binding?
    val viewModel: ViewModel?

    fun assignViewModel(viewModel: INestedViewModel<*, *, *, *>)
    fun assignViewBinding(viewDataBinding: ViewDataBinding)
}
