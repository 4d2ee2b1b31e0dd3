/*
 * Runs a full-screen place picker with a text field and a list. Typed text is debounced and passed
 * to the view model. The view model's search results, recent places and allow-location flag go
 * into the list adapter, and each change redraws the whole list. Picks made in the list go back to
 * the view model, and so does the answer to a location permission request. The view model starts
 * only the first time the fragment is created.
 */
package com.draviria.android.search.simpleplacepicker.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.simpleplacepicker.adapter.SimplePlacesPickerAdapter
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentSimplePlacePickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.showKeyboard
import com.evtevia.skypicker.extension.storeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import java.util.concurrent.TimeUnit

class SimplePlacePickerFragment : PickerBaseFragment<FragmentSimplePlacePickerBinding>(
    R.layout.fragment_simple_place_picker
) {

    override val viewModel by stateViewModel<SimplePlacePickerViewModel>()

    override val isFullScreen = true

    private val resourcesHelper: ResourcesHelper by inject()

    private fun setupViews() {
        doOnViewAnimatedIn {
            binding.inputText.requestFocus()
            showKeyboard(binding.inputText)
        }

        val activity = requireActivity()
        val pickerSourceFeature = viewModel.arguments.pickerSourceFeature

        val adapter = SimplePlacesPickerAdapter(activity, resourcesHelper, pickerSourceFeature)
        // The adapter passes the chosen item and a flag saying whether it came from search
        // results; both go straight to the view model.
        adapter.placeSelectedListener = { placeVisual, wasSearch ->
            viewModel.onPlaceVisualSelected(placeVisual, wasSearch)
        }

        val linearLayoutManager = LinearLayoutManager(getActivity())

        binding.placesRecyclerView.apply {
            layoutManager = linearLayoutManager
            this.adapter = adapter
        }

        // A text is emitted only after it stays unchanged for 300 ms, so typing "Pra" and pausing
        // sends one event. A null editable becomes an empty string.
        val searchTextObservable = RxTextView.afterTextChangeEvents(binding.inputText)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.editable()?.toString().orEmpty() }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())

        searchTextObservable
            .subscribe(viewModel::onPlaceNameChanged)
            .storeDisposable(this)

        // These observers follow the view's lifecycle, so a recreated view registers them again
        // and gets the latest values.
        viewModel.searchResults.observe(viewLifecycleOwner) {
            adapter.searchResults = it
            adapter.notifyDataSetChanged()
        }
        viewModel.recentPlaces.observe(viewLifecycleOwner) {
            adapter.recentPlaces = it
            adapter.notifyDataSetChanged()
        }
        viewModel.allowLocationDisplayed.observe(viewLifecycleOwner) {
            adapter.isAllowLocationDisplayed = it
            adapter.notifyDataSetChanged()
        }
        // Each emission opens the permission request; the answer arrives in locationRequest.
        viewModel.requestLocationPermission.observe(viewLifecycleOwner, Observer {
            locationRequest.launch(LocationHelper.LOCATION_PERMISSIONS)
        })
    }

    // Granted only when every requested permission was granted.
    private val locationRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // An empty result map counts as not granted, because all() alone is true on an empty collection.
        viewModel.onPermissionResult(it.isNotEmpty() && it.values.all { it })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // On restore from saved state, the view model keeps its state and onInit is not run again.
        if (savedInstanceState == null) {
            viewModel.onInit()
        }
    }

    companion object {
        fun newInstance(arguments: SimplePlacePickerViewModel.Arguments) =
            SimplePlacePickerFragment().apply {
                putArguments(arguments)
            }
    }
}
