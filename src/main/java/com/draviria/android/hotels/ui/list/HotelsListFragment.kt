/*
 * Shows hotel search results in a list with a row of filter tags above it, and forwards taps, tag
 * clicks and swipe-to-refresh to HotelsListViewModel. The view model's hotels, view state and tag
 * visuals are observed with the view lifecycle and pushed into the adapter, the list shimmer and
 * the tag layout. Navigation actions from the view model become calls on the hosting
 * HotelsContainerActivity or on the activity-scoped picker. An error state shows a blocking
 * dialog.
 */
package com.draviria.android.hotels.ui.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.view.toolbar.ToolbarFragment
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.hotels.ui.activity.HotelsContainerActivity
import com.draviria.android.hotels.ui.filters.HotelsSortingFragment
import com.draviria.android.hotels.ui.filters.HotelsSortingViewModel
import com.draviria.android.hotels.ui.list.adapter.HotelsListAdapter
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.viewmodel.TagVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentHotelsListBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class HotelsListFragment : ToolbarFragment<FragmentHotelsListBinding>(
    R.layout.fragment_hotels_list
) {
    /**
     * Resolved from the activity scope on every access; the value is not cached in the fragment.
     */
    private val pickerHelper: PickerHelper
        get() = getActivityScope().get()

    /**
     * The fragment's arguments bundle is the view model's saved state, with an empty Bundle when
     * none were set. The lazy uses no locking, so it must first be read on a single thread.
     */
    override val viewModel: HotelsListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<HotelsListViewModel>(null, { arguments ?: Bundle() }) {
            parametersOf(collectNestedViewModels())
        }
    }

    internal val resourcesHelper: ResourcesHelper by inject()

    /**
     * Created on first use. A row click passes the hotel's id, name and image URL together with
     * its adapter position, which later locates the row's views for the detail transition.
     */
    private val hotelsAdapter by lazy {
        HotelsListAdapter(resourcesHelper) { hotel, position ->
            viewModel.onHotelClick(
                hotel.id,
                position,
                hotel.name,
                hotel.imageUrl
            )
        }
    }

    private val onTagClickListener = object : OnTagClickListener {

        override fun onTagClicked(tagClickEvent: OnTagClickListener.TagClickEvent) {

            viewModel.onTagClicked(tagClickEvent)
        }

    }

    /**
     * setupViews attaches the adapter and the refresh listener before the observers start feeding
     * data into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
        binding.filterTagLayout.onTagClickListener = onTagClickListener
    }

    private fun setupObservers() {

        // Each emission replaces the adapter's whole data set.
        viewModel.hotels.observe(viewLifecycleOwner, Observer { data ->

            hotelsAdapter.data = data
        })

        // The list shimmer shows only while the state equals ViewState.Loading and hides for every
        // other state.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->

            binding.resultsList.setShimmerVisible(state == ViewState.Loading)
        })

        viewModel.tagVisuals.observe(viewLifecycleOwner, Observer { tagVisuals ->

            setFilterTags(tagVisuals, false)
        })

        // Draws the tags at once from the current value, using an empty list while none has been
        // emitted.
        setFilterTags(viewModel.tagVisuals.value.orEmpty(), false)
    }

    override val nestedViews: List<ViewGroup> get() = listOf(binding.header)

    override fun onViewStateChanged(viewState: ViewState) {

        when (viewState) {
            is ViewState.Loading -> hotelsAdapter.setLoading(true)
            is ViewState.Loaded -> hotelsAdapter.setLoading(false)
            is ViewState.Error -> showErrorDialog()
            else -> super.onViewStateChanged(viewState)
        }.exhaustive
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast is unchecked, so any action that is not a HotelsListViewModel.NavigationAction
        // throws here. When the host is not a HotelsContainerActivity, the map and detail actions
        // do nothing.
        when (val action = baseAction as HotelsListViewModel.NavigationAction) {
            is HotelsListViewModel.NavigationAction.MapAction -> {
                (activity as? HotelsContainerActivity)?.showHotelsMap()
            }
            is HotelsListViewModel.NavigationAction.DetailAction -> {
                (activity as? HotelsContainerActivity)?.showHotelDetail(
                    action.hotelId,
                    action.title,
                    true,
                    getTransitioningViews(action.position),
                    action.photoUrl,
                    action.tags
                )
            }
            is HotelsListViewModel.NavigationAction.ShowSortingPicker -> {
                // The sorting picker opens with the currently selected sorting already chosen.
                pickerHelper.showPicker(
                    HotelsSortingFragment.newInstance(
                        HotelsSortingViewModel.Arguments (
                            action.selectedSorting
                        )
                    )
                )
            }
        }.exhaustive
    }

    /**
     * Only rows that are currently bound have a view holder. A position scrolled off screen gives
     * an empty list, and a missing thumbnail or title view is dropped from the result.
     */
    private fun getTransitioningViews(position: Int): List<View> {
        return binding.resultsList.findViewHolderForAdapterPosition(position)?.let {
            listOfNotNull(
                it.itemView.findViewById<View>(R.id.thumbnail),
                it.itemView.findViewById<View>(R.id.title)
            )
        } ?: emptyList()
    }

    private fun setupViews() {

        binding.resultsList.apply {

            this.adapter = hotelsAdapter

            // Divider lines use the given colour and width and are inset from the start by the
            // list item margin.
            addItemDecoration(
                LineDividerItemDecoration(
                    resourcesHelper.getColor(R.color.orbit_cloud_normal_active),
                    resourcesHelper.getDimensionPixelSize(R.dimen.divider_width),
                    resourcesHelper.getDimensionPixelSize(R.dimen.hotels_list_item_start_margin)
                )
            )
        }

        binding.swipeRefreshContainer.apply {

            setColorSchemeResources(R.color.product_normal)

            setOnRefreshListener {
                // The refresh spinner is not stopped here, so stopping it depends on the view
                // model or the base class.
                viewModel.onSwipeToRefresh()
            }
        }
    }

    private fun setFilterTags(visualTags: List<TagVisual>, shimmer: Boolean) {

        binding.filterTagLayout
            .apply {

                setShimmerVisible(shimmer)
                updateViews(visualTags)
                // Returns the tag row to its start after each update, so a new tag set never opens
                // part-way scrolled.
                scrollTo(0, 0)
            }
    }

    private fun showErrorDialog() {

        AlertDialog.Builder(requireContext()).apply {

            // The dialog cannot be dismissed by back or an outside tap, so the OK button is the
            // only way out.
            setCancelable(false)
            setMessage(R.string.mobile_hotels_search_all_hotels_search_list_no_hotels_found)
            setPositiveButton(R.string.common_ok) { _, _ -> close() }
            show()
        }
    }

    companion object {

        /**
         * Stores the arguments in the fragment's bundle, which the view model later receives as
         * its state.
         */
        fun newInstance(arguments: HotelsListViewModel.Arguments) =

            HotelsListFragment()
                .apply { putArguments(arguments) }
    }


}
