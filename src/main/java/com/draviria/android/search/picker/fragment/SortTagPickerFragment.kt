/*
 * Shows the sort options as a list under an HTML-formatted info title, and reports the chosen
 * SortType to a state view model that is seeded from the fragment arguments. The view model's
 * visual LiveData supplies the adapter's items, and the observer is tied to the view lifecycle.
 * Once the view is set up, the nested scroll view smooth-scrolls to the close button after a delay
 * taken from an integer resource.
 */
package com.draviria.android.search.picker.fragment

import android.os.Bundle
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.picker.adapter.SortTagPickerAdapter
import com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel
import com.draviria.android.search.travelform.model.SortType
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.DividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentSortTagPickerBinding
import com.evtevia.skypicker.extension.putArguments

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class SortTagPickerFragment : PickerBaseFragment<FragmentSortTagPickerBinding>(R.layout.fragment_sort_tag_picker) {

    private lateinit var sortAdapter: SortTagPickerAdapter

    // State view model created with the fragment arguments as its initial state
    override val viewModel: SortTagPickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // A fragment with no arguments falls back to an empty Bundle, and
        // LazyThreadSafetyMode.NONE skips locking, so the property is only meant to be read from
        // one thread.
        getStateViewModel<SortTagPickerViewModel>(null, { arguments ?: Bundle() })
    }
    private val resourcesHelper: ResourcesHelper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.optionsTitleTextView.text =
                HtmlCompat.fromHtml(resources.getString(R.string.mobile_search_advanced_sorting_info), HtmlCompat.FROM_HTML_MODE_COMPACT)
        setupRecyclerView()
        observe()
        scrollToCloseButton()
    }

    private fun setupRecyclerView() {
        // sortAdapter is lateinit and is assigned here, so setupRecyclerView must run before
        // observe, whose observer calls sortAdapter.setItems.
        sortAdapter = SortTagPickerAdapter { sortType: SortType -> viewModel.onSortSelected(sortType) }

        binding.sortOptionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sortAdapter
            addItemDecoration(DividerItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_medium), true))
        }
    }

    private fun observe() {
        viewModel
            .visual
            .observe(viewLifecycleOwner, Observer { viewVisual ->
                sortAdapter.setItems(viewVisual.items)
            })
    }

    private fun scrollToCloseButton() {
        // The integer resource is used as a delay in milliseconds before the scroll starts.
        val animationTime = resourcesHelper.getInteger(R.integer.animation_time_faster).toLong()
        view?.postDelayed({
            // The close button's x and y are its position inside its parent, truncated to whole
            // pixels for smoothScrollTo.
            binding.nestedScrollView.smoothScrollTo(binding.closeButton.x.toInt(), binding.closeButton.y.toInt())
        }, animationTime)
    }

    companion object {

        fun newInstance(arguments: SortTagPickerViewModel.Arguments): SortTagPickerFragment {
            return SortTagPickerFragment().apply { putArguments(arguments) }
        }
    }
}
