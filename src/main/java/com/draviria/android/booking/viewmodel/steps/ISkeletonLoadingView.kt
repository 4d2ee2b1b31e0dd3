/*
 * Contract for the skeleton loading view: the shimmer is set up once, and its animation is started
 * or stopped when the view model asks.
 */
package com.draviria.android.booking.viewmodel.steps

import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.evtevia.skypicker.databinding.WidgetBookingSkeletonLoadingBinding

interface ISkeletonLoadingView : IBaseNestedView<WidgetBookingSkeletonLoadingBinding, SkeletonLoadingViewModel>, IDisposableStorage {

    fun setupShimmer()

    fun startAnimate()

    fun stopAnimate()
}
