/*
 * Loads one hotel's detail through the engine as soon as the view model is created, builds the
 * screen's visual models on the default dispatcher through the visual factory, and exposes them as
 * LiveData. Room selections are kept as per-room counts in saved state, and each add or remove
 * rebuilds the detail visual from them. Booking checks that the selected rooms can hold all
 * guests, asks the engine for a booking URL and reports the outcome as a navigation action plus a
 * tracking event. Handlers that read `detail` need a successful load first, because that lateinit
 * property is assigned only there.
 */
package com.draviria.android.hotels.ui.detail

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.hotels.domain.engine.HotelsEngine
import com.draviria.android.hotels.domain.model.network.HotelDetailData
import com.draviria.android.hotels.tracking.HotelsEventTracker
import com.draviria.android.hotels.ui.detail.factory.HotelDetailVisualFactory
import com.draviria.android.hotels.ui.detail.model.EquipmentVisual
import com.draviria.android.hotels.ui.detail.model.HotelDetailVisual
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTags
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.evtevia.skypicker.model.init.GeoPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotelDetailViewModel(
    savedState: SavedStateHandle,
    private val dispatchers: Dispatchers,
    private val hotelsEngine: HotelsEngine,
    private val visualFactory: HotelDetailVisualFactory,
    private val hotelsEventTracker: HotelsEventTracker
) : BaseViewModel<HotelDetailViewModel.Arguments>(savedState) {

    class Arguments(
        val hotelId: String,
        val title: String,
        val hotelPhotoUrl: String?,
        val roomsSearchParams: RoomsSearchParams,
        val hotelsFilterTags: HotelsFilterTags?,
        val isFromList: Boolean
    ) : PersistentData()

    sealed class NavigationAction : BaseNavigationAction() {

        object BookUrlError : NavigationAction()

        class HotelMapAction(val hotelId: String, val location: GeoPoint) : NavigationAction()

        class HotelGalleryAction(
            val title: String,
            val photos: List<HotelDetailData.HotelData.Photo>
        ) : NavigationAction()

        class BookAction(val bookUrl: String) : NavigationAction()

        class NotEnoughRoomCapacityError(val guestCount: Int) : NavigationAction()
    }

    val isBookButtonVisible: LiveData<Boolean> by liveData(false)
    val isExpandedDescription: LiveData<Boolean> by liveData(false)
    val isSummaryExpanded: LiveData<Boolean> by liveData(false)
    val title: LiveData<String> by liveData(arguments.title)
    val equipmentVisual: LiveData<EquipmentVisual> by liveData()
    val detailVisualData: LiveData<HotelDetailVisual> by liveData(
        HotelDetailVisual(arguments.hotelPhotoUrl ?: "")
    )

    /**
     * Maps room id to the number of rooms picked. It is stored through the saved state, so
     * selections can already be present when the detail loads. A removed room keeps its key with a
     * count of 0.
     */
    private var selectedRooms: MutableMap<String, Int> by stateProperty(defaultValue = mutableMapOf())

    /**
     * Assigned only when loading succeeds. Calling the gallery, map, room-gallery, booking or
     * capacity code before that throws UninitializedPropertyAccessException.
     */
    private lateinit var detail: HotelDetailData

    // Incremented per selection change so only the latest update is shown.
    private var selectionVersion = 0

    init {
        loadDetail()
    }

    /**
     * Arguments must always be supplied by the caller. Falling back to defaults fails immediately.
     */
    override fun createDefaultArguments(): Arguments = error("Arguments missing.")

    fun onDescriptionClicked() {
        isExpandedDescription.setValue(true)
    }

    fun onAdditionalEquipmentClicked() {
        // Does nothing until the first load has produced both equipment values.
        val oldValue = equipmentVisual.value ?: return
        val detailVisual = detailVisualData.value?.equipment ?: return

        // Flips the current expanded flag, so repeated clicks alternate between expanded and
        // collapsed.
        val newValue = visualFactory.createEquipmentVisual(
            equipment = detailVisual,
            isExpanded = !oldValue.isExpanded,
            onlyExpanded = true
        )
        equipmentVisual.setValue(newValue)
    }

    fun onGalleryClicked() {
        // Returns without navigating when the hotel has no photo connection or no edges.
        val photos = detail.hotel.photos?.edges?.map { it.photo } ?: return
        sendNavigationAction(NavigationAction.HotelGalleryAction(detail.hotel.name, photos))
    }

    private fun checkRoomCountSufficient(): Boolean {
        // Capacity is count times max occupancy per room. For example, 2 of a room holding 2 plus
        // 1 of a room holding 3 gives 7. With 8 guests, this sends the error with 8 and returns
        // false. Room ids missing from the detail add 0.
        val occupancies = selectedRooms.entries.map { it.value * getMaxOccupancy(it.key) }
        val totalRoomCapacity = occupancies.sum()
        val guestCount = arguments.roomsSearchParams.guests.totalCount
        return if (totalRoomCapacity < guestCount) {
            sendNavigationAction(NavigationAction.NotEnoughRoomCapacityError(guestCount))
            false
        } else {
            true
        }
    }

    fun onMapClicked() {
        val lat = detail.hotel.coordinates.lat ?: return
        val lng = detail.hotel.coordinates.lng ?: return
        val geoPoint = GeoPoint(lat, lng)
        sendNavigationAction(NavigationAction.HotelMapAction(arguments.hotelId, geoPoint))
    }

    fun onAddSelectedRoom(roomId: String) {
        // The visual snapshot and the old count are read before launching, and the update is
        // computed from that snapshot.
        val currentData = detailVisualData.value ?: return
        val oldSelected = selectedRooms[roomId] ?: 0
        viewModelScope.launch {
            // The count is capped at the room's availability. If 3 rooms are available and 3 are
            // already chosen, it stays 3 and the button and visual are still refreshed.
            selectedRooms[roomId] = (oldSelected + 1).coerceAtMost(getAvailableRoomCount(roomId))
            isBookButtonVisible.setValue(true)

            val version = ++selectionVersion
            val newData = updateRoomSelection(currentData)
            if (version == selectionVersion) detailVisualData.setValue(newData)
        }
    }

    fun onRemoveSelectedRoom(roomId: String) {
        val currentData = detailVisualData.value ?: return
        // Returns for a room that was never selected. A selected room never goes below 0.
        val oldSelected = selectedRooms[roomId] ?: return
        viewModelScope.launch {
            selectedRooms[roomId] = (oldSelected - 1).coerceAtLeast(0)
            // The button is hidden only once the total across all rooms reaches zero.
            if (selectedRooms.values.sum() == 0) {
                isBookButtonVisible.setValue(false)
            }

            val version = ++selectionVersion
            val newData = updateRoomSelection(currentData)
            if (version == selectionVersion) detailVisualData.setValue(newData)
        }
    }

    fun onRoomGalleryClicked(roomId: String) {
        val room = detail.availableRooms.firstOrNull { it.id == roomId } ?: return
        sendNavigationAction(NavigationAction.HotelGalleryAction(room.name, room.room.roomPhotos))
    }

    fun onSummaryClicked() {
        // A null value counts as collapsed, so the first click expands.
        isSummaryExpanded.setValue(!(isSummaryExpanded.value ?: false))
    }

    /**
     * Runs the capacity check. Passing true to the other overload books without it.
     */
    fun onBook() = onBook(false)

    fun onBook(skipSufficiencyCheck: Boolean) {
        viewModelScope.launch {
            // When capacity is short, checkRoomCountSufficient has already sent
            // NotEnoughRoomCapacityError, so the coroutine just stops.
            if (!skipSufficiencyCheck && !checkRoomCountSufficient()) return@launch

            val url = hotelsEngine.getHotelBookUrl(
                hotelId = arguments.hotelId,
                selectedRooms = selectedRooms,
                roomsParams = arguments.roomsSearchParams
            )
            // A null URL means the engine could not produce one. The book event is tracked only on
            // success, after the action is sent.
            if (url != null) {
                sendNavigationAction(NavigationAction.BookAction(url))
                hotelsEventTracker.trackBookButtonPressed(
                    roomsSearchParams = arguments.roomsSearchParams,
                    hotelData = detail,
                    tags = arguments.hotelsFilterTags,
                    isList = arguments.isFromList
                )
            } else {
                sendNavigationAction(NavigationAction.BookUrlError)
            }
        }
    }

    fun onClose() {
        setViewState(ViewState.Finished)
    }

    private fun loadDetail() {
        viewModelScope.launch {
            // The view shows Loading until the engine call returns, then shows Error or Loaded.
            setViewState(ViewState.Loading)

            val detailData = hotelsEngine.getHotelDetail(arguments.hotelId, arguments.roomsSearchParams)

            if (detailData == null) {
                setViewState(ViewState.Error("Failed to load details."))
            } else {
                // `detail` is set before any visual work, since later room updates and handlers
                // read it.
                detail = detailData
                val detailVisual = getVisualDetail(detailData)
                detailVisualData.setValue(detailVisual)
                equipmentVisual.setValue(visualFactory.createEquipmentVisual(detailVisual.equipment))
                // Restored selections from saved state may already total more than zero, so the
                // button's visibility is derived from them rather than reset.
                isBookButtonVisible.setValue(selectedRooms.values.sum() > 0)
                setViewState(ViewState.Loaded)

                hotelsEventTracker.trackDetailDisplayed(
                    roomsSearchParams = arguments.roomsSearchParams,
                    hotelData = detailData,
                    tags = arguments.hotelsFilterTags,
                    isList = arguments.isFromList
                )
            }
        }
    }

    @VisibleForTesting
    internal suspend fun getVisualDetail(detailData: HotelDetailData) = withContext(dispatchers.default) {
        visualFactory.createDetailVisual(
            hotelDetail = detailData,
            selectedRooms = selectedRooms,
            roomsSearchParams = arguments.roomsSearchParams
        )
    }

    @VisibleForTesting
    internal suspend fun updateRoomSelection(detailVisual: HotelDetailVisual) = selectedRooms.toMutableMap().let { rooms ->
        withContext(dispatchers.default) {
            visualFactory.updateRoomSelection(
                currentDetail = detailVisual,
                hotelDetail = detail,
                selectedRooms = rooms,
                roomsSearchParams = arguments.roomsSearchParams
            )
        }
    }

    private fun getMaxOccupancy(roomId: String): Int {
        // A room missing from the detail counts as holding nobody, which makes the capacity check
        // stricter.
        return detail.availableRooms.firstOrNull { it.id == roomId }?.maxOccupancy ?: 0
    }

    // Rooms that aren't found in the detail impose no upper limit.
    private fun getAvailableRoomCount(roomId: String): Int {
        return detail.availableRooms.firstOrNull { it.id == roomId }?.availableRoomsCount ?: Int.MAX_VALUE
    }
}
