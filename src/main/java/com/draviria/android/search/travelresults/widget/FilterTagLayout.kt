package com.draviria.android.search.travelresults.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.viewmodel.TagVisual
import com.evtevia.skypicker.widget.shimmer.ShimmerRecyclerView
import org.koin.android.ext.android.inject

/**
 * The horizontal row of filter tags (results, hotels, cars and the day pickers): tag chips in a
 * shimmering list, which can be made untouchable while results load.
 */
class FilterTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject()

    private val tagsRecyclerView = ShimmerRecyclerView(context, null).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private var visualTags: List<TagVisual> = emptyList()

    /**
     * The adapter takes its listener when it is made, so a new listener gets a new adapter holding
     * the tags shown so far.
     */
    var onTagClickListener: OnTagClickListener? = null
        set(value) {
            field = value
            tagsRecyclerView.adapter = VisualTagAdapter(resourcesHelper, value).apply { setFilterTags(visualTags) }
        }

    init {
        addView(tagsRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun updateViews(visualTags: List<TagVisual>) {
        this.visualTags = visualTags
        val adapter = tagsRecyclerView.adapter as? VisualTagAdapter
            ?: VisualTagAdapter(resourcesHelper, onTagClickListener).also { tagsRecyclerView.adapter = it }
        adapter.setFilterTags(visualTags)
    }

    fun setShimmerVisible(isVisible: Boolean) = tagsRecyclerView.setShimmerVisible(isVisible)

    fun setTouchEnabled(isEnabled: Boolean) = tagsRecyclerView.setTouchEnabled(isEnabled)
}
