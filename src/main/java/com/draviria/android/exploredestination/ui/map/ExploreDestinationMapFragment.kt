/*
 * Hosts a Mapbox map inside a child fragment and draws the view model's places as GeoJSON
 * features, with a paging card list and a category filter list under it. Nothing on the map is
 * wired until the map is ready and its style has loaded; initializeMap then adds the "poi_source"
 * source and three layers that read from it, restores or records the camera projection, and
 * registers listeners and LiveData observers. Selection flows both ways. A map tap or a settled
 * card swipe goes to the view model, and its selectedPlace update shows or hides the list, scrolls
 * it and replays the glow animation. Camera moves are debounced and only stored back when the view
 * has shifted far enough.
 */
package com.draviria.android.exploredestination.ui.map

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.exploredestination.domain.extension.toMapboxLatLng
import com.draviria.android.exploredestination.domain.extension.toMapboxLatLngBounds
import com.draviria.android.exploredestination.domain.factory.ExploreDestinationFactory
import com.draviria.android.exploredestination.domain.helper.ExploreDestinationNavigationHelper
import com.draviria.android.exploredestination.domain.helper.MapboxHelper
import com.draviria.android.exploredestination.ui.list.adapter.ExploreDestinationCategoryAdapter
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction
import com.draviria.android.exploredestination.ui.map.adapter.ExploreDestinationMapAdapter
import com.draviria.android.exploredestination.ui.map.model.ExploreDestinationMapPlace
import com.draviria.android.exploredestination.ui.map.model.ProjectionInfo
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.SupportMapFragment
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleRadius
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentExploreDestinationMapBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import com.draviria.android.architecture.extension.getActivityScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.LazyThreadSafetyMode

