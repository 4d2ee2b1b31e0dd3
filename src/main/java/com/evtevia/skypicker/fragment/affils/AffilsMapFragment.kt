/*
 * Shows a map screen where the user picks a pickup point, a drop-off point or both, plus a pickup
 * time, and works as the passive view of AffilsMapViewModel. User input flows one way and drawing
 * flows back. Map taps, search text, field focus, toolbar button taps and time-tab selections go
 * to the view model. The view model then calls the IAffilsMapView methods here to draw markers,
 * move the camera, show or hide the hints list, time picker and buttons, and finally hand the
 * result to the hosting activity. The embedded map view gets every lifecycle callback forwarded to
 * it. Calls that need the map do nothing until onMapReady assigns it.
 */
package com.evtevia.skypicker.fragment.affils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import com.google.maps.android.ui.IconGenerator
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.util.Permissions
import com.draviria.android.util.widget.DelayedTextWatcher
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.AddressHintsAdapter
import com.evtevia.skypicker.adapter.decorator.DividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentAffilsMapBinding
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.fragment.base.ToolbarFragment
import com.evtevia.skypicker.model.affils.Address
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel
import com.evtevia.skypicker.viewmodel.affils.IAffilsMapView

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import org.joda.time.LocalDateTime
import org.koin.android.ext.android.inject

