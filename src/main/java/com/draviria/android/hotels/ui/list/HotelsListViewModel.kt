/*
 * Runs the hotel results list screen. On creation it fills the nested header with the city and the
 * short check-in and check-out dates, starts the first hotels load, subscribes to filter results
 * and builds the tag chips. The `tags` LiveData is the shared state: every load, tracking call and
 * detail or sort action reads its current value. Sorting changes mutate that object in place,
 * re-emit it, rebuild the visuals and reload. Each load runs in a coroutine kept in `hotelsJob`,
 * and the previous one is cancelled before a new one starts.
 */
package com.draviria.android.hotels.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.hotels.domain.engine.HotelsEngine
import com.draviria.android.hotels.domain.model.network.HotelsFilterType
import com.draviria.android.hotels.domain.model.network.HotelsSortingOptions
import com.draviria.android.hotels.tracking.HotelsEventTracker
import com.draviria.android.hotels.ui.filters.connectors.HotelsFiltersObserver
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTag
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTags
import com.draviria.android.hotels.ui.filters.tags.factory.HotelsTagsVisualFactory
import com.draviria.android.hotels.ui.list.model.HotelVisual
import com.draviria.android.hotels.ui.list.model.factory.HotelsVisualFactory
import com.draviria.android.hotels.ui.list.widget.HotelsListHeaderViewModel
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.draviria.android.search.rooms.viewmodel.RoomsSearchParamsFactory
import com.draviria.android.search.viewmodel.TagVisual
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class HotelsListViewModel(
    savedState: SavedStateHandle,
    nestedViewModels: Map<Int, ViewModel<*>>,
    private val unitsHelper: UnitsHelper,
    private val hotelsEngine: HotelsEngine,
    private val hotelsFiltersObserver: HotelsFiltersObserver,
    private val hotelsVisualFactory: HotelsVisualFactory,
    private val hotelsEventTracker: HotelsEventTracker,
    private val hotelsTagsVisualFactory: HotelsTagsVisualFactory,
) : BaseViewModel<HotelsListViewModel.Arguments>(savedState) {

    /**
     * Found in the nested view models by the header id; the init block writes its text fields and
     * hooks its map click.
     */
    private val headerViewModel: HotelsListHeaderViewModel = nestedViewModels.getBy(R.id.header)

    /**
     * Holds the current load so `requestHotels` can cancel it before launching another; it is null
     * until the first request.
     */
    private var hotelsJob: Job? = null

    val hotels: MutableLiveData<List<HotelVisual>> by liveData()
    /**
     * Starts as an empty `HotelsFilterTags`, which is what every `tags.value!!` below relies on.
     */
    val tags: MutableLiveData<HotelsFilterTags> by stateLiveData(initialValue = HotelsFilterTags())
    val tagVisuals: MutableLiveData<List<TagVisual>> by liveData()

    init {
        headerViewModel.cityName.setValue(arguments.roomsSearchParams.city.name.orEmpty())
        headerViewModel.dateFrom.setValue(
            unitsHelper.formatTime(
                localDateTime = arguments.roomsSearchParams.checkInDate,
                timeOutput = UnitsHelper.TimeOutput.DATE,
                timeStyle = UnitsHelper.TimeStyle.SHORT
            )
        )
        headerViewModel.dateTo.setValue(
            unitsHelper.formatTime(
                localDateTime = arguments.roomsSearchParams.checkOutDate,
                timeOutput = UnitsHelper.TimeOutput.DATE,
                timeStyle = UnitsHelper.TimeStyle.SHORT
            )
        )

        // A header map tap emits `MapAction` with the current search params.
        headerViewModel.mapClickListener = ::onMapClick

        // The first load uses `isRefresh = false`, so it shows Loading and records a success event
        // when it completes.
        requestHotels()

        // Results are moved to the main thread because `onFiltersChanged` writes LiveData with
        // `setValue`. Only `selectedFilter` is passed on, and it is treated as the sort option.
        hotelsFiltersObserver.observeResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onFiltersChanged(it.selectedFilter) }
            .storeDisposable(this)

        refreshTagVisuals()
    }

    fun onHotelClick(
        id: String,
        position: Int,
        name: String,
        photoUrl: String?,
    ) {
        Timber.d("onHotelClick(): id: $id")

        // The detail screen receives the same tags object this screen is using, not a copy made
        // here.
        sendNavigationAction(NavigationAction.DetailAction(id, position, name, photoUrl, tags.value!!))
    }

    fun onSwipeToRefresh() {
        Timber.d("onSwipeToRefresh()")

        requestHotels(isRefresh = true)
    }

    fun onClose() {
        Timber.d("onClose()")

        setViewState(ViewState.Finished)
    }

    fun onTagClicked(tagClickEvent: OnTagClickListener.TagClickEvent) {
        when (tagClickEvent.type) {
            OnTagClickListener.TagClickEventType.REGULAR -> {
                // `position` indexes into the current tags. `refreshTagVisuals` maps tags in
                // order, so a chip position matches its tag.
                val tag = tags.value!![tagClickEvent.position]
                if (tag is HotelsFilterTag.SortingTag) {
                    openSortSheet()
                }

                // A filter-displayed event is recorded for every regular tag tap, not only for the
                // sorting tag.
                hotelsEventTracker.trackFilterDisplayed(filter = tag.tagType)
            }
            else -> {
                // Any event type other than REGULAR clears the sort.
                resetSorting()
            }
        }
    }

    /**
     * Supplies Arguments built from the factory's default search params.
     */
    override fun createDefaultArguments(): Arguments {
        return Arguments(RoomsSearchParamsFactory.createDefaultSearchParams())
    }

    private fun onMapClick() {
        Timber.d("onMapClick()")

        sendNavigationAction(NavigationAction.MapAction(arguments.roomsSearchParams))
    }

    /**
     * Swipe refresh shows `Refreshing` and skips the success event. The initial load and sort
     * changes show `Loading` and record it. A null response sets an Error state and returns,
     * leaving the previous hotel list in place.
     */
    private fun requestHotels(isRefresh: Boolean = false) {
        hotelsJob?.cancel()
        hotelsJob = viewModelScope.launch {
            if (isRefresh) {
                setViewState(HotelsListViewState.Refreshing)
            } else {
                setViewState(ViewState.Loading)
            }

            val response = hotelsEngine.getHotels(arguments.roomsSearchParams, tags.value!!)
            if (response == null) {
                setViewState(ViewState.Error("Failed to load hotels."))
                return@launch
            }

            Timber.d("requestHotels(): response: $response")

            hotels.setValue(hotelsVisualFactory.from(response))

            viewState.setValue(ViewState.Loaded)

            if (!isRefresh) {
                hotelsEventTracker.trackLoadResultsSuccess(
                    roomsSearchParams = arguments.roomsSearchParams,
                    tags = tags.value!!,
                    isList = true
                )
            }
        }
    }

    private fun openSortSheet() {
        // The value is null when no sort is chosen, and the picker receives it as is.
        val selectedSorting = tags.value!!.sortingTag.sortBy
        sendNavigationAction(NavigationAction.ShowSortingPicker(selectedSorting))
    }

    /**
     * The same tags instance is changed and then set again so observers are notified. The chips
     * are rebuilt, a fresh load starts, and a filter-set event is sent only when a non-null sort
     * was chosen.
     */
    private fun onFiltersChanged(sortBy: HotelsSortingOptions?) {
        tags.value!!.sortingTag.sortBy = sortBy

        tags.setValue(tags.value!!)

        refreshTagVisuals()
        requestHotels()

        sortBy?.let { hotelsEventTracker.trackFilterSet(filter = HotelsFilterType.SORT, sortingOptions = it) }
    }

    /**
     * Follows the same steps as `onFiltersChanged` with a null sort, but records no filter event.
     */
    private fun resetSorting() {
        tags.value!!.sortingTag.sortBy = null

        tags.setValue(tags.value!!)

        refreshTagVisuals()
        requestHotels()
    }

    private fun refreshTagVisuals() {
        // Maps each tag through the visual factory, keeping the tag order.
        val visuals = tags.value!!.map(hotelsTagsVisualFactory::getVisual)
        tagVisuals.setValue(visuals)
    }

    /**
     * The search params feed the header, every hotels request, success tracking and the map
     * action.
     */
    class Arguments(
        var roomsSearchParams: RoomsSearchParams,
    ) : PersistentData()

    sealed class NavigationAction : BaseNavigationAction() {
        class MapAction(val roomsSearchParams: RoomsSearchParams) : NavigationAction()
        class DetailAction(
            val hotelId: String,
            val position: Int,
            val title: String,
            val photoUrl: String?,
            val tags: HotelsFilterTags,
        ) : NavigationAction()

        class ShowSortingPicker(val selectedSorting: HotelsSortingOptions?) : NavigationAction()
    }

    /**
     * Used only for swipe-to-refresh loads, so the screen can tell them apart from
     * `ViewState.Loading`.
     */
    sealed class HotelsListViewState : ViewState() {
        object Refreshing : HotelsListViewState()
    }
}