class ExploreDestinationMapFragment : TabNavigationFragment<FragmentExploreDestinationMapBinding>(
    R.layout.fragment_explore_destination_map
) {
    companion object {
        fun newInstance(arguments: ExploreDestinationMapViewModel.Arguments): ExploreDestinationMapFragment =
            ExploreDestinationMapFragment().apply { putArguments(arguments) }
    }

    /**
     * Built on first access with the fragment's arguments as the saved-state defaults, or an empty
     * Bundle when there are none.
     */
    override val viewModel: ExploreDestinationMapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<ExploreDestinationMapViewModel>(null, { arguments ?: Bundle() })
    }

    private val imageHelper: ImageHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ImageHelper>() }

    private val mapboxHelper: MapboxHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<MapboxHelper>() }

    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ResourcesHelper>() }

    private val visualFactory: ExploreDestinationFactory by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ExploreDestinationFactory>() }

    // resolved from the activity scope on every access
    private val navigationHelper: ExploreDestinationNavigationHelper by object :
        ReadOnlyProperty<Any, ExploreDestinationNavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ExploreDestinationNavigationHelper =
            getActivityScope().get<ExploreDestinationNavigationHelper>()
    }

    private val itemsAdapter: ExploreDestinationMapAdapter by lazy { ExploreDestinationMapAdapter() }

    private val categoriesAdapter: ExploreDestinationCategoryAdapter by lazy {
        ExploreDestinationCategoryAdapter { viewModel.onCategorySelected(it) }
    }

    /**
     * Stays null until the style has loaded. Before that, loadMapFeatures has nowhere to put
     * features, so its setGeoJson call is skipped.
     */
    private var geoJsonSource: GeoJsonSource? = null

    /**
     * Created as a side effect of building the glow layer, so it is null until the style loads;
     * selectPlace only calls it through safe calls.
     */
    private var selectedPoiAnimator: ValueAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map fragment has to exist before setupMap can ask it for the map. The two lists only
        // need the binding, so they are ready before the map finishes loading.
        val mapFragment = setupMapFragment()
        setupMap(mapFragment)
        setupList()
        setupCategories()
    }

    /**
     * Sets the toolbar title each time the options menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        toolbarHelper.setTitle(R.string.mobile_destination_discovery_map)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Any action that is not an ExploreDestinationNavigationAction is passed on to super.
        when (val action = baseAction as? ExploreDestinationNavigationAction) {
            is ExploreDestinationNavigationAction.ExploreDestinationDetailAction -> {
                navigationHelper.showDetail(action.placeId, action.routeId) }
            else -> super.onNavigationAction(baseAction)
        }
    }

    private fun setupMapFragment(): SupportMapFragment {
        // On recreation the child fragment manager brings back the earlier map fragment. A new one
        // is created only when none is found, starting its camera at the location from the
        // arguments.
        val existingFragment: SupportMapFragment? = childFragmentManager.findFragmentById(R.id.map_container)
            as? SupportMapFragment

        return when {
            existingFragment == null -> {
                val cameraPosition = mapboxHelper.getBasicStreetMapOptions(viewModel.arguments.location.toMapboxLatLng())
                SupportMapFragment.newInstance(cameraPosition).also {
                    childFragmentManager.beginTransaction().replace(R.id.map_container, it).commit()
                }
            }
            else -> existingFragment
        }
    }

    private fun setupMap(mapFragment: SupportMapFragment) {
        // Both callbacks run asynchronously. initializeMap only runs after the map exists and the
        // style has finished loading, which is what addSource, addLayer and addImage need.
        mapFragment.getMapAsync { mapBoxMap ->
            mapBoxMap.setStyle(Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11")) { style ->
                initializeMap(mapBoxMap, style)
            }
        }
    }

    /**
     * Layers name "poi_source", so the source is added first. The stack then runs: normal markers,
     * the glow circle above them, and the selected icon above the glow. That way a selected place
     * draws its icon over its own glow and over the other markers.
     */
    fun initializeMap(mapBoxMap: MapboxMap, mapStyle: Style) {
        with(mapBoxMap) {
            setMinZoomPreference(3.0)

            mapStyle.addSource(createMarkersSource())
            mapStyle.addLayer(createMarkersLayer())

            // addLayerAbove looks up the sibling layer by id, so "poi_layer_id" has to be added
            // first. The same holds for the glow layer before the selected layer on the next line.
            mapStyle.addLayerAbove(createSelectedMarkerGlowLayer(), "poi_layer_id")
            mapStyle.addLayerAbove(createSelectedMarkerLayer(), "poi_selected_layer_glow_id")

            // With no stored projection, this is the first load, so the current view is recorded.
            // Otherwise the stored center and zoom are restored, for example after the view is
            // recreated, since the view model outlives it.
            val projection = viewModel.projection
            when (projection) {
                null -> viewModel.projection = ProjectionInfo.from(this)
                else -> {
                    val zoomedCamera = CameraUpdate {
                        val cameraPositionBuilder = CameraPosition.Builder()
                            .target(projection.getCenterPoint().toMapboxLatLng())

                        cameraPositionBuilder.zoom(projection.zoomLevel)

                        cameraPositionBuilder.build()
                    }
                    moveCamera(zoomedCamera)
                }
            }

            // Listeners and observers are registered only here, so no LiveData value can reach the
            // map before its source, layers and images exist.
            setupListeners(this)
            setupObservers(this, mapStyle)
        }
    }

    private fun setupListeners(map: MapboxMap) {
        // The same object is registered as both idle and move listener, so that movement cancels a
        // pending idle callback.
        val cameraIdleListener = object : OnCameraReallyIdleListener(250L) {
            override fun onCameraReallyIdle() {
                updateMapProjection(ProjectionInfo.from(map))
            }
        }

        map.addOnCameraIdleListener(cameraIdleListener)
        map.addOnCameraMoveListener(cameraIdleListener)
        // The selected layer is checked first. Tapping the already selected marker deselects it,
        // tapping any other marker selects it by feature id, and tapping empty map deselects.
        // Returning true consumes the click.
        map.addOnMapClickListener { latLng ->
            val screenPoint = map.projection.toScreenLocation(latLng)
            val clickedItem = map.queryRenderedFeatures(screenPoint, "poi_layer_id").firstOrNull()

            val clickedSelectedItem = map.queryRenderedFeatures(
                screenPoint,
                "poi_selected_layer_id"
            ).firstOrNull()

            when {
                clickedSelectedItem != null -> viewModel.onPlaceDeselected()
                clickedItem != null -> viewModel.onPlaceSelected(clickedItem.id())
                else -> viewModel.onPlaceDeselected()
            }

            true
        }

        itemsAdapter.clickCallback = { viewModel.onDetailClicked(it) }
    }

    private fun setupObservers(map: MapboxMap, mapStyle: Style) {
        // Registers two images per category, under its name and under name + "-small". The symbol
        // layers take their icon name from each feature's "image" property, so these images are
        // what those names resolve to.
        viewModel.categories.observe(viewLifecycleOwner, Observer {
            it.forEach { category ->
                val categoryId = category.category.name
                val marker = visualFactory.createCategoryMarkerLarge(category)
                mapStyle.addImage(categoryId, marker)

                val smallMarker = visualFactory.createCategoryMarkerSmall(category)
                mapStyle.addImage("$categoryId-small", smallMarker)
            }
        })

        // A new place list replaces both the cards and the map features.
        viewModel.places.observe(viewLifecycleOwner, Observer {
            itemsAdapter.setPlaces(it)
            loadMapFeatures(map, it)
        })

        // A null selection hides the card list; a non-null one shows it before scrolling to the
        // matching card.
        viewModel.selectedPlace.observe(viewLifecycleOwner, Observer {
            when {
                it != null -> {
                    binding.poiRecyclerView.isVisible = true
                    selectPlace(it)
                }
                else -> binding.poiRecyclerView.isVisible = false
            }
        })

        viewModel.zoomEvents.observe(viewLifecycleOwner, Observer {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(it))
        })

        // A second observer on the same LiveData gives the cards a category-name-to-drawable map,
        // used as placeholders.
        viewModel.categories.observe(viewLifecycleOwner, Observer {
            val placeholders = it.associate { category ->
                category.category.name to resourcesHelper.getBitmapDrawable(visualFactory.createCategoryImage(category, true))
            }
            itemsAdapter.placeholders = placeholders
        })

        viewModel.filterCategories.observe(viewLifecycleOwner, Observer { categories ->
            categoriesAdapter.setCategories(categories)
        })
    }

    private fun selectPlace(mapPlace: ExploreDestinationMapPlace) {
        // A negative position means the place is not in the adapter, and then the list is left
        // where it is.
        val position = itemsAdapter.getItemPosition(mapPlace)
        if (position >= 0) {
            binding.poiRecyclerView.scrollToPosition(position)
        }

        val glowSize = mapPlace.glowSize
        // Replaces the animator's range on every selection. For example, a glowSize of 20 animates
        // the glow radius from 10 to 20.
        selectedPoiAnimator?.setFloatValues(glowSize / 2, glowSize)
        selectedPoiAnimator?.start()
    }

    private fun loadMapFeatures(map: MapboxMap, places: List<ExploreDestinationMapPlace>) {
        // The block waits until the view lifecycle is at least STARTED. Each addImageToMap
        // launches its own coroutine, so thumbnails can arrive after the features are shown;
        // setGeoJson replaces the whole feature collection each time.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            places.forEach { addImageToMap(map, it) }

            geoJsonSource?.setGeoJson(FeatureCollection.fromFeatures(places.map { place ->
                visualFactory.createFeatureFromPlace(place) }.toList()))
        }
    }

    private fun addImageToMap(map: MapboxMap, mapPlace: ExploreDestinationMapPlace) {
        // Places without an image get nothing here. The image is not fetched again when the style
        // already holds one under markerImageName.
        if (mapPlace.hasImage) {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                val styleImage = map.style?.getImage(mapPlace.markerImageName)
                if (styleImage == null) {
                    // A null thumbnailUrl or a null result from getImage leaves the place without
                    // a custom marker image.
                    val image = mapPlace.place.thumbnailUrl?.let {
                        imageHelper.getImage(it)
                    }
                    image?.let {
                        val marker = visualFactory.createMarkerWithImage(mapPlace.mainCategory, it, mapPlace.isLarge)
                        map.style?.addImageAsync(mapPlace.markerImageName, marker)
                    }
                }
            }
        }
    }

    private fun updateMapProjection(projectionInfo: ProjectionInfo) {
        // check how far the new map view is from the stored one
        // and store it only if it moved by more than 16dp
        val previousProjection = viewModel.projection
        when {
            previousProjection == null -> viewModel.projection = projectionInfo
            else -> {
                // For example, a distancePerDp of 10 gives a threshold of 160. The projection is
                // stored only if the northwest corners of the new and stored bounds are more than
                // 160 apart, as measured by LatLng.distanceTo.
                val cityWidth = projectionInfo.distancePerDp * 16

                val previousBounds = projectionInfo.visibleBounds.toMapboxLatLngBounds()
                val currentBounds = previousProjection.visibleBounds.toMapboxLatLngBounds()
                if (previousBounds.northWest.distanceTo(currentBounds.northWest) > cityWidth) {
                    viewModel.projection = projectionInfo
                }
            }
        }
    }

    private fun setupList() {
        with(binding.poiRecyclerView) {
            adapter = itemsAdapter
            isNestedScrollingEnabled = false

            // Snaps the list so one card settles at a time.
            PagerSnapHelper().attachToRecyclerView(this)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Once a swipe settles, the first fully visible card becomes the selection, so
                    // the map follows the list. A null from getItemInPosition skips the selection.
                    // The cast requires a LinearLayoutManager and throws with any other layout
                    // manager.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                            .let { itemsAdapter.getItemInPosition(it) }
                            ?.also { viewModel.onPlaceSelected(it) }
                    }
                }
            })
        }
    }

    private fun setupCategories() {
        with(binding.categoriesRecyclerView) {
            adapter = categoriesAdapter
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Keeps a reference so that loadMapFeatures can later push features into the same source that
     * all three layers read.
     */
    private fun createMarkersSource(): GeoJsonSource {
        geoJsonSource = GeoJsonSource("poi_source")

        return geoJsonSource!!
    }

    private fun createMarkersLayer(): SymbolLayer {
        // Every feature is drawn with the icon named by its "image" property. Overlap is allowed,
        // so markers are not hidden when they collide.
        return SymbolLayer("poi_layer_id", "poi_source").apply {
            setProperties(
                iconImage(Expression.get("image")),
                iconSize(1.0f),
                iconAllowOverlap(true)
            )
        }
    }

    private fun createSelectedMarkerGlowLayer(): CircleLayer {
        return CircleLayer("poi_selected_layer_glow_id", "poi_source").apply {
            // Radius comes from each feature's "selectedSize", color from its "color" property, at
            // 40% opacity. The filter limits the circle to features whose "selected" property is
            // true.
            setProperties(
                circleRadius(Expression.get("selectedSize")),
                circleColor(Expression.toColor(Expression.get("color"))),
                circleOpacity(0.4f)
            )
            setFilter(Expression.eq(
                Expression.get("selected"),
                Expression.literal(true)
            ))
            // A 50 ms radius transition with no delay smooths the per-frame radius changes made by
            // the animator.
            circleRadiusTransition = TransitionOptions(50.toLong(), 0)

            createSelectAnimator(this)
        }
    }

    private fun createSelectedMarkerLayer(): SymbolLayer {
        // Uses the same icon settings as the normal marker layer, but only for selected features.
        // Stacked above the glow, it redraws the selected icon over its circle.
        return SymbolLayer("poi_selected_layer_id", "poi_source").apply {
            setProperties(
                iconImage(Expression.get("image")),
                iconSize(1.0f),
                iconAllowOverlap(true)
            )
            setFilter(Expression.eq(
                Expression.get("selected"),
                Expression.literal(true)
            ))
        }
    }

    private fun createSelectAnimator(layer: CircleLayer) {
        // The 0 to 30 range is only a starting value, because selectPlace sets the real range
        // before each start.
        selectedPoiAnimator = android.animation.ValueAnimator.ofFloat(
            0f, 30f).apply {
            interpolator = DecelerateInterpolator()
            duration = 300L
            // Each frame sets a constant circleRadius on the layer, which replaces the
            // "selectedSize" expression.
            addUpdateListener { value ->
                layer.setProperties(circleRadius((value.animatedValue as Float)))
            }
        }
    }

    // camera idle listener that takes into the account fact that each time we move
    // the camera, the onIdle() is raised immediately and we have to wait for the actual
    // new window to appear
    abstract class OnCameraReallyIdleListener(private val delay: Long) : MapboxMap.OnCameraMoveListener, MapboxMap.OnCameraIdleListener {
        /**
         * Bound to the main looper, so onCameraReallyIdle runs on the UI thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        private var callback: Runnable? = null

        override fun onCameraMove() {
            removeCallbacks()
        }

        /**
         * Each idle event restarts the wait. For example, with a delay of 250: idle at 0 ms, move
         * at 100 ms (cancelled), idle at 400 ms, and the callback fires at 650 ms.
         */
        override fun onCameraIdle() {
            removeCallbacks()

            callback = Runnable {
                onCameraReallyIdle()
                // Clearing the reference after it runs makes a later removeCallbacks a no-op.
                callback = null
            }.also { handler.postDelayed(it, delay) }
        }

        /**
         * Cancels a pending callback, if any, and forgets it.
         */
        private fun removeCallbacks() {
            callback?.also {
                handler.removeCallbacks(it)
                callback = null
            }
        }

        abstract fun onCameraReallyIdle()
    }
}
