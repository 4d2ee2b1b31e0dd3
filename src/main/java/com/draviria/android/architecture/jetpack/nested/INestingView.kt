package com.draviria.android.architecture.jetpack.nested

import android.view.ViewGroup
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel

/**
 * This interface provides nested views definition point.
 * */
interface INestingView {
    /**
     * Provides a collection of the nested views.
     *
     * @see IViewModelNestedView
     * */
    val nestedViews: List<ViewGroup> get() = emptyList()

    /**
     * Provides map of the nested views' ids and their matching view models.
     * */
    fun collectNestedViewModels(): Map<Int, ViewModel<*>> = nestedViews.mapNotNull { view ->
        (view as? IViewModelNestedView<*, *>)?.let { nestedView -> view.id to nestedView.viewModel }
    }.toMap()
}
