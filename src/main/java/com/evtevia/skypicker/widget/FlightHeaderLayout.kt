/*
 * Renders a flight header as a stack of flight rows over a background image that cycles through
 * destination city photos. Data comes from one of two sources. A MultiFlightPack holds concrete
 * flights with times and durations, and TravelParams holds search sectors with place descriptions
 * and status text. Each render clears flightsContainer, adds one SingleFlightLayout per row with
 * separators between rows, collects arrival city ids and restarts the image cycle. The cycle is an
 * Rx chain that emits city ids on an interval, loads each image on the io scheduler and shows it
 * on the main thread. The host must pair onResume with onPause so the switcher's sensor and the
 * subscription are started and stopped together.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.databinding.BindingAdapter

import com.draviria.android.booking.model.bookflight.TripInfo
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.managemybooking.model.ui.ServicePackage
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.android.utils.formatPlaceImageUrl
import com.evtevia.skypicker.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.databinding.WidgetFlightHeaderLayoutBinding
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.toPeriod
import com.evtevia.skypicker.model.common.MultiFlightPack
import com.evtevia.skypicker.model.common.SingleFlight
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.utils.WatchdogVisualUtils
import com.evtevia.skypicker.widget.util.ImageSizePolicy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class FlightHeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * These helpers are resolved lazily on first access. initialize only reaches resourcesHelper
     * and deviceHelper after the edit-mode early return, so the layout preview does not need Koin.
     */
    private val resourcesHelper: ResourcesHelper by inject()
    private val unitsHelper: UnitsHelper by inject()
    private val imageHelper: ImageHelper by inject()
    private val deviceHelper: DeviceHelper by inject()
    private val placesCache: PlacesCache by inject()

    /**
     * Assigned in initialize, which init always calls, so every public method can use it after
     * construction.
     */
    private lateinit var binding: WidgetFlightHeaderLayoutBinding

    /**
     * Only read for MULTICITY searches in updateWidgetTravelParams, where it merges all sectors
     * into one row. setTravelParams sets it on every call.
     */
    private var useCompactMode: Boolean = false
    /**
     * Consulted by getArrowTypeIcon; when false, every non-return search draws the one-way arrow.
     * Assigning multiFlightPack resets it to false.
     */
    private var shouldUseAllSearchTypes: Boolean = false
    private var showImages: Boolean = true
    private var showPassengerAndBagsCount: Boolean = false
    private var hasVerticalFlightColorDecoration: Boolean = true

    /**
     * Fade duration in milliseconds, read from XML and applied to both switcher animations; 0
     * makes image swaps instant.
     */
    private var animationDuration: Long = 0

    /**
     * City ids that feed the image cycle. It stays null until the first render, and each render of
     * either data source replaces it.
     */
    private var arrivalCitiesIds: List<String>? = null
    private var flightInfoItems: Array<SingleFlightLayout> = emptyArray()
    private var separators: Array<View> = emptyArray()
    /**
     * Read from XML with a default of 0, which is a fully transparent color, and applied to every
     * separator addSingleFlightLayout creates.
     */
    @ColorInt
    private var separatorColor: Int = 0
    @Dimension
    private var separatorHeight: Int = 0

    /**
     * Only read by updateBookingInfoBar during a multiFlightPack render. setBookingInfoBarVisible
     * does not redraw, so a change appears on the next render.
     */
    private var isBookingInfoBarVisible: Boolean = false

    /**
     * Second data source, rendered by updateWidgetTravelParams. It is not cleared when
     * multiFlightPack is set.
     */
    private var travelParams: TravelParams? = null

    /**
     * Once this is non-null, the redraw setters below render it in preference to travelParams.
     */
    var multiFlightPack: MultiFlightPack? = null
        set(multiFlightPack) {
            // A null value is logged and ignored, so the previously shown pack stays on screen.
            if (multiFlightPack == null) {
                Timber.e("setMultiFlightPack(): new data is null")
                return
            }
            // Flight packs always show the one-way arrow for non-return trips, whatever an earlier
            // setTravelParams call requested.
            shouldUseAllSearchTypes = false
            field = multiFlightPack
            updateWidgetMultiFlightPack()
        }

    private var onShareClickListener: OnShareClickListener? = null

    private var onFlightClickListener: OnFlightClickListener? = null

    /**
     * Subscription of the running image cycle; null whenever the cycle is stopped.
     */
    private var imageSwitchingDisposable: Disposable? = null

    /**
     * Attributes must be read before initialize, because showImages, separator size and color, and
     * animationDuration shape the views it builds.
     */
    init {
        if (attrs != null) {
            readAttributes(attrs)
        }
        initialize()
    }

    /**
     * Acts only on a real change: updateImageSwitcher then hides or shows the switcher and stops
     * or restarts the cycle.
     */
    fun setShowImages(showImages: Boolean) {
        if (this.showImages != showImages) {
            this.showImages = showImages
            updateImageSwitcher()
        }
    }

    /**
     * Redraws only on a change. Counts are drawn only by the TravelParams path, so with a
     * multiFlightPack set this redraw leaves them unchanged.
     */
    fun setShowPassengersAndBagsCount(showPassengersAndBagsCount: Boolean) {
        if (showPassengersAndBagsCount != showPassengerAndBagsCount) {
            showPassengerAndBagsCount = showPassengersAndBagsCount
            if (multiFlightPack != null) {
                updateWidgetMultiFlightPack()
            } else if (travelParams != null) {
                updateWidgetTravelParams()
            }
        }
    }

    /**
     * Redraws on every call, even when the value is the same, re-rendering multiFlightPack if set
     * and otherwise travelParams.
     */
    fun setHasVerticalFlightColorDecoration(hasVerticalFlightColorDecoration: Boolean) {
        this.hasVerticalFlightColorDecoration = hasVerticalFlightColorDecoration
        if (multiFlightPack != null) {
            updateWidgetMultiFlightPack()
        } else if (travelParams != null) {
            updateWidgetTravelParams()
        }
    }

    /**
     * Overwrites both mode flags on each call, so omitted arguments reset them to false. The new
     * params are rendered at once, even if a multiFlightPack was shown before.
     */
    @JvmOverloads
    fun setTravelParams(travelParams: TravelParams, shouldUseAllSearchTypes: Boolean = false, useCompactMode: Boolean = false) {
        this.useCompactMode = useCompactMode
        this.shouldUseAllSearchTypes = shouldUseAllSearchTypes
        this.travelParams = travelParams
        updateWidgetTravelParams()
    }

    /**
     * Does nothing when images are off. startImageSwitcher disposes any earlier subscription, so
     * repeated resumes do not stack cycles.
     */
    fun onResume() {
        if (showImages) {
            binding.flightPlaceImageSwitcher.registerSensor()
            startImageSwitcher()
        }
    }

    /**
     * The host calls this on pause. It stops the sensor and the image cycle.
     */
    fun onPause() {
        binding.flightPlaceImageSwitcher.unregisterSensor()
        stopImageSwitcher()
    }

    fun setShareButtonVisible(isVisible: Boolean) {
        binding.shareFlightButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setOnShareClickListener(listener: OnShareClickListener) {
        onShareClickListener = listener
    }

    fun setBookingInfoBarVisible(isVisible: Boolean) {
        isBookingInfoBarVisible = isVisible
    }

    fun setOnFlightClickListener(onFlightClickListener: OnFlightClickListener) {
        this.onFlightClickListener = onFlightClickListener
    }

    /**
     * Missing attributes fall back to the defaults given here: images on, color decoration on,
     * counts and booking bar off, zero-sized transparent separators and instant fades. The integer
     * duration is widened to Long for the Animation API.
     */
    private fun readAttributes(attrs: AttributeSet) {
        attrs.obtainStyledAttributes(context, R.styleable.FlightHeaderLayout) {
            separatorHeight = it.getDimensionPixelSize(R.styleable.FlightHeaderLayout_flight_header_layout_separatorHeight, 0)
            separatorColor = it.getColor(R.styleable.FlightHeaderLayout_flight_header_layout_separatorColor, 0)
            animationDuration = it.getInteger(R.styleable.FlightHeaderLayout_flight_header_layout_animationDuration, 0).toLong()
            isBookingInfoBarVisible = it.getBoolean(R.styleable.FlightHeaderLayout_flight_header_layout_isBookingInfoBarVisible, false)
            showImages = it.getBoolean(R.styleable.FlightHeaderLayout_flight_header_layout_showImages, true)
            hasVerticalFlightColorDecoration = it.getBoolean(R.styleable.FlightHeaderLayout_flight_header_layout_hasFlightColorDecoration, true)
            showPassengerAndBagsCount = it.getBoolean(R.styleable.FlightHeaderLayout_flight_header_layout_showPassengersAndBagCount, false)
        }
    }

    private fun initialize() {
        Timber.d("initialize()")

        // Inflated without a parent, so the XML root's own layout attributes are not applied.
        // addView then attaches it as this frame's child.
        binding = WidgetFlightHeaderLayoutBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        //optimization for IDE - so in visual editor it shows proper view
        if (isInEditMode) {
            return
        }

        // Hidden until setShareButtonVisible(true). Clicks go to whichever listener is set at that
        // time, and are dropped when none is set.
        binding.shareFlightButton.visibility = View.GONE
        binding.shareFlightButton.setOnClickListener {
            onShareClickListener?.onShareClicked()
        }

        // ImageSwitcher calls the factory for its two children. Each child is a full-size,
        // center-cropped ImageView, and the fade animations swap between them.
        binding.flightPlaceImageSwitcher.setFactory {
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        // The image switcher's height and fade animations are set only if images are
        // enabled when the view is built.
        if (showImages) {
            binding.flightPlaceImageSwitcher.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, computeOptimalFlightPlaceImageHeight())
            flightInfoItems = Array(MAX_FLIGHTS_COUNT) {
                SingleFlightLayout(context)
            }
            separators = Array(MAX_FLIGHTS_COUNT) {
                View(context)
            }

            for (i in 0 until MAX_FLIGHTS_COUNT) {
                val line = SingleFlightLayout(context)
                line.visibility = View.GONE
                flightInfoItems[i] = line
                binding.flightsContainer.addView(line)

                line.setOnFlightClickListener {
                    onFlightClick(i)
                }

                if (i <= flightInfoItems.size) {
                    val separatorView = View(context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight)
                        visibility = View.GONE
                        setBackgroundColor(separatorColor)
                    }
                    separators[i] = separatorView
                    binding.flightsContainer.addView(separatorView)
                }
            }


            // Fade-in and fade-out both use animationDuration, so the old and new images
            // cross-fade over the same time.
            with(binding.flightPlaceImageSwitcher) {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, computeOptimalFlightPlaceImageHeight())
                val animationIn = resourcesHelper.getAnimation(android.R.anim.fade_in)
                animationIn.duration = animationDuration
                inAnimation = animationIn

                val animationOut = resourcesHelper.getAnimation(android.R.anim.fade_out)
                animationOut.duration = animationDuration
                outAnimation = animationOut
            }
        }
    }

    /**
     * Computes proper size of image when in device is bigger width of screen ( like tablet 10 inch or big phone), we want to increase height as well,
     * otherwise if phone is small(low width) we don't want bigger height, since we'd have problem to fit all flight items inside.
     */
    private fun computeOptimalFlightPlaceImageHeight(): Int {
        // Default switcher height in dp, taken from the dimension resource and rounded to whole
        // dp.
        val defaultImageSwitcherHeight = resourcesHelper.getDimensionInDip(com.skypicker.main.R.dimen.flight_header_image_switcher_height).roundToInt()

        // The height may grow by at most half the default; for example, a 200 dp default gives a
        // 300 dp ceiling.
        val maxHeightVariableDelta = 0.5f
        val maxImageSwitcherHeight = (defaultImageSwitcherHeight * (1.0f + maxHeightVariableDelta)).roundToInt()
        val screenWidthDp: Int = deviceHelper.screenWidthDp.roundToInt()

        // The policy is given a 480 to 760 dp width range, the current screen width, a LOGARITHMIC
        // curve and the default and maximum heights. Its height() result is in dp and is converted
        // to pixels below.
        val sizePolicy: ImageSizePolicy = ImageSizePolicy().apply {
            val minWidthSpec = 480
            val maxWidthSpec = 760
            minWidth(minWidthSpec)
            maxWidth(maxWidthSpec)
            width(screenWidthDp)
            function(ImageSizePolicy.Function.LOGARITHMIC)
            minHeight(defaultImageSwitcherHeight)
            maxHeight(maxImageSwitcherHeight)
        }

        return resourcesHelper.dpToPxRounded(sizePolicy.height())
    }

    private fun updateWidgetMultiFlightPack() {
        Timber.d("updateWidgetMultiFlightPack()")

        // multiFlightPack is a mutable property, so it is checked here and then read once through
        // !! into a local.
        if (multiFlightPack == null) {
            Timber.e("updateWidgetMultiFlightPack(): multiflightPack is null")
            return
        }

        // When the flag is off, this returns without changing the bar's visibility, so the bar
        // keeps whatever visibility the layout gives it.
        updateBookingInfoBar()

        // Clears every row and separator from the previous render of either source, so a new
        // render never stacks on an old one.
        binding.flightsContainer.removeAllViews()

        val multiFlightPackData = multiFlightPack!!

        val isReturnFlight = multiFlightPackData.isReturnFlight
        val multiFlights = multiFlightPackData.multiFlights

        // A return trip uses only multiFlights[0] and expects the list to be non-empty. It gets a
        // single row filled twice, outbound first and then inbound, and that order leaves the
        // inbound block and outbound title visible.
        if (isReturnFlight) {
            val multiFlightLayout = addSingleFlightLayout(false)
            val flight = multiFlights[0]
            updateDestinationsMultiFlightPack(multiFlightLayout, flight, SearchType.RETURN)
            updateOutboundAndInboundContainersMultiFlightPack(multiFlightLayout, flight, true)
            updateOutboundAndInboundContainersMultiFlightPack(multiFlightLayout, flight, false)
            // Replaces the default listener from addSingleFlightLayout; the single return row
            // reports index 0.
            multiFlightLayout.setOnFlightClickListener {
                onFlightClick(0)
            }
        } else {
            // Builds one row per flight, with a separator after every row but the last. For
            // example, three flights give rows 0, 1 and 2 with separators after rows 0 and 1, and
            // a click on a row reports its index.
            for (i in multiFlights.indices) {
                val multiFlightLayout = addSingleFlightLayout(i < multiFlights.size - 1)
                val flight = multiFlights[i]
                updateDestinationsMultiFlightPack(multiFlightLayout, flight, SearchType.ONE_WAY)
                updateOutboundAndInboundContainersMultiFlightPack(multiFlightLayout, flight, true)
                multiFlightLayout.setOnFlightClickListener {
                    onFlightClick(i)
                }
            }
        }

        // Arrival cities come precomputed from the pack. The switcher is restarted so the cycle
        // follows the new destinations.
        arrivalCitiesIds = multiFlightPackData.uniqueArrivalCitiesIds

        updateImageSwitcher()
    }

    /**
     * The row index goes to the flight listener, and then performClick also fires any plain
     * OnClickListener set on this view.
     */
    private fun onFlightClick(index: Int) {
        onFlightClickListener?.onFlightClicked(index)
        performClick()
    }

    /**
     * The old subscription is always disposed first, so a cycle for the previous destinations
     * cannot keep emitting after a re-render.
     */
    private fun updateImageSwitcher() {
        stopImageSwitcher()
        binding.flightPlaceImageSwitcher.visibility = if (showImages) View.VISIBLE else View.GONE
        if (showImages) {
            startImageSwitcher()
        }
    }

    private fun updateBookingInfoBar() {
        if (!isBookingInfoBarVisible) {
            return
        }

        binding.bookingInfoBar.visibility = View.VISIBLE

        // The status can be null; RBooking maps it to a color and label, and a missing booking id
        // is shown as 0.
        val displayBookingStatus = multiFlightPack?.displayStatus
        val color: Int = RBooking.getDisplayStatusColor(resourcesHelper, displayBookingStatus)
        val status: String = RBooking.getDisplayStatusString(resourcesHelper, displayBookingStatus)
        val bookingNumber: Int = multiFlightPack?.bookingId ?: 0

        binding.bookingStateIcon.setTextColor(color)
        binding.bookingStateTextView.setTextColor(color)

        binding.bookingStateTextView.text = status

        // The booking number is the only argument to the prefix_hashtag format string.
        binding.bookingIdTextView.text = String.format(resourcesHelper.getString(com.skypicker.main.R.string.prefix_hashtag), bookingNumber)
    }

    /**
     * Uses the first and last outbound routes, so a trip A→B, B→C is shown as A to C. The return
     * leg is never consulted here.
     */
    private fun updateDestinationsMultiFlightPack(flightInfoLayout: SingleFlightLayout, singleFlight: SingleFlight, searchType: SearchType) {
        Timber.d("updateDestinationsMultiFlightPack()")

        val departureRoute = singleFlight.tripInfo.outboundRoutes[0]
        val arrivalRoute = singleFlight.tripInfo.outboundRoutes[singleFlight.tripInfo.outboundRoutes.size - 1]

        val departureAirportIataCode = departureRoute.departureAirport
        val arrivalAirportIataCode = arrivalRoute.arrivalAirport

        // Places are looked up by the routes' airport codes. When the cache has no entry, the
        // route's own city text is shown and no flag icon is set for that side.
        val departurePlaceData: RPlace? = placesCache.getPlaceById(departureAirportIataCode)
        val arrivalPlaceData: RPlace? = placesCache.getPlaceById(arrivalAirportIataCode)

        flightInfoLayout.setVerticalDecorationVisible(hasVerticalFlightColorDecoration)

        if (departurePlaceData != null) {
            flightInfoLayout.setDepartureIcon(departurePlaceData.countryId.orEmpty())
            flightInfoLayout.setDeparturePlaceName(departurePlaceData.cityName.orEmpty())
        } else {
            flightInfoLayout.setDeparturePlaceName(departureRoute.departureCityText)
        }

        if (arrivalPlaceData != null) {
            flightInfoLayout.setArrivalIcon(arrivalPlaceData.countryId.orEmpty())
            flightInfoLayout.setArrivalPlaceName(arrivalPlaceData.cityName.orEmpty())
        } else {
            flightInfoLayout.setArrivalPlaceName(arrivalRoute.arrivalCityText)
        }

        // The decoration color comes from the trip's outbound color, not from the row index as in
        // the TravelParams path.
        val fromThemeColor = singleFlight.tripInfo.outboundFromColor
        flightInfoLayout.setVerticalDecorationColor(fromThemeColor)
        flightInfoLayout.setArrow(getArrowTypeIcon(flightInfoLayout, searchType))
    }

    /**
     * The outbound branch hides the inbound container and outbound title, and the inbound branch
     * shows both. A caller filling both legs must therefore call outbound first, or the inbound
     * block would be hidden again.
     */
    private fun updateOutboundAndInboundContainersMultiFlightPack(flightInfoLayout: SingleFlightLayout,
                                                                  singleFlight: SingleFlight, isOutbound: Boolean) {
        Timber.d("updateOutboundAndInboundContainersMultiFlightPack()")


        if (isOutbound) {
            val departureAndArrivalTime = getDepartureAndArrivalTime(singleFlight.tripInfo.outboundRoutes)
            val departureTime = departureAndArrivalTime.first
            val arrivalTime = departureAndArrivalTime.second

            flightInfoLayout.setDepartureDateOutbound(setDate(departureTime))
            flightInfoLayout.setDepartureTimeOutbound(setTime(departureTime))
            flightInfoLayout.setArrivalDateOutbound(setDate(arrivalTime))
            flightInfoLayout.setArrivalTimeOutbound(setTime(arrivalTime))

            val duration = singleFlight.tripInfo.outboundDuration

            // Durations are in seconds; multiplying by 1000 gives milliseconds before the Period
            // conversion, so 7200 becomes 7,200,000 ms and prints as two hours.
            flightInfoLayout.setDurationOutbound(unitsHelper.formatPeriod((duration * 1000L).toPeriod()))
            flightInfoLayout.setTitleOutboundVisible(false)
            flightInfoLayout.setContainerInboundVisible(false)

        } else {
            val departureAndArrivalTime = getDepartureAndArrivalTime(singleFlight.tripInfo.inboundRoutes)
            val departureTime = departureAndArrivalTime.first
            val arrivalTime = departureAndArrivalTime.second

            flightInfoLayout.setDepartureDateInbound(setDate(departureTime))
            flightInfoLayout.setDepartureTimeInbound(setTime(departureTime))
            flightInfoLayout.setArrivalDateInbound(setDate(arrivalTime))
            flightInfoLayout.setArrivalTimeInbound(setTime(arrivalTime))

            val duration = singleFlight.tripInfo.inboundDuration
            flightInfoLayout.setDurationInbound(unitsHelper.formatPeriod((duration * 1000L).toPeriod()))
            flightInfoLayout.setTitleOutboundVisible(true)
            flightInfoLayout.setContainerInboundVisible(true)
        }


    }

    /**
     * Takes departure from the first route and arrival from the last, so routes must be non-empty.
     * The result is android.util.Pair, read through first and second.
     */
    private fun getDepartureAndArrivalTime(routes: List<TripInfo.Route>): Pair<Long, Long> {
        return Pair.create(routes[0].departureTime, routes[routes.size - 1].arrivalTime)
    }

    /**
     * Input is epoch seconds, converted to milliseconds. A value of 0 or below yields an empty
     * string, leaving that slot blank instead of showing the epoch.
     */
    private fun setTime(time: Long): String {
        val longTime = (time * 1000)
        return if (time > 0) unitsHelper.formatTime(longTime.toLocalDateTime(), UnitsHelper.TimeOutput.TIME) else ""
    }

    private fun setDate(time: Long): String {
        val longTime = (time * 1000)
        return if (time > 0) unitsHelper.formatTime(longTime.toLocalDateTime(), UnitsHelper.TimeOutput.DATE) else ""
    }

    /******************************************************************************************************************************************************************************
     *
     * Update widget data for TravelParams data model
     *
     * ****************************************************************************************************************************************************************************
     */

    private fun updateWidgetTravelParams() {
        // RETURN searches get one row from the first sector, with its return status in the inbound
        // block. Compact MULTICITY gets one row spanning all sectors, and every other search gets
        // one row per sector. These single rows keep the default click index 0.
        Timber.d("updateWidgetTravelParams")

        if (travelParams == null) {
            Timber.e("updateWidgetTravelParams(): travelParams is null")
            return
        }

        binding.flightsContainer.removeAllViews()

        val searchType = travelParams!!.searchType
        val sectors = travelParams!!.sectors

        // sectors.first() throws on an empty list, so a RETURN search needs at least one sector.
        if (searchType == SearchType.RETURN) {
            val sectorLayout = addSingleFlightLayout(false)
            val sector = sectors.first()
            updateDestinationsAndOutboundContainerTravelParams(sector, sectorLayout)
            updateInboundContainerTravelParams(sector, sectorLayout)
            updatePassengersAndBagsCount(sectorLayout)
        } else {
            if (searchType == SearchType.MULTICITY && useCompactMode) {
                val sector = sectors.first()
                // The first sector is copied with its arrival replaced by the last sector's
                // arrival. Sectors A→B, B→C and C→D therefore show as A→D, keeping the first
                // sector's departure status.
                val compactSector = sector.copy(sector.fromPlaces, travelParams!!.sectors.last().toPlaces)
                val sectorLayout = addSingleFlightLayout(false)

                updateDestinationsAndOutboundContainerTravelParams(compactSector, sectorLayout)
                updatePassengersAndBagsCount(sectorLayout)
            } else {
                sectors.forEachIndexed { index, sectorData ->
                    val sectorLayout = addSingleFlightLayout(travelParams!!.sectors.lastIndex != index)
                    updateDestinationsAndOutboundContainerTravelParams(sectorData, sectorLayout, index)
                    // Passenger and bag counts appear once, on the first row only.
                    if (index == 0) {
                        updatePassengersAndBagsCount(sectorLayout)
                    }
                    sectorLayout.setOnFlightClickListener {
                        onFlightClick(index)
                    }
                }
            }
        }

        // Arrival cities are gathered from every sector's destinations, whichever of the three
        // layouts was used above.
        arrivalCitiesIds = getUniqueArrivalCitiesIds(travelParams!!)

        updateImageSwitcher()
    }

    /**
     * Every new row first reports index 0 on click; callers that need the real index replace the
     * listener. The optional separator is placed directly after the row and uses the XML height
     * and color.
     */
    private fun addSingleFlightLayout(addSeparator: Boolean): SingleFlightLayout {
        val singleFlightLayout = SingleFlightLayout(context)
        singleFlightLayout.setOnFlightClickListener {
            onFlightClick(0)
        }
        binding.flightsContainer.addView(singleFlightLayout)

        if (addSeparator) {
            val separatorView = View(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight)
                setBackgroundColor(separatorColor)
            }
            binding.flightsContainer.addView(separatorView)
        }

        return singleFlightLayout
    }

    /**
     * Visibility is set in both cases, so turning counts off hides a previously shown summary.
     * With travelParams null the counts fall back to 1 adult and no children, infants or bags.
     */
    private fun updatePassengersAndBagsCount(flightInfoLayout: SingleFlightLayout) {
        with(flightInfoLayout) {
            setPassengersAndBagsCountVisible(showPassengerAndBagsCount)
            if (showPassengerAndBagsCount) {
                val adults = travelParams?.adultsCount ?: 1
                val infants = travelParams?.infantsCount ?: 0
                val children = travelParams?.childrenCount ?: 0
                val cabinBags = travelParams?.cabinBagsCount ?: 0
                val checkedBags = travelParams?.checkedBagsCount ?: 0
                setPassengersAndBagsCount(adults, children, infants, cabinBags, checkedBags)
            }
        }
    }

    /**
     * The sector index picks the decoration color, and RETURN and compact rows use the default of
     * 0. Search rows have no times, so the outbound date slot shows the departure status text
     * instead. Callers must have set travelParams, which the !! below reads.
     */
    private fun updateDestinationsAndOutboundContainerTravelParams(sector: TravelParamsSector, flightInfoLayout: SingleFlightLayout, sectorIndexAsColor: Int = 0) {
        flightInfoLayout.setVerticalDecorationVisible(hasVerticalFlightColorDecoration)
        flightInfoLayout.setOutboundTimesContainerVisible(false)
        flightInfoLayout.setContainerInboundVisible(false)
        flightInfoLayout.setArrow(getArrowTypeIcon(flightInfoLayout, travelParams!!.searchType))

        updateDepartureTextAndIcon(sector, flightInfoLayout)
        updateArrivalTextAndIcon(sector, flightInfoLayout)

        val color = WatchdogVisualUtils.getSectorFromColor(sectorIndexAsColor)
        flightInfoLayout.setVerticalDecorationColor(color)
        flightInfoLayout.setDepartureDateOutbound(WatchdogVisualUtils.getTravelStatusDescriptionText(resourcesHelper, unitsHelper, sector.departureStatus))
    }

    /**
     * Several destinations show no flag icon, and a single one shows its country's flag, or none
     * if the cache has no country. The list must not be empty, since first() would throw.
     */
    private fun updateArrivalTextAndIcon(sector: TravelParamsSector, flightInfoLayout: SingleFlightLayout) {
        val toPlaces = sector.toPlaces
        val arrivalPlacesCount = toPlaces.items.size
        if (arrivalPlacesCount > 1) {
            flightInfoLayout.setArrivalIcon("")
        } else {
            val arrivalPlaceId = toPlaces.items.first().id
            val countryId = placesCache.getCountryIdByPlaceId(arrivalPlaceId)
            flightInfoLayout.setArrivalIcon(countryId ?: "")
        }
        flightInfoLayout.setArrivalPlaceName(WatchdogVisualUtils.getTravelPlacesDescriptionText(resourcesHelper, placesCache, toPlaces, 0))
    }

    /**
     * Mirrors the arrival logic for the departure side: no flag for several origins, the cached
     * country flag for one.
     */
    private fun updateDepartureTextAndIcon(sector: TravelParamsSector, flightInfoLayout: SingleFlightLayout) {
        val fromPlaces = sector.fromPlaces
        val departurePlacesCount = fromPlaces.items.size
        if (departurePlacesCount > 1) {
            flightInfoLayout.setDepartureIcon("")
        } else {
            val departurePlaceId = fromPlaces.items.first().id
            val countryId = placesCache.getCountryIdByPlaceId(departurePlaceId)
            flightInfoLayout.setDepartureIcon(countryId ?: "")
        }
        flightInfoLayout.setDeparturePlaceName(WatchdogVisualUtils.getTravelPlacesDescriptionText(resourcesHelper, placesCache, fromPlaces, 0))
    }

    /**
     * RETURN always draws the return arrow. Other types draw their own arrow only when
     * shouldUseAllSearchTypes is set; for example, MULTICITY with the flag off draws the one-way
     * arrow.
     */
    private fun getArrowTypeIcon(flightInfoLayout: SingleFlightLayout, searchType: SearchType): Drawable {
        return if (searchType != SearchType.RETURN) {
            val type = if (shouldUseAllSearchTypes) searchType else SearchType.ONE_WAY
            flightInfoLayout.getArrowTypeIcon(type)
        } else {
            flightInfoLayout.getArrowTypeIcon(searchType)
        }
    }

    /**
     * The inbound container is shown, but its times are hidden because a search has no times. A
     * null return status leaves the inbound date slot as it was.
     */
    private fun updateInboundContainerTravelParams(sector: TravelParamsSector, flightInfoLayout: SingleFlightLayout) {
        flightInfoLayout.setContainerInboundVisible(true)
        flightInfoLayout.setTimesInboundVisible(false)
        val status = sector.returnStatus
        if (status != null) {
            flightInfoLayout.setDepartureDateInbound(WatchdogVisualUtils.getTravelStatusDescriptionText(resourcesHelper, unitsHelper, status))
        }
    }

    /**
     * Does nothing when there are no destinations, leaving the switcher empty. Each id becomes an
     * image URL, the image is fetched on the io scheduler and it is displayed on the main thread.
     * onErrorComplete turns a failed download into a skipped city, so one bad image does not end
     * the cycle.
     */
    private fun startImageSwitcher() {
        stopImageSwitcher()

        val uniqueCitiesIds = arrivalCitiesIds
        if (uniqueCitiesIds == null || uniqueCitiesIds.isEmpty()) {
            return
        }

        imageSwitchingDisposable = cyclicSequenceCitiesIds(uniqueCitiesIds, IMAGE_CYCLIC_SWITCH_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)
                .map { cityId -> formatPlaceImageUrl(cityId) }
                .observeOn(Schedulers.io())
                .flatMapMaybe { placeImageUrl -> imageHelper.getImageRx(placeImageUrl).onErrorComplete() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap -> switchToNextImage(bitmap!!) }) { throwable -> Timber.e(throwable, "onStartImageSwitcherError()") }

    }

    private fun stopImageSwitcher() {
        imageSwitchingDisposable?.let {
            it.dispose()
            imageSwitchingDisposable = null
        }
    }

    /**
     * A single city is emitted once and never repeated, so its image loads only once. With ids [a,
     * b, c] and a 5-second delay, a arrives at 0 s, b at 5 s and c at 10 s. repeatWhen then waits
     * another 5 s after completion, so a returns at 15 s and the spacing stays even.
     */
    private fun cyclicSequenceCitiesIds(uniqueCitiesIds: List<String>, delay: Long, timeUnit: TimeUnit): Observable<String> {
        if (uniqueCitiesIds.size == 1) {
            return Observable.just(uniqueCitiesIds[0])
        }

        val citiesIdsObservable = Observable.fromIterable(uniqueCitiesIds)

        // emit the first item immediately, every following one after the given delay
        val concatedCitiesIdsSequence = Observable.concat(
                citiesIdsObservable.firstOrError().toObservable(),
                citiesIdsObservable.skip(1).concatMap { Observable.just(it).delay(delay, timeUnit) }
        )

        return concatedCitiesIdsSequence.repeatWhen { completed ->
            completed.delay(delay, timeUnit)
        }
    }

    /**
     * On ImageSwitcher, setImageDrawable moves to the next child view, so the fade animations play
     * on every new image.
     */
    private fun switchToNextImage(bitmap: Bitmap) {
        binding.flightPlaceImageSwitcher.setImageDrawable(resourcesHelper.getBitmapDrawable(bitmap))
    }

    /**
     * The HashSet removes duplicates, so two sectors ending in the same city add one id, but the
     * final order need not follow sector order. Places missing from the cache are skipped.
     */
    private fun getUniqueArrivalCitiesIds(travelParams: TravelParams): List<String> {
        val uniqueCitiesIds: MutableSet<String> = HashSet()

        for (sector in travelParams.sectors) {
            for (placeData in sector.toPlaces.items) {
                val rPlace = placesCache.getPlaceById(placeData.id)
                if (rPlace != null) {
                    val type = placeData.type
                    // Point places use their own city id when it is present. Larger areas use the
                    // first city of the first listed subdivision, territory, country, region or
                    // continent entry, and any other type adds nothing.
                    when (type) {
                        TravelPlaceType.AIRPORT,
                        TravelPlaceType.STATION,
                        TravelPlaceType.BUS_STATION,
                        TravelPlaceType.CITY -> rPlace.cityId?.let {
                            uniqueCitiesIds.add(it)
                        }

                        TravelPlaceType.SUBDIVISION -> {
                            val cityId = rPlace.subdivision.cities.first().id
                            uniqueCitiesIds.add(cityId)
                        }

                        TravelPlaceType.TERRITORY -> {
                            val cityId = rPlace.territory.cities.first().id
                            uniqueCitiesIds.add(cityId)
                        }

                        TravelPlaceType.COUNTRY -> {
                            val cityId = rPlace.country.cities.first().id
                            uniqueCitiesIds.add(cityId)
                        }

                        TravelPlaceType.REGION -> {
                            val cityId = rPlace.region.countries.first().cities.first().id
                            uniqueCitiesIds.add(cityId)
                        }

                        TravelPlaceType.CONTINENT -> {
                            val cityId = rPlace.continent.countries.first().cities.first().id
                            uniqueCitiesIds.add(cityId)
                        }

                        else -> Timber.d("getUniqueArrivalCitiesIds(): unknown position or anywhere")
                    }
                }
            }
        }

        // Copied into a list for the cycle, in the set's iteration order.
        return ArrayList(uniqueCitiesIds)
    }

    /**
     * Invoked from the share button's click handler.
     */
    interface OnShareClickListener {
        fun onShareClicked()
    }

    /**
     * Receives the index of the row that was clicked: the flight or sector position, or 0 for
     * single-row layouts.
     */
    interface OnFlightClickListener {
        fun onFlightClicked(index: Int)
    }

    companion object {

        /**
         * Seconds between background image swaps.
         */
        private const val IMAGE_CYCLIC_SWITCH_INTERVAL_IN_SECONDS = 5L
        /**
         * Number of rows and separators initialize pre-creates when images are on.
         */
        private const val MAX_FLIGHTS_COUNT = 8

        // Instantiated once when the class is loaded
        init {
            ServicePackage("", null, "", null, null)
        }

        /**
         * Lets data-binding layouts set the pack through a multiFlightPack attribute. A null
         * binding value is filtered here, so it never reaches the setter's error log.
         */
        @BindingAdapter("multiFlightPack")
        @JvmStatic
        fun setMultiFlightPack(widget: FlightHeaderLayout, multiFlightPack: MultiFlightPack?) {
            if (multiFlightPack != null) {
                widget.multiFlightPack = multiFlightPack
            }
        }
    }
}
