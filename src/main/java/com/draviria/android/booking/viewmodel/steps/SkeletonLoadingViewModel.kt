/*
 * Drives a skeleton loading placeholder: the view's shimmer is set up when the view binds, and its
 * animation runs from onStart until onStop.
 */
package com.draviria.android.booking.viewmodel.steps

import com.draviria.android.architecture.model.PersistentData
import com.evtevia.skypicker.viewmodel.base.nested.NestedViewModel

class SkeletonLoadingViewModel(
    id: Int,
    parentViewModel: IParentViewModel
) : NestedViewModel<ISkeletonLoadingView, SkeletonLoadingViewModel.IParentViewModel, SkeletonLoadingViewModel.Arguments, SkeletonLoadingViewModel.State>(
    id,
    parentViewModel
) {

    override fun onBindView(view: ISkeletonLoadingView) {
        super.onBindView(view)
        view.setupShimmer()
    }

    override fun onStart() {
        super.onStart()
        // The view is nullable here, so when no view is bound the start and stop calls are
        // skipped.
        view?.startAnimate()
    }

    override fun onStop() {
        super.onStop()
        view?.stopAnimate()
    }

    override fun createDefaultArguments(): Arguments = Arguments()

    override fun createDefaultState(arguments: Arguments): State = State()

    interface IParentViewModel

    open class Arguments : PersistentData()

    /**
     * State extends Arguments and adds no fields of its own.
     */
    class State : Arguments()
}
