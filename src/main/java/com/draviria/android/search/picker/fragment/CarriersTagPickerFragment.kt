/*
 * Carriers tag picker screen showing a filterable list of carriers. Filter text is debounced and
 * sent to the view model, which publishes carriersVisual. The observer switches between the list
 * and the empty view, then refills the adapter with the view model's header and the carriers. Item
 * taps go back to viewModel.onItemClick.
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
import com.draviria.android.search.picker.ICarriersTagPickerView
import com.draviria.android.search.picker.adapter.CarriersSearchResultsAdapter
import com.draviria.android.search.picker.viewmodel.CarrierItemVisual
import com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.GroupingAdapter
import com.evtevia.skypicker.databinding.FragmentOverlayCarriersTagPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CarriersTagPickerFragment
    : BaseTagPickerFragment<ICarriersTagPickerView, CarriersTagPickerViewModel,
        FragmentOverlayCarriersTagPickerBinding, CarriersTagPickerViewModel.Result>(), ICarriersTagPickerView {

    companion object {

        fun newInstance(arguments: CarriersTagPickerViewModel.Arguments): CarriersTagPickerFragment {
            return CarriersTagPickerFragment().apply { putArguments(arguments) }
        }
    }

    // This field must be assigned before the carriersVisual observer first fires, which is why
    // setupRecyclerView runs before setupObservables.
    private lateinit var carriersAdapter: CarriersSearchResultsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_overlay_carriers_tag_picker, requireContext())
    }

    // Builds a 250 ms transition set. The close button moves with an AutoTransition on a
    // DecelerateInterpolator of factor 2.5, and the save button slides from the end edge.
    // beginDelayedTransition then animates the next layout changes under the root, so the root
    // must be a ViewGroup.
    override fun onPrepareTransitionAnimation(binding: FragmentOverlayCarriersTagPickerBinding) {
        val transitionSet = TransitionSet()

        val autoTransition = AutoTransition()
        autoTransition.addTarget(binding.closeButton)
        autoTransition.setInterpolator(DecelerateInterpolator(2.5f))
        transitionSet.addTransition(autoTransition)

        val slideTransition = Slide()
        slideTransition.addTarget(binding.saveButton)
        slideTransition.slideEdge = Gravity.END
        transitionSet.addTransition(slideTransition)

        transitionSet.setDuration(250L)
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transitionSet)
    }

    private fun setupViews() {
        setupRecyclerView()
        setupFilterQueryEditText()
        setupObservables()
    }

    private fun setupRecyclerView() {
        Timber.d("setupRecyclerView()")
        carriersAdapter = CarriersSearchResultsAdapter().apply {
            setOnItemClickListener(object : GroupingAdapter.OnItemClickListener<CarrierItemVisual> {
                override fun onItemClick(visual: CarrierItemVisual, position: Int, groupPosition: Int) {
                    viewModel.onItemClick(visual)
                }
            })
        }
        with(binding.carriersRecyclerView) {
            adapter = carriersAdapter
            // A fixed size tells RecyclerView that content changes never alter its own size, so it
            // can skip measuring itself again.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupFilterQueryEditText() {
        // skipInitialValue ignores the text present at subscribe time. debounce waits for 500 ms
        // without a change, so typing "a", "ab", "abc" quickly sends only "abc". Debounce emits on
        // RxJava's computation scheduler, hence the observeOn main thread before the view model
        // call.
        RxTextView.textChanges(binding.carriersFilterEditText)
            .skipInitialValue()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { filterQuery ->
                viewModel.setCarriersFilterQuery(filterQuery.toString())
            }.storeDisposable(this)

        binding.carriersFilterContainer.visibility = View.VISIBLE
    }

    private fun setupObservables() {
        viewModel.carriersVisual.observe(viewLifecycleOwner, Observer { visual ->
            val binding = binding
            // The empty view appears only when the list is empty and nothing is loading. An empty
            // list while loading keeps the recycler visible.
            if (visual.carrierItemVisual.isEmpty() && !visual.isLoading) {
                binding.carriersRecyclerView.visibility = View.GONE
                binding.emptyCarrierResults.visibility = View.VISIBLE
            } else {
                binding.carriersRecyclerView.visibility = View.VISIBLE
                binding.emptyCarrierResults.visibility = View.GONE
            }
            // Each emission replaces the whole data set, header included, and redraws every row.
            carriersAdapter.set(viewModel.headerItemVisual, visual.carrierItemVisual)
            carriersAdapter.notifyDataSetChanged()
        })
    }
}
