/*
 * Shows a list of providers inside a sliding overlay and forwards the user's taps to
 * ProvidersPickerViewModel. The view model pushes data back through setProviders and
 * setShowMoreText, and the fragment hands it to the adapter or binding. When the view is created,
 * setupViews wires the adapter and the throttled click streams, and setupOverlay registers the
 * nested scroll view with the activity's SlidingOverlayLayout. onDestroyView undoes that
 * registration, so the overlay and this view's lifetime stay in step.
 */
package com.draviria.android.search.picker.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.view.RxView
import com.draviria.android.search.picker.IProvidersPickerView
import com.draviria.android.search.picker.adapter.ProvidersPickerAdapter
import com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel
import com.draviria.android.search.travelform.network.response.Provider
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayProvidersPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment
import com.evtevia.skypicker.widget.SlidingOverlayLayout

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import java.util.concurrent.TimeUnit

class ProvidersPickerFragment :
        BasePickerFragment<IProvidersPickerView, ProvidersPickerViewModel, FragmentOverlayProvidersPickerBinding, ProvidersPickerViewModel.Result>(),
        IProvidersPickerView {

    /**
     * Created once per fragment instance, so it outlives a destroyed view and is attached again to
     * the new RecyclerView whenever setupViews runs.
     */
    private var providersAdapter = ProvidersPickerAdapter()

    /**
     * Passes the rows and the show-more flag unchanged to the adapter, which does all the
     * rendering.
     */
    override fun setProviders(providers: List<ProvidersPickerViewModel.ProviderVisual>, isShowMoreVisible: Boolean) {
        providersAdapter.setProviders(providers, isShowMoreVisible)
    }

    override fun setShowMoreText(text: String) {
        binding.showMoreTextView.text = text
    }

    override fun getViewModelBindingConfig() = ViewModelBindingConfig(R.layout.fragment_overlay_providers_picker, requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupOverlay()
    }

    override fun onDestroyView() {
        // Clears the overlay's scrollable view before super tears the view down, so the
        // activity-level overlay keeps no reference to this fragment's old views.
        resetOverlay()
        super.onDestroyView()
    }

    /**
     * subscribe returns a Disposable, which Lint flags when unused; here each one is handed to
     * storeDisposable instead.
     */
    @SuppressLint("CheckResult")
    private fun setupViews() {
        providersAdapter.providerClickListener = object: ProvidersPickerAdapter.OnProviderClickListener {
            override fun onClick(provider: Provider) {
                viewModel.onItemClick(provider)
            }
        }

        with(binding.providersRecyclerView) {
            adapter = providersAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        // throttleFirst lets only the first click in each 1000 ms window through, so taps at 0,
        // 400 and 1200 ms cause two onShowMoreClick calls, at 0 and 1200.
        RxView
                .clicks(binding.showMoreTextView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.onShowMoreClick() }
                .storeDisposable(this)

        RxView
                .clicks(binding.kiwiProviderContainer)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.onKiwiProviderClick() }
                .storeDisposable(this)
    }

    private fun setupOverlay() {
        // The overlay is looked up in the activity, not the fragment, so the hosting activity's
        // layout must contain sliding_overlay_layout whenever this fragment's view is created or
        // destroyed.
        requireActivity()
                .findViewById<SlidingOverlayLayout>(R.id.sliding_overlay_layout)
                .run {
                    setScrollableView(binding.nestedScrollView)
                    setScrollableViewHelper(NestedScrollableViewHelper(binding.nestedScrollView))
                }
    }

    private fun resetOverlay() {
        requireActivity()
                .findViewById<SlidingOverlayLayout>(R.id.sliding_overlay_layout)
                .run {
                    this.setScrollableView(null)
                    this.setScrollableViewHelper(null)
                }
    }

    companion object {

        /**
         * The instance is built with the no-argument constructor and the arguments are attached
         * with putArguments, matching how the framework recreates fragments.
         */
        fun newInstance(arguments: ProvidersPickerViewModel.Arguments): ProvidersPickerFragment {
            return ProvidersPickerFragment().apply { putArguments(arguments) }
        }
    }
}
