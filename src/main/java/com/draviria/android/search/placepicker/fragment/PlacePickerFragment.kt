/*
 * Shows a full-screen place picker: typed text drives a search, results fill a list, and chosen
 * places appear as checkable chips. After the view is created, it wires up the list, observers and
 * listeners and calls the view model's setup. Only when the entry animation ends does it focus the
 * input, show the keyboard and call load. User actions from the adapter, chips, text field and key
 * presses go to the view model, which sends back visual state and one-off events through
 * observers. The fragment keeps only the last chip list, so an unchanged selection does not
 * rebuild the chips.
 */
package com.draviria.android.search.placepicker.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.jakewharton.rxbinding2.widget.RxTextView
import com.draviria.android.architecture.view.BaseActivity
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.placepicker.adapter.PlacePickerAdapter
import com.draviria.android.search.placepicker.model.PlacePickerEvent
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel
import com.draviria.android.search.placepicker.viewmodel.PlacePickerVisual
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlayPlacePickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.showKeyboard
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.widget.ObservableEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class PlacePickerFragment : PickerBaseFragment<FragmentOverlayPlacePickerBinding>(R.layout.fragment_overlay_place_picker) {

    companion object {

        /**
         * The stored arguments become the bundle that the view model below reads as its state.
         */
        fun newInstance(arguments: PlacePickerViewModel.Arguments): PlacePickerFragment =
            PlacePickerFragment().apply { putArguments(arguments) }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these properties must first be read from a
     * single thread, here the main thread.
     */
    override val viewModel: PlacePickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty bundle when the fragment was created without arguments.
        getStateViewModel<PlacePickerViewModel>(null, { arguments ?: Bundle() })
    }

    private val locationHelper: LocationHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<LocationHelper>()
    }

    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE)  {
        getKoin().get<ResourcesHelper>()
    }

    /**
     * First read in setupViews, so the activity must already be attached. Each listener forwards
     * the adapter action straight to the view model, and the second argument of selectedListener
     * is ignored.
     */
    private val placePickerAdapter: PlacePickerAdapter by lazy {
        PlacePickerAdapter(requireActivity(), resourcesHelper).apply {
            selectedListener = { place, _ -> viewModel.onPlaceSelected(place) }
            onAddedListener = { place -> viewModel.onPlaceAddedToSelected(place) }
            onMultipleAddedListener = { places -> viewModel.onPlacesAddedToSelected(places) }
            onRemovedListener = { travelPlace -> viewModel.onPlaceRemovedFromSelected(travelPlace) }
            onMultipleRemovedListener = { places -> viewModel.onPlacesRemovedFromSelected(places) }
        }
    }

    /**
     * Compared by list equality, so an identical selection skips the chip rebuild.
     */
    private var lastSelectedPlaces: List<PlacePickerVisual.SelectedPlace> = emptyList()

    override val isFullScreen: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
        setupListeners()

        viewModel.setup()
        // Focus, keyboard, button animation and load all wait for the entry animation, so load
        // always runs after setup.
        doOnViewAnimatedIn {
            binding.inputText.apply {
                requestFocus()
                showKeyboard(this)
            }

            animateButtons(binding.buttonClose, binding.buttonSave, binding.layout)

            viewModel.load()
        }
    }

    private fun setupObservers() {
        viewModel.pickerVisual.observe(viewLifecycleOwner) { visual ->
            showAvailablePlaces(visual)
            showSelectedPlaces(visual.selectedPlaces)
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                PlacePickerEvent.AskForLocationPermission -> askForLocationPermission()
                PlacePickerEvent.ClearInput -> clearInput()
            }
        }
    }

    private fun askForLocationPermission() {
        // launchWhenStarted pauses the request while the fragment is below STARTED, and take(1)
        // ends collection after the first result, so the view model gets one answer per request.
        lifecycleScope.launchWhenStarted {
            locationHelper.requestLocationPermissions(this@PlacePickerFragment)
                .asFlow()
                .take(1)
                .collect { isGranted -> viewModel.onLocationPermissionResult(isGranted) }
        }
    }

    private fun clearInput() {
        // This change still passes through the text pipeline, so after the debounce the view model
        // receives an empty query, unless the last emitted value was already empty.
        binding.inputText.setText("")
    }

    private fun showAvailablePlaces(visual: PlacePickerVisual) {
        placePickerAdapter.items = visual.items
        // Posting defers the scroll until after the current frame's work, so it applies to the
        // newly set items.
        if (visual.isResetScroll) {
            binding.recyclerPlaces.apply {
                post {
                    scrollToPosition(0)
                }
            }
        }
    }

    private fun showSelectedPlaces(selectedPlaces: List<PlacePickerVisual.SelectedPlace>) {
        // A visual that changes only the available items leaves the chips untouched.
        if (selectedPlaces == lastSelectedPlaces) {
            return
        }

        lastSelectedPlaces = selectedPlaces

        // Chips are fully rebuilt rather than diffed.
        binding.chipGroup.removeAllViews()

        val chips: List<Chip> = selectedPlaces.map { createChip(it) }
        chips.forEach {
            binding.chipGroup.addView(it)

            // Each chip posts a scroll to the right end so the newest chip is visible. The STARTED
            // check skips the scroll if the fragment stopped before the post ran.
            binding.chipHorizontalScrollView.post {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    binding.chipHorizontalScrollView.fullScroll(View.FOCUS_RIGHT)
                }
            }
        }
    }

    private fun createChip(selectedPlace: PlacePickerVisual.SelectedPlace): Chip {
        return (layoutInflater.inflate(R.layout.chip_place_picker, binding.chipGroup, false) as Chip)
            .apply {
                // The checked listener casts this tag back to String, so the id must be a String.
                tag = selectedPlace.id
                text = selectedPlace.title
                // Set before the listener is attached, so the initial state is not reported back
                // to the view model.
                isChecked = selectedPlace.isChecked

                setOnCheckedChangeListener { compoundButton, isChecked ->
                    viewModel.onPlaceCheckedChange(compoundButton.tag as String, isChecked)

                    if (isChecked) {
                        showKeyboard(binding.inputText)
                    }
                }
            }
    }

    private fun setupViews() {
        binding.recyclerPlaces.apply {
            adapter = placePickerAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Item animations are off, so list updates appear at once.
            itemAnimator = null
        }
    }

    private fun setupListeners() {
        // Ignores the text present at subscription. The font updates on every keystroke, before
        // the debounce. Typing "pr" then "pra" within 300 ms emits only "pra", and a repeated
        // value is dropped. The debounce emits off the main thread, hence observeOn.
        // storeDisposable ties the subscription to this fragment.
        RxTextView.afterTextChangeEvents(binding.inputText)
            .skipInitialValue()
            .map { it.editable().toString() }
            .doOnNext(::updateInputTextFont)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.onSearchTextChanged(it) }
            .storeDisposable(this)

        binding.inputText.onKeyListener = object : ObservableEditText.OnKeyListener {
            override fun onKeyDown(event: KeyEvent): Boolean {
                // Only backspace is handled, and the view model's return value decides whether the
                // key event is consumed.
                return when (event.keyCode) {
                    KeyEvent.KEYCODE_DEL -> viewModel.onBackspaceKeyPressed()
                    else -> false
                }
            }
        }

        // Keep the keyboard open while the selected chips are being scrolled
        binding.chipHorizontalScrollView.addOnScrollChangedListener { _, _, _, _ ->
            (activity as? BaseActivity<*>)?.inhibitKeyboardHiding(500L)
        }
    }

    /**
     * Bold while the field has text, medium when it is empty.
     */
    private fun updateInputTextFont(charSequence: CharSequence) {
        binding.inputText.typeface = if (charSequence.isNotEmpty()) {
            resourcesHelper.boldFont
        } else {
            resourcesHelper.mediumFont
        }
    }
}
