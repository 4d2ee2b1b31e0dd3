/*
 * Shows a shimmering skeleton placeholder from widget_booking_skeleton_loading, driven by
 * SkeletonLoadingViewModel through the ISkeletonLoadingView callbacks. setupShimmer turns the two
 * loading containers into skeleton shapes and sets an alpha-highlight shimmer, and after that
 * startAnimate and stopAnimate toggle it. Hiding is delayed, and the delayed hide also stops the
 * shimmer.
 */
package com.draviria.android.booking.widget.steps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.booking.viewmodel.steps.ISkeletonLoadingView
import com.draviria.android.booking.viewmodel.steps.SkeletonLoadingViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBookingSkeletonLoadingBinding
import com.evtevia.skypicker.helper.SkeletonConverter
import com.evtevia.skypicker.viewmodel.base.nested.NestedView
import com.evtevia.skypicker.widget.shimmer.Shimmer
import org.koin.android.ext.android.getKoin
import timber.log.Timber

internal class SkeletonLoadingWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle),
    ISkeletonLoadingView,
    IBaseNestedView<WidgetBookingSkeletonLoadingBinding, SkeletonLoadingViewModel> by NestedView(
            R.layout.widget_booking_skeleton_loading,
            context
    ),
    IDisposableStorage {

    override val rootView: SkeletonLoadingWidget = this

    /**
     * The delegate expression runs at construction, so getActivity must be non-null then or the !!
     * throws. Only the Koin lookup waits for first use, and that lookup is unsynchronized.
     */
    private val resourcesHelper: ResourcesHelper by getActivity()!!.let { activity ->
        lazy(LazyThreadSafetyMode.NONE) { activity.getKoin().get<ResourcesHelper>() }
    }
    /**
     * Created on the first setupShimmer call, which also triggers the ResourcesHelper lookup.
     */
    private val skeletonConverter: SkeletonConverter by lazy { SkeletonConverter(resourcesHelper) }

    override fun startAnimate() {
        binding?.shimmerContainer?.run { startShimmer() }
    }

    override fun stopAnimate() {
        binding?.shimmerContainer?.run { stopShimmer() }
    }

    override fun setupShimmer() {
        binding?.run {
            // Only the first container passes R.id.loading_image as the third argument, and the
            // second uses the converter's defaults.
            skeletonConverter.convertToSkeleton(loadingContainer1, emptyList(), listOf(R.id.loading_image))
            skeletonConverter.convertToSkeleton(loadingContainer2)
            shimmerContainer.setShimmer(Shimmer.AlphaHighlightBuilder().build())
        }
    }

    // Showing is immediate, hiding is postponed
    override fun setVisibility(visibility: Int) {
        Timber.d("setVisibility(): $visibility")
        if (visibility == View.VISIBLE) {
            super.setVisibility(visibility)
        } else {
            // For example, setVisibility(GONE) leaves the skeleton on screen and shimmering for
            // 1500 ms before hideView applies GONE.
            postDelayed({ hideView(visibility) }, 1500)
        }
    }

    private fun hideView(visibility: Int) {
        binding?.shimmerContainer?.run { stopShimmer() }
        // Calls super directly, because going through the overridden setVisibility would post yet
        // another delayed hide.
        super.setVisibility(visibility)
    }
}
