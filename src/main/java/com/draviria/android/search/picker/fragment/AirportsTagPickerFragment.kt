/*
 * Overlay picker for stopover airports: a search field filters the list, and tapping a result
 * sends it to AirportsTagPickerViewModel. After the base fragment's onViewCreated, setupViews
 * builds the list, the filter field and the observers, in that order. The adapter is created
 * before the observers, since the airportsVisual observer writes into it. Data flows one way: text
 * changes and item taps go to the view model, and airportsVisual flows back to redraw the list or
 * show the empty-results view.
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
import com.draviria.android.search.picker.IAirportsTagPickerView
import com.draviria.android.search.picker.adapter.AirportsSearchResultsAdapter
import com.draviria.android.search.picker.viewmodel.AirportItemVisual
import com.draviria.android.search.picker.viewmodel.AirportsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.AirportsVisual
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.GroupingAdapter
import com.evtevia.skypicker.databinding.FragmentOverlayAirportsTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AirportsTagPickerFragment : BaseTagPickerFragment<IAirportsTagPickerView, AirportsTagPickerViewModel,
    FragmentOverlayAirportsTagPickerBinding, AirportsTagPickerViewModel.Result>(), IAirportsTagPickerView {

    private lateinit var airportsAdapter: AirportsSearchResultsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_overlay_airports_tag_picker, this.requireContext())
    }

    /**
     * The close and save buttons animate over 250 ms: the close button with an AutoTransition that
     * decelerates with factor 2.5, and the save button sliding from the end edge.
     * beginDelayedTransition on the root animates the layout changes that follow it.
     */
    override fun onPrepareTransitionAnimation(binding: FragmentOverlayAirportsTagPickerBinding) {
        val transitionSet = TransitionSet()

        val coordinator = AutoTransition().apply {
            addTarget(binding.closeButton)
            interpolator = DecelerateInterpolator(2.5F)
        }

        transitionSet.addTransition(coordinator)

        val slide = Slide().apply {
            addTarget(binding.saveButton)
            slideEdge = Gravity.END
        }

        transitionSet.addTransition(slide)
        transitionSet.duration = 250L

        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transitionSet)
    }

    private fun setupViews() {
        setupRecyclerView()
        setupFilterQueryEditText()
        setupObservables()
    }

    private fun setupRecyclerView() {
        Timber.d("setupRecyclerView()")

        this.airportsAdapter = AirportsSearchResultsAdapter()
        this.airportsAdapter.setOnItemClickListener(object : GroupingAdapter.OnItemClickListener<AirportItemVisual> {
            override fun onItemClick(item: AirportItemVisual, viewId: Int, position: Int) {
                // The tapped item is passed on as the stopover airport, and the view model decides
                // what the selection does.
                this@AirportsTagPickerFragment.viewModel.onItemClick(stopoverAirport = item)
            }
        })
        this.binding.airportsRecyclerView.run {
            adapter = airportsAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupFilterQueryEditText() {
        // skipInitialValue keeps the field's current text from starting a filter during setup.
        // debounce sends one query 500 ms after the last keystroke, so typing quickly gives a
        // single request. debounce emits off the main thread, so observeOn moves the call back to
        // the main thread before the view model is reached.
        RxTextView.textChanges(this.binding.airportsFilterEditText)
            .skipInitialValue()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { query -> viewModel.setStopoverAirportsFilterQuery(query = query.toString()) })
            .storeDisposable(this)
        this.binding.airportsFilterContainer.visibility = View.VISIBLE
    }

    private fun setupObservables() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the fragment's view is
        // destroyed, even if the fragment itself stays.
        this.viewModel.airportsVisual.observe(viewLifecycleOwner, Observer<AirportsVisual> { airportVisual ->

            val binding = this@AirportsTagPickerFragment.binding
            // The empty view shows only when the list is empty and no load is running. An empty
            // list during loading keeps the list visible.
            if (airportVisual.airportItemsVisuals.isEmpty() && !airportVisual.isLoading) {
                binding.airportsRecyclerView.visibility = View.GONE
                binding.emptyAirportResults.visibility = View.VISIBLE
            } else {
                binding.airportsRecyclerView.visibility = View.VISIBLE
                binding.emptyAirportResults.visibility = View.GONE
            }

            // The header comes from the view model and is passed with every update, so each update
            // rebuilds the whole list, header included.
            this@AirportsTagPickerFragment.airportsAdapter.set(
                this@AirportsTagPickerFragment.viewModel.headerItemVisual,
                airportVisual.airportItemsVisuals
            )
            this@AirportsTagPickerFragment.airportsAdapter.notifyDataSetChanged()
        })
    }

    companion object {

        /**
         * The picker's arguments are stored on the new fragment through putArguments.
         */
        fun newInstance(arguments: AirportsTagPickerViewModel.Arguments) = AirportsTagPickerFragment().apply {
            putArguments(arguments)
        }
    }
}