class AffilsMapFragment : ToolbarFragment<IAffilsMapView, AffilsMapViewModel, FragmentAffilsMapBinding>(),
        IAffilsMapView {

    private val localesHelper: LocalesHelper by inject()
    private val resourcesHelper: ResourcesHelper by inject()
    private val networkHelper: NetworkHelper by inject()
    private val unitsHelper: UnitsHelper by inject()

    /**
     * These toolbar views come from their own layout, not from the binding, and live inside the
     * options menu's custom action view.
     */
    private lateinit var toolbarContentContainer: ViewGroup
    private lateinit var inputTextView: TextView
    private lateinit var inputEditText: EditText
    private lateinit var confirmImageView: ImageView
    private lateinit var cancelImageView: ImageView

    /**
     * Kept as a field so setAddress can detach and reattach the same watcher instance.
     */
    private lateinit var inputTextWatcher: TextWatcher
    private lateinit var hintsAdapter: AddressHintsAdapter
    /**
     * Created in onViewCreated and handed, with mapIconTextView, to every AffilsMapPlace.
     * mapIconTextView sits inside the generator's content view.
     */
    private lateinit var mapIconGenerator: IconGenerator
    private lateinit var mapIconTextView: TextView

    /**
     * The current A and B places. Each show call removes the previous one before creating a new
     * one, so at most one of each is tracked.
     */
    private var fromPlace: AffilsMapPlace? = null
    private var toPlace: AffilsMapPlace? = null
    /**
     * Used only in single-point pickup mode, in place of fromPlace.
     */
    private var marker: Marker? = null

    /**
     * Stays null until onMapReady, and every use goes through a safe call, so map drawing
     * requested earlier is dropped.
     */
    internal var map: GoogleMap? = null

    override fun getViewModelBindingConfig() =
            ViewModelBindingConfig(R.layout.fragment_affils_map, requireContext())

    /**
     * Order matters. Toolbar content must be inflated and hintsAdapter created before setupViews,
     * because setupViews wires listeners onto those views and attaches the adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        inflateAffilsMapToolbarContent()
        inflateHelp()
        hintsAdapter = AddressHintsAdapter(requireContext(), resourcesHelper, networkHelper, localesHelper, viewModel)
        setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view needs onCreate, with the saved state, before getMapAsync is called in
        // setupMap.
        binding.pickupMap.onCreate(savedInstanceState)
        setupMap()
        initMapIconGenerator()
    }

    override fun onResume() {
        super.onResume()
        binding.pickupMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.pickupMap.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.pickupMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.pickupMap.onStop()
    }

    override fun onDestroyView() {
        // The map is destroyed before super.onDestroyView, while the binding is still in use.
        binding.pickupMap.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.pickupMap.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.pickupMap.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The menu is cleared so only the single custom item inflated next remains, and it carries
        // the toolbar content as its action view.
        menu.clear()
        inflater.inflate(R.menu.menu_custom_view, menu)

        val menuItem = menu.findItem(R.id.action_custom_view)
        menuItem.actionView = null
        menuItem.actionView = toolbarContentContainer
    }

    override fun setCameraToInitPosition(position: GeoPoint) {
        // The initial position uses a fixed zoom of 12, while the show calls later re-centre at
        // whatever zoom the user has.
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(position.toLatLng(), 12f))
    }

    override fun setupTimePickerTitle() {
        binding.pickerTextView.setText(R.string.mobile_transfers_pickup_time)
        binding.pickerSubtextView.setText(R.string.mobile_transfers_until_departure)
    }

    /**
     * Rebuilds all tabs from scratch. Each tab's tag holds its LocalDateTime, which onTabSelected
     * reads back along with the tab position. TabLayout selects the first tab added to an empty
     * layout, so with three times and defaultPickedIndex 1 the listener first reports index 0,
     * then index 1.
     */
    override fun setupTimePicker(times: List<Pair<LocalDateTime, Int>>, defaultPickedIndex: Int) {
        binding.timePickerTabLayout.removeAllTabs()

        var index = 0

        times.forEach {
            val tab = binding.timePickerTabLayout.newTab()
            tab.tag = it.first

            val tabLayout = LayoutInflater.from(activity).inflate(R.layout.item_landing_time_picker, null)
            tab.customView = tabLayout

            binding.timePickerTabLayout.addTab(tab)

            if (defaultPickedIndex == index) {
                tab.select()
            }

            val pickupTimeTextView = tabLayout.findViewById<TextView>(R.id.pickup_time)!!
            pickupTimeTextView.text = unitsHelper.formatTime(it.first.millis.toLocalDateTime(),
                    UnitsHelper.TimeOutput.TIME)

            val departureTimeTextView = tabLayout.findViewById<TextView>(R.id.to_departure)!!
            // The Int half of the pair fills the format argument of the hours string for this tab.
            val departureTime = String.format(resourcesHelper.getString(R.string.mobile_common_duration_hours_parentheses), it.second)
            departureTimeTextView.text = departureTime

            index++
        }
    }

    override fun setRecentHints(recentSearches: List<Address>) {
        hintsAdapter.setRecentSearches(recentSearches)
    }

    override fun hideTimePicker() {
        val view = binding.timePicker

        // The early return stops the slide animation from replaying when the picker is already
        // hidden.
        if (view.visibility == View.GONE) {
            return
        }

        val animation = resourcesHelper.getAnimation(R.anim.slide_out_up)
        binding.timePicker.startAnimation(animation)

        view.visibility = View.GONE
    }

    override fun showTimePicker() {
        val view = binding.timePicker

        // The same guard as hideTimePicker. Visibility is set before the slide-in starts so the
        // animation is seen.
        if (view.visibility == View.VISIBLE) {
            return
        }

        view.visibility = View.VISIBLE

        val animation = resourcesHelper.getAnimation(R.anim.slide_in_up)
        binding.timePicker.startAnimation(animation)
    }

    override fun setAddress(address: String) {
        // The watcher is detached while text is set from code, so the new address does not reach
        // onSearchTextChanged or filter the hints. Clearing focus does not call onSearchStart,
        // which only fires on gaining focus.
        inputEditText.removeTextChangedListener(inputTextWatcher)
        inputEditText.setText(address)
        inputEditText.addTextChangedListener(inputTextWatcher)

        inputEditText.clearFocus()
    }

    override fun showPickupPosition(position: GeoPoint) {
        val latLng = position.toLatLng()

        val mode = viewModel.mode

        // Single-point pickup mode uses a plain marker. Every other mode draws a labelled A place
        // coloured product_normal.
        if (mode.isSinglePointSelection && mode.isPickupPrimaryAction) {
            marker?.remove()

            val markerOptions = MarkerOptions()
            markerOptions.position(latLng)
            marker = map?.addMarker(markerOptions)
        } else {
            fromPlace?.removeFromMap()

            fromPlace = AffilsMapPlace(resourcesHelper, latLng, mapIconGenerator, mapIconTextView)
            fromPlace?.setFrom(true, R.color.product_normal, R.string.ic_location_a)
            fromPlace?.addToMap(map)
        }

        // Keeps the current zoom and only re-centres on the new point.
        map?.let {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, it.cameraPosition.zoom)
            it.animateCamera(cameraUpdate)
        }
    }

    override fun showDropoffPosition(position: GeoPoint) {
        val latLng = position.toLatLng()

        // The previous B place is removed first so only one drop-off marker stays on the map.
        toPlace?.removeFromMap()

        toPlace = AffilsMapPlace(resourcesHelper, latLng, mapIconGenerator, mapIconTextView)
        toPlace?.setTo(true, R.color.orange_normal, R.string.ic_location_b)
        toPlace?.addToMap(map)

        map?.let {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, it.cameraPosition.zoom)
            it.animateCamera(cameraUpdate)
        }
    }

    override fun clearPosition() {
        // Removes every marker from the map. The fromPlace, toPlace and marker fields keep their
        // current values.
        map?.clear()
    }

    override fun addMyHint(hint: Address) {
        hintsAdapter.addMyAddress(hint)
    }

    override fun hideSearchHints() {
        // The hints list uses the same skip-if-already-hidden and animate-then-hide order as the
        // time picker.
        val view = binding.hintsRecyclerView

        if (view.visibility == View.GONE) {
            return
        }

        val animation = resourcesHelper.getAnimation(R.anim.slide_out_up)
        binding.hintsRecyclerView.startAnimation(animation)

        view.visibility = View.GONE
    }

    override fun showSearchHints() {
        val view = binding.hintsRecyclerView

        if (view.visibility == View.VISIBLE) {
            return
        }

        view.visibility = View.VISIBLE

        val animation = resourcesHelper.getAnimation(R.anim.slide_in_up)
        binding.hintsRecyclerView.startAnimation(animation)
    }

    /**
     * Across these three methods at most one of the confirm and cancel buttons is visible.
     */
    override fun hideButtons() {
        confirmImageView.visibility = View.GONE
        cancelImageView.visibility = View.GONE
    }

    override fun showConfirmButton() {
        confirmImageView.visibility = View.VISIBLE
        cancelImageView.visibility = View.GONE
    }

    override fun showCancelButton() {
        confirmImageView.visibility = View.GONE
        cancelImageView.visibility = View.VISIBLE
    }

    /**
     * Puts the result under the key affils_map_result with RESULT_OK and closes the activity.
     * Nothing happens if the fragment has no activity.
     */
    override fun finishAndReturnAddress(result: AffilsMapViewModel.Result) {
        activity?.let {
            val data = Intent()
            data.putExtra("affils_map_result", result)
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }

    private fun initMapIconGenerator() {
        mapIconGenerator = IconGenerator(requireContext())
        // A null background means only the inflated place layout is drawn into the icon bitmap.
        mapIconGenerator.setBackground(null)

        val view = layoutInflater.inflate(R.layout.affils_map_place, null)
        mapIconTextView = view.findViewById(R.id.affils_map_location_icon)!!
        mapIconGenerator.setContentView(view)
    }

    private fun inflateAffilsMapToolbarContent() {
        // Inflated with no parent because it is attached later as the menu item's action view.
        toolbarContentContainer = layoutInflater.inflate(R.layout.toolbar_content_affils_map, null) as ViewGroup
        inputTextView = toolbarContentContainer.findViewById(R.id.input_text_view)!!
        inputEditText = toolbarContentContainer.findViewById(R.id.input_edit_text)!!
        confirmImageView = toolbarContentContainer.findViewById(R.id.confirm_image_view)!!
        cancelImageView = toolbarContentContainer.findViewById(R.id.cancel_image_view)!!

        inputEditText.hint = resourcesHelper.getString(R.string.mobile_transfers_map_hint)
    }

    private fun inflateHelp() {
        val inflater = LayoutInflater.from(activity)
        val mode = viewModel.mode
        // Three cases: not single-point shows the from-to help; single-point with pickup as the
        // primary action shows from-only; otherwise to-only.
        val layout = if (!mode.isSinglePointSelection) R.layout.layout_map_help_from_to
        else if (mode.isPickupPrimaryAction) R.layout.layout_map_help_from_only
        else R.layout.layout_map_help_to_only

        // The chosen help layout is inflated straight into helpContainer.
        inflater.inflate(layout, binding.helpContainer)
    }

    private fun setupViews() {
        // The field label follows the primary action, either pickup or drop-off.
        if (viewModel.mode.isPickupPrimaryAction) {
            inputTextView.setText(R.string.form_search_from)
        } else {
            inputTextView.setText(R.string.form_search_to)
        }

        // Each text change goes both to the view model and to the adapter's filter, so the hints
        // list narrows by the same text.
        inputTextWatcher = object : DelayedTextWatcher(300) {
            override fun onTextChanged(text: String) {
                viewModel.onSearchTextChanged(text)
                hintsAdapter.filter.filter(text)
            }
        }
        inputEditText.addTextChangedListener(inputTextWatcher)

        // Only gaining focus is reported; losing focus is ignored.
        inputEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewModel.onSearchStart()
            }
        }

        confirmImageView.setOnClickListener { viewModel.onConfirmClick() }
        cancelImageView.setOnClickListener { viewModel.onCancelClick() }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.hintsRecyclerView.layoutManager = linearLayoutManager
        binding.hintsRecyclerView.adapter = hintsAdapter
        // The 1dp divider between hints is converted to whole pixels.
        binding.hintsRecyclerView.addItemDecoration(DividerItemDecoration(resourcesHelper.dpToPxRounded(1)))

        binding.timePickerTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselecting a tab is ignored. Only a new selection sends the tab's time and index to
            // the view model.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.onTimeSelected(tab.tag as LocalDateTime, tab.position)
            }
        })
    }

    /**
     * Lint cannot see the permission checks done through the Permissions helper, so the
     * missing-permission warning is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private fun setupMap() {
        binding.pickupMap.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                map = googleMap

                map?.let {
                    val uiSettings = it.uiSettings
                    uiSettings.isMyLocationButtonEnabled = true
                    uiSettings.isAllGesturesEnabled = true
                    uiSettings.isCompassEnabled = true
                    uiSettings.isRotateGesturesEnabled = false
                    uiSettings.isTiltGesturesEnabled = false

                    val context = requireContext()

                    // The my-location layer turns on if either fine or coarse location is granted;
                    // otherwise it stays off.
                    if (Permissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        it.isMyLocationEnabled = true
                    } else if (Permissions.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        it.isMyLocationEnabled = true
                    }

                    // A GooglePlayServicesNotAvailableException from initialization is caught and
                    // ignored, so the map setup carries on.
                    try {
                        MapsInitializer.initialize(requireContext())
                    } catch (exception: GooglePlayServicesNotAvailableException) {

                    }

                    // Returning true consumes the click, so the map's default marker behaviour
                    // such as the info window and camera move does not happen.
                    it.setOnMarkerClickListener {
                        true // disable marker clicking
                    }

                    // Inside these listeners `it` is the tapped LatLng, not the map. Taps and long
                    // presses are reported as separate events.
                    it.setOnMapClickListener {
                        val geoPoint = GeoPoint.from(it)
                        viewModel.onMapClicked(geoPoint)
                    }

                    it.setOnMapLongClickListener {
                        val geoPoint = GeoPoint.from(it)
                        viewModel.onMapLongClicked(geoPoint)
                    }
                }

                // Called after map is assigned and configured, so drawing the view model requests
                // in response can reach the map.
                viewModel.onMapLoaded()
            }
        })
    }

    companion object {

        /**
         * Builds the fragment with the view model's Arguments stored through putArguments.
         */
        fun newInstance(arguments: AffilsMapViewModel.Arguments): AffilsMapFragment {
            val fragment = AffilsMapFragment()
            fragment.putArguments(arguments)
            return fragment
        }
    }
}
