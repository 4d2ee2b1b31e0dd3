/*
 * Exposes a booking trip's itinerary to the UI as a display model, a rotating destination image
 * and an expand/collapse flag kept in saved state. Both itinerary streams read the engine's
 * itinerary flow, skip empty itineraries, and are built lazily on first access. The image stream
 * turns the itinerary into distinct city ids, cycles through them with a pause between ids, and
 * loads a bitmap for each, dropping null results. Toggling details flips the saved flag and
 * reports the new state to the tracker.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.search.traveldetail.viewmodel.ItineraryDetailVisual
import com.draviria.android.search.traveldetail.viewmodel.ResultDetailVisualFactory
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.getNotHidden
import com.draviria.android.utils.formatPlaceImageUrl
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.realm.RPlace

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import kotlin.sequences.Sequence
import kotlin.sequences.sequence

/**
 * imageDelay is read as seconds between image emissions; with repeatImages false the city ids play
 * through once instead of looping.
 */
internal class TripInfoDetailViewModel(
    state: SavedStateHandle,
    private val dispatchers: Dispatchers,
    private val bookingEventTracker: BookingEventTracker,
    private val imageHelper: ImageHelper,
    private val itineraryVisualFactory: ResultDetailVisualFactory,
    private val placesCache: PlacesCache,
    private val tripInfoEngine: TripInfoEngine,
    private val imageDelay: Long = 5L,
    private val repeatImages: Boolean = true
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Each non-empty itinerary the engine emits is turned into a display model by the factory.
     */
    val itineraryDetailVisual: LiveData<ItineraryDetailVisual> by lazy {
        tripInfoEngine.travelItinerary
            .filter { !it.isEmpty() }
            .map { itineraryVisualFactory.createFromTravelItinerary(it) }
            .asLiveData()
    }

    val placeImage: LiveData<Bitmap> by lazy {
        // flatMapLatest cancels the running cycle when a new itinerary arrives, so only the latest
        // itinerary's cities are shown.
        tripInfoEngine.travelItinerary
            .filter { !it.isEmpty() }
            .flatMapLatest { cycleThroughCityIds(it) }
            .map { imageHelper.getImage(formatPlaceImageUrl(it)) }
            .filterNotNull()
            .asLiveData()
    }

    val isExpanded: LiveData<Boolean> by stateLiveData(initialValue = false)

    fun toggleDetails() {
        // The tracking check below reads the value after this flip, so expanding sends the
        // expanded event.
        isExpanded.setValue(!isExpanded.value!!)

        if (isExpanded.value!!) {
            bookingEventTracker.trackBookingDetailExpanded()
        } else {
            bookingEventTracker.trackBookingDetailCollapsed()
        }
    }

    private fun cycleThroughCityIds(travelItinerary: TravelItinerary): Flow<String> {
        return flow {
            getCityIds(travelItinerary)
                .asSequence()
                .repeat()
                .forEachIndexed { index, cityId ->
                    if (index != 0) {
                        // The delay is skipped before the first id so the first image loads at
                        // once; with the default of 5, each later id waits 5000 ms.
                        delay(imageDelay.seconds.inWholeMilliseconds)
                    }
                    emit(cityId)
                }
        }
            .flowOn(dispatchers.default)
    }

    private fun getCityIds(travelItinerary: TravelItinerary): List<String> {
        // ONE_WAY and RETURN use only the final visible destination of the first sector, skipping
        // hidden segments; other types take the last segment's destination of every sector, so
        // three sectors give up to three places.
        val placesIds = when (travelItinerary.travelType) {
            SearchType.ONE_WAY, SearchType.RETURN -> listOf(travelItinerary.sectors.first().segments.getNotHidden.last().flyTo)
            else -> travelItinerary.sectors.map { sector -> sector.segments.last().flyTo }
        }

        // Places missing from the cache are dropped, then places sharing a city collapse to one,
        // so two airports in one city give a single id.
        return placesIds
            .mapNotNull { placesCache.getPlaceById(it) }
            .distinctBy(RPlace::getCityId)
            .mapNotNull(RPlace::getCityId)
    }

    // Yields the sequence again while images are set to repeat; an empty sequence is yielded only once.
    private fun <T> Sequence<T>.repeat(): Sequence<T> = sequence {
        // With repeating on and a non-empty source this never finishes; it stops only when its
        // collecting coroutine is cancelled.
        do {
            yieldAll(this@repeat)
        } while (repeatImages && this@repeat.any())
    }

    override fun createDefaultArguments() = EmptyArguments()
}
