/*
 * Loads a place's media for a gallery screen and exposes it through LiveData, keeping only photos
 * whose url and urlTemplate are both non-blank. A load starts once on construction and again on
 * each network connect event. Each new load cancels the one before, so at most one runs at a time.
 * A low-memory signal cancels the running load, clears the loading flag and stops reloads on
 * reconnect, and nothing here resets that flag.
 */
package com.draviria.android.exploredestination.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.exploredestination.domain.engine.ExploreDestinationEngine
import com.brilabex.travel.sdk.places.model.media.Medium
import com.brilabex.travel.sdk.places.model.media.Type
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class ExploreDestinationGalleryViewModel(
        state: SavedStateHandle,
        networkHelper: NetworkHelper,
        private val exploreDestinationEngine: ExploreDestinationEngine,
) : BaseViewModel<ExploreDestinationGalleryViewModel.Arguments>(state) {

    class Arguments(val placeId: String) : PersistentData()

    internal var isLowMemory = false

    val isLoading: MutableLiveData<Boolean> by liveData(false)
    val media: MutableLiveData<List<Medium>> by liveData(listOf<Medium>())

    private var loadPlacesJob: Job? = null

    init {
        loadPlaces()

        // Reload when the connection comes back, unless memory is low
        networkHelper.connectEvents
                .asFlow()
                .filter { !isLowMemory }
                .onEach { loadPlaces() }
                .launchIn(viewModelScope)
    }

    override fun createDefaultArguments(): Arguments {
        // The arguments must come from the saved state, because there is no default place to load.
        throw IllegalStateException("Created without arguments.")
    }

    fun onLowMemory() {
        isLowMemory = true
        loadPlacesJob?.cancel()

        // A cancelled load never reaches its own reset of isLoading, so it is cleared here.
        isLoading.value = false
    }

    private fun loadPlaces(placeId: String = arguments.placeId) {
        loadPlacesJob?.cancel()
        loadPlacesJob = viewModelScope.launch {
            isLoading.value = true

            // On failure the error is only logged, and media keeps its previous value.
            runCatching {
                getPlaceMedia(placeId)
            }.onFailure { Timber.w(it, "loadPlaces(): ") }.onSuccess { media ->
                if (isActive) {
                    this@ExploreDestinationGalleryViewModel.media.value = media
                }
            }

            // The isActive checks stop a cancelled load from overwriting state set by a newer load
            // or by onLowMemory.
            if (isActive) {
                isLoading.value = false
            }
        }
    }

    private suspend fun getPlaceMedia(placeId: String): List<Medium> {
        return exploreDestinationEngine.getPlaceMedia(placeId)
                .filter { it.type == Type.PHOTO }
                .filter { it.url.isNotBlank() && it.urlTemplate.isNotBlank() }
    }
}
