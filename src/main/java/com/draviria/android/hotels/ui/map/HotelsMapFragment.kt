/*
 * Shows hotels as labelled markers on a Mapbox map, with a snapping horizontal list of hotel cards
 * kept in step with the map through the view model. onViewCreated creates the child
 * SupportMapFragment, or finds it again after a restore, and loads a style asynchronously. Once
 * the style is ready, initializeMap registers the popup images, a GeoJSON source and a symbol
 * layer, and wires map features, camera focus events and map taps to the view model. initHotelList
 * binds the list: a settled scroll reports the visible card as clicked, and each change of
 * activeHotelId scrolls the list to the matching card. Navigation actions from the view model open
 * hotel detail in the host activity.
 */
package com.draviria.android.hotels.ui.map

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.toolbar.ToolbarFragment
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.exploredestination.domain.extension.toMapboxLatLng
import com.draviria.android.exploredestination.domain.helper.MapboxHelper
import com.draviria.android.hotels.ui.activity.HotelsContainerActivity
import com.draviria.android.hotels.ui.list.adapter.HotelsListAdapter
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.ImageContent
import com.mapbox.mapboxsdk.maps.ImageStretches
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.MapboxMapOptions
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.SupportMapFragment
import com.mapbox.mapboxsdk.style.expressions.Expression.color
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.literal
import com.mapbox.mapboxsdk.style.expressions.Expression.switchCase
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconTextFit
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentHotelsMapBinding
import com.evtevia.skypicker.extension.putArguments
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class HotelsMapFragment : ToolbarFragment<FragmentHotelsMapBinding>(R.layout.fragment_hotels_map) {

    companion object {
        /**
         * Arguments go into the fragment's bundle. The view model reads them as saved state, and
         * nestedViews reads them with a non-null assertion, so an instance built without this
         * factory fails there.
         */
        fun newInstance(arguments: HotelsMapViewModel.Arguments): HotelsMapFragment {
            val fragment = HotelsMapFragment()
            fragment.putArguments(arguments)
            return fragment
        }
    }

    private val mapboxHelper: MapboxHelper by inject()

    private val resourcesHelper: ResourcesHelper by inject()

    /**
     * LazyThreadSafetyMode.NONE skips synchronization. The state bundle falls back to an empty
     * Bundle when arguments are null, and the nested view models are passed as construction
     * parameters.
     */
    override val viewModel: HotelsMapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<HotelsMapViewModel>(null, { arguments ?: Bundle() }) {
            parametersOf(collectNestedViewModels())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before MapboxMapOptions and SupportMapFragment are created below, because both use
        // the Mapbox SDK.
        mapboxHelper.initializeMapboxIfNeeded()

        // On restore, reuse the map fragment kept by the child fragment manager.
        val mapFragment = if (savedInstanceState == null) {
            // With tilt and rotate gestures off, the map stays flat and north-up. The logo and
            // attribution move to the top end corner.
            val options = MapboxMapOptions.createFromAttributes(requireContext())
                .logoGravity(Gravity.TOP or Gravity.END)
                .attributionGravity(Gravity.TOP or Gravity.END)
                .tiltGesturesEnabled(false)
                .rotateGesturesEnabled(false)

            val arguments = viewModel.arguments
            // Only Place arguments set a starting camera, centred on the location at zoom 14. List
            // arguments keep the default camera from the options.
            if (arguments is HotelsMapViewModel.Arguments.Place) {
                val cameraPosition = CameraPosition.Builder()
                    .target(arguments.location.toMapboxLatLng())
                    .zoom(14.0)
                    .build()
                options.camera(cameraPosition)
            }
            val mapFragment = SupportMapFragment.newInstance(options)
            childFragmentManager
                .beginTransaction()
                .add(R.id.map_container, mapFragment)
                .commit()
            mapFragment
        } else {
            // The cast expects the child fragment restored in map_container to be the
            // SupportMapFragment added on first creation.
            childFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment
        }

        // The map and its style load asynchronously, so every map listener and observer is
        // registered in initializeMap after the style is ready, not here.
        mapFragment.getMapAsync { mapboxMap: MapboxMap ->
            val style = Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11")
            mapboxMap.setStyle(style) { mapStyle ->
                initializeMap(mapboxMap = mapboxMap, mapStyle = mapStyle)
            }
        }

        binding.header.isVisible = viewModel.mode == HotelsMapViewModel.Mode.LIST
        initHotelList()
    }

    private fun initHotelList() {
        // A tap on a card opens hotel detail, while scrolling to a card only selects it.
        val adapter = HotelsListAdapter(resourcesHelper, true) { hotel, _ ->
            viewModel.onHotelDetailClick(hotel)
        }

        val layoutManager = binding.hotels.layoutManager as LinearLayoutManager
        // With the snap helper, the list settles on one card at a time, so after idle the first
        // completely visible item is the card the user snapped to.
        PagerSnapHelper().attachToRecyclerView(binding.hotels)
        binding.hotels.adapter = adapter
        binding.hotels.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                // Only react once the list has settled.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // NO_POSITION is returned when no item is fully visible, for example when the list
                // is empty.
                if (firstItemPosition == RecyclerView.NO_POSITION) return
                val hotel = adapter.data[firstItemPosition]
                // The settled card becomes the active hotel. The activeHotelId observer then finds
                // it already visible and does not scroll again.
                viewModel.onHotelClick(hotel.id)
            }
        })

        viewModel.hotels.observe(viewLifecycleOwner) {
            adapter.data = it
        }

        viewModel.activeHotelId.observe(viewLifecycleOwner) {
            // Scroll to the active hotel unless it is already the visible item.
            val topmostVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            // getOrNull turns a position of -1, or one beyond the data, into null, which counts as
            // a mismatch and leads to a scroll.
            val topmostVisibleHotel = adapter.data.getOrNull(topmostVisiblePosition)
            if (topmostVisibleHotel?.id != it) {
                // indexOfFirst gives -1 when the id is absent. For example, with three hotels and
                // no match, -1 is coerced to 0 and the list scrolls to the first card.
                val position = adapter.data.indexOfFirst { hotel -> hotel.id == it }
                binding.hotels.scrollToPosition(position.coerceAtLeast(0))
            }
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    internal fun initializeMap(mapboxMap: MapboxMap, mapStyle: Style) {
        // Registers the two named stretchable backgrounds that the layer's iconImage expression
        // chooses between.
        initImage(mapStyle, "popup-bg", R.drawable.map_popup)
        initImage(mapStyle, "popup-active-bg", R.drawable.map_popup_active)

        val source = GeoJsonSource("hotels.source")
        // Each feature supplies its text from "label" and its styling from the boolean
        // "isSelected": selected features get white text on the active popup, others black text on
        // the plain popup. ICON_TEXT_FIT_BOTH sizes the icon around the text using the stretch
        // zones from initImage. With overlap disallowed, Mapbox hides labels that collide.
        val layer = SymbolLayer("hotels.layer", source.id).withProperties(
            textField(get("label")),
            textColor(
                switchCase(
                    get("isSelected"),
                    color(ContextCompat.getColor(requireContext(), R.color.white)),
                    color(ContextCompat.getColor(requireContext(), R.color.black))
                )
            ),
            iconImage(
                switchCase(
                    get("isSelected"),
                    literal("popup-active-bg"),
                    literal("popup-bg")
                )
            ),
            textAllowOverlap(false),
            iconAllowOverlap(false),
            iconTextFit(Property.ICON_TEXT_FIT_BOTH)
        )
        mapStyle.addLayer(layer)
        mapStyle.addSource(source)

        // Each emission replaces the whole GeoJSON content of the source.
        viewModel.mapFeatures.observe(viewLifecycleOwner) {
            source.setGeoJson(it)
        }

        // Collection runs in the view lifecycle scope and ends with it. Each emitted camera
        // position is animated to.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mapFocusEvent.collect {
                mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(it))
            }
        }

        // Converts the tapped coordinate to a screen pixel and queries only this layer's rendered
        // features there. The first result's "id" string is reported, and returning true consumes
        // the click even when no hotel was hit.
        mapboxMap.addOnMapClickListener { point ->
            val pixel = mapboxMap.projection.toScreenLocation(point)
            val features = mapboxMap.queryRenderedFeatures(pixel, layer.id)
            val hotelId = features.firstOrNull()?.getStringProperty("id")
            hotelId?.let { viewModel.onHotelClick(it) }
            true
        }
    }

    /**
     * List arguments expose the header as a nested view; Place arguments expose none. The non-null
     * assertion throws if the fragment has no arguments.
     */
    override val nestedViews: List<ViewGroup> get() {
        return when (requireArguments().getArguments<HotelsMapViewModel.Arguments>()!!) {
            is HotelsMapViewModel.Arguments.List -> listOf(binding.header)
            is HotelsMapViewModel.Arguments.Place -> emptyList()
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast assumes the view model emits only its own NavigationAction type. DetailAction
        // is the only case handled.
        val action = baseAction as HotelsMapViewModel.NavigationAction
        when (action) {
            is HotelsMapViewModel.NavigationAction.DetailAction -> {
                // Requires the host activity to be HotelsContainerActivity, and passes false as
                // the third argument.
                val activity = requireActivity() as HotelsContainerActivity
                activity.showHotelDetail(
                    action.hotelId,
                    action.title,
                    false
                )
            }
        }
    }

    private fun initImage(mapStyle: Style, name: String, drawable: Int) {
        val drawableCompat = ContextCompat.getDrawable(requireContext(), drawable)!!
        val bitmap = drawableCompat.toBitmap()

        // Stretch points are given against a drawable 93 wide and rescaled to the real bitmap
        // width. For example, a width of 186 gives a scale of 2 and margins of 16, 82, 104, 170,
        // 12 and 52, truncated to whole pixels.
        val dpScale = bitmap.width / 93f
        val margin = listOf(
            8f, // horizontal 1
            41f, // horizontal 2
            52f, // horizontal 3
            85f, // horizontal 4
            6f, // vertical 1
            26f // vertical 2
        )
            .map { pixel -> (pixel * dpScale).toInt().toFloat() }


        // Two horizontal stretch ranges and one vertical range let the popup grow to fit its label
        // while the parts between the ranges keep their shape. The content box spans from the
        // first horizontal and first vertical points to the last of each.
        mapStyle.addImage(
            name,
            bitmap,
            listOf(ImageStretches(margin[0], margin[1]), ImageStretches(margin[2], margin[3])),
            listOf(ImageStretches(margin[4], margin[5])),
            ImageContent(margin[0], margin[4], margin[3], margin[5])
        )
    }
}
