/*
 * Shows a two-column grid of car categories in a picker overlay. The view model pushes the whole
 * category set through setCategories, and CategoryPickerAdapter reports each tapped category back
 * through viewModel.onItemClick. The adapter is created in onViewCreated, so setCategories must
 * not run before that, or the lateinit access throws. onPrepareTransitionAnimation animates the
 * close and save buttons whenever the base class changes the overlay's state.
 */
package com.draviria.android.search.cars.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.adapter.CategoryPickerAdapter
import com.draviria.android.search.cars.network.Vehicle
import com.draviria.android.search.picker.ICategoryTagPickerView
import com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayCarCategoryTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import org.koin.android.ext.android.inject
import timber.log.Timber

class CategoryTagPickerFragment : BasePickerFragment<
        ICategoryTagPickerView,
        CategoryTagPickerViewModel,
        FragmentOverlayCarCategoryTagPickerBinding,
        CategoryTagPickerViewModel.Result
>(), ICategoryTagPickerView {

    private val resourcesHelper: ResourcesHelper by inject()

    // Assigned in setupRecyclerView; it holds the current category set between updates.
    private lateinit var categoriesAdapter: CategoryPickerAdapter

    // The adapter gets the full set each time, so the whole grid is redrawn rather than individual
    // cells.
    override fun setCategories(categories: Set<CategoryTagPickerViewModel.CarCategoryVisual>) {
        with(categoriesAdapter) {
            setCategories(categories)
            notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig = ViewModelBindingConfig(
        R.layout.fragment_overlay_car_category_tag_picker, requireContext())

    override fun onPrepareTransitionAnimation(binding: FragmentOverlayCarCategoryTagPickerBinding) {

        // beginDelayedTransition captures the current view state, so changes made to the buttons
        // before the next frame animate over 250 ms. The close button uses an AutoTransition with
        // strong deceleration (factor 2.5). The save button slides from the end edge, which is the
        // right side in left-to-right layouts.
        TransitionSet().apply {
            addTransition(AutoTransition().apply {
                addTarget(binding.closeButton)
                interpolator = DecelerateInterpolator(2.5f)
            })
            addTransition(Slide().apply {
                addTarget(binding.saveButton)
                slideEdge = Gravity.END
            })
            duration = 250
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, this)
        }
    }

    private fun setupViews() {

        setupRecyclerView()
    }

    private fun setupRecyclerView() {

        Timber.d("setupRecyclerView()")

        // The click listener is attached before the adapter goes on the RecyclerView, so the first
        // bound cells already report taps.
        categoriesAdapter = CategoryPickerAdapter(resourcesHelper).apply {
            categoryClickListener = object: CategoryPickerAdapter.OnCategoryClickListener {
                override fun onClick(category: Vehicle.CarCategory) {
                    viewModel.onItemClick(category)
                }
            }
        }

        with (binding.categoriesRecyclerView) {
            adapter = categoriesAdapter
            // Tells the RecyclerView that content changes do not alter its own size, so updates
            // need no relayout of the parent.
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
        }
    }

    companion object {

        fun newInstance(arguments: CategoryTagPickerViewModel.Arguments): CategoryTagPickerFragment =
            CategoryTagPickerFragment().putArguments(arguments)
    }
}
