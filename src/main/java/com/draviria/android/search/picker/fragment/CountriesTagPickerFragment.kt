/*
 * Shows a filterable list of countries in an overlay picker and feeds the user's input back to the
 * view model. Text typed into the filter field is debounced and passed to the view model as the
 * filter query. The view model publishes a visual state, which is observed here and pushed into
 * the grouping adapter together with a header item. Item clicks go straight back to the view
 * model. The adapter has to exist before the observer is registered, because the observer callback
 * writes into it.
 */
package com.draviria.android.search.picker.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.jakewharton.rxbinding2.widget.RxTextView
import com.draviria.android.search.picker.ICountriesTagPickerView
import com.draviria.android.search.picker.adapter.CountriesSearchResultsAdapter
import com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.CountryItemVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.GroupingAdapter
import com.evtevia.skypicker.databinding.FragmentOverlayCountriesTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CountriesTagPickerFragment :
        BaseTagPickerFragment<ICountriesTagPickerView, CountriesTagPickerViewModel, FragmentOverlayCountriesTagPickerBinding, CountriesTagPickerViewModel.Result>(), ICountriesTagPickerView {

    /**
     * Assigned in setupRecyclerView, which runs before setupObservables registers the only reader.
     * Reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var countriesAdapter: CountriesSearchResultsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_overlay_countries_tag_picker, requireContext())
    }

    /**
     * Builds one transition set and starts it on the root. The close button animates with a
     * decelerating curve, and the save button slides in from the end edge. Layout changes made
     * after beginDelayedTransition are animated with this set.
     */
    override fun onPrepareTransitionAnimation(binding: FragmentOverlayCountriesTagPickerBinding) {
        val transition = TransitionSet()

        val fabTransition = AutoTransition()
        fabTransition.addTarget(binding.closeButton)
        fabTransition.interpolator = DecelerateInterpolator(2.5f)
        transition.addTransition(fabTransition)

        val saveBtnTransition = Slide()
        saveBtnTransition.addTarget(binding.saveButton)
        saveBtnTransition.slideEdge = Gravity.END
        transition.addTransition(saveBtnTransition)

        // Setting the duration on the set pushes 250 ms onto both child transitions, replacing
        // their own durations.
        transition.setDuration(250)

        // The cast throws ClassCastException if the binding's root is not a ViewGroup.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)
    }

    /**
     * The order of these calls matters: setupObservables uses countriesAdapter, which is assigned
     * in setupRecyclerView.
     */
    private fun setupViews() {
        setupRecyclerView()
        setupFilterQueryEditText()
        setupObservables()
    }

    private fun setupRecyclerView() {
        Timber.d("setupRecyclerView()")
        countriesAdapter = CountriesSearchResultsAdapter()
        countriesAdapter.setOnItemClickListener(object : GroupingAdapter.OnItemClickListener<CountryItemVisual> {
            // The group and position indices are dropped, so only the clicked item reaches the
            // view model.
            override fun onItemClick(itemVisual: CountryItemVisual, groupPosition: Int, position: Int) = viewModel.onItemClick(itemVisual)
        })
        binding.countriesRecyclerView.adapter = countriesAdapter
        binding.countriesRecyclerView.setHasFixedSize(true)
        binding.countriesRecyclerView.layoutManager = LinearLayoutManager(binding.countriesRecyclerView.context)
    }

    private fun setupFilterQueryEditText() {
        // skipInitialValue stops the field's current text from being sent when the subscription
        // starts, so no query goes out until the text changes. With debounce, typing "fra" quickly
        // sends one query "fra" 500 ms after the last keystroke. debounce emits on a computation
        // thread, so observeOn moves delivery back to the main thread before the view model is
        // called.
        RxTextView.textChanges(binding.countriesFilterEditText).skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.setStopoverCountriesFilterQuery(it.toString()) }
                .storeDisposable(this)

        binding.countriesFilterContainer.visibility = View.VISIBLE
    }

    private fun setupObservables() {
        viewModel.countriesVisual.observe(viewLifecycleOwner, Observer { visual ->
            if (visual.countryItemsVisual.isEmpty() && !visual.isLoading) {
                binding.countriesRecyclerView.visibility = View.GONE
                binding.emptyCountryResults.visibility = View.VISIBLE
            } else {
                binding.countriesRecyclerView.visibility = View.VISIBLE
                binding.emptyCountryResults.visibility = View.GONE
            }
            // The header is passed again with every update, and notifyDataSetChanged then rebinds
            // every row.
            countriesAdapter.set(viewModel.headerItemVisual, visual.countryItemsVisual)
            countriesAdapter.notifyDataSetChanged()
        })
    }

    companion object {

        /**
         * Creates the fragment and stores the given arguments on it through putArguments.
         */
        fun newInstance(arguments: CountriesTagPickerViewModel.Arguments): CountriesTagPickerFragment {
            val fragment = CountriesTagPickerFragment()
            fragment.putArguments(arguments)
            return fragment

        }
    }

}
