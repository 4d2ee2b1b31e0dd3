/*
 * Drives the row of search filter tags. It watches a tags state engine to decide whether the row
 * shows and which visuals it holds, keeps the bags tag in step with the bag counts in travel
 * params, and turns clicks on tags into navigation actions that open the matching picker.
 * setTagsStateEngine must run before any other public method, because every handler reads the
 * lateinit engine. Bag counts flow both ways: picking or dismissing a BagsTag writes counts into
 * travel params, and each Loaded travel params state selects or unselects a BagsTag in the engine.
 * Price alert clicks are debounced and branch on the engine's current alert state.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import androidx.lifecycle.viewModelScope

import com.draviria.android.feature.search.filtertags.api.di.AvailableTagsState
import com.draviria.android.feature.search.filtertags.api.di.ITagsStateEngine
import com.draviria.android.feature.search.filtertags.api.domain.AirportsTag
import com.draviria.android.feature.search.filtertags.api.domain.BagsTag
import com.draviria.android.feature.search.filtertags.api.domain.CarriersTag
import com.draviria.android.feature.search.filtertags.api.domain.ConnectionsTag
import com.draviria.android.feature.search.filtertags.api.domain.CountriesTag
import com.draviria.android.feature.search.filtertags.api.domain.DaysTag
import com.draviria.android.feature.search.filtertags.api.domain.DurationTag
import com.draviria.android.feature.search.filtertags.api.domain.PriceTag
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.SortTag
import com.draviria.android.feature.search.filtertags.api.domain.StopsTag
import com.draviria.android.feature.search.filtertags.api.domain.TimesTag
import com.draviria.android.feature.search.filtertags.api.domain.TravelHacksTag
import com.draviria.android.feature.search.filtertags.impl.tracking.FilterTagsEventTracker
import com.draviria.android.feature.search.filtertags.impl.visual.TagVisual
import com.draviria.android.feature.search.filtertags.impl.visual.TagVisualFactory
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FilterTagsViewModel(
    private val dispatchers: Dispatchers,
    private val eventTracker: FilterTagsEventTracker,
    private val tagVisualFactory: TagVisualFactory,
    private val travelParamsEngine: ITravelParamsEngine,
) : ComposeViewModel(), INavigationDelegate<FilterTagAction> by NavigationDelegate() {

    /**
     * One instance serves every call to debounce, so all debounced actions go through the same
     * aspect.
     */
    private val debounceAspect = DebounceAspect()

    /**
     * Set only by setTagsStateEngine; any handler that runs first fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var tagsStateEngine: ITagsStateEngine

    /**
     * Starts hidden and changes only once the engine emits its first tags state.
     */
    private val _isTagsVisible = MutableStateFlow(false)
    val isTagsVisible: StateFlow<Boolean> = _isTagsVisible.asStateFlow()

    private val _tagVisuals = MutableStateFlow<ImmutableList<TagVisual>>(persistentListOf())
    val tagVisuals: StateFlow<ImmutableList<TagVisual>> = _tagVisuals.asStateFlow()

    /**
     * Both jobs are kept so that a second setTagsStateEngine call can cancel the old collectors.
     * Without that, the old and new collectors would both write the same flows.
     */
    private var tagsJob: Job? = null
    private var bagsJob: Job? = null

    fun setTagsStateEngine(engine: ITagsStateEngine) {
        this.tagsStateEngine = engine

        tagsJob?.cancel()
        // onEach sits upstream of flowOn, so the visual mapping runs on the default dispatcher.
        // launchIn ties the collection to viewModelScope, so it ends when the view model is
        // cleared.
        tagsJob = tagsStateEngine.availableTagsState
            .onEach {
                _isTagsVisible.value = isTagsVisible(it)
                _tagVisuals.value = toVisuals(it)
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        bagsJob?.cancel()
        // Only Loaded states act. A BagsTag built from the loaded params decides, through
        // isSelected, whether the engine selects or unselects it. Other states are ignored.
        bagsJob = travelParamsEngine.travelParamsState
            .onEach {
                if (it is ITravelParamsEngine.State.Loaded) {
                    val tag = BagsTag(it.travelParams)
                    if (tag.isSelected) {
                        tagsStateEngine.selectTag(tag)
                    } else {
                        tagsStateEngine.unselectTag(tag)
                    }
                }
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    /**
     * Selects the tag first and then reads travelParams for tracking, so the event carries the
     * params after selection. For a BagsTag, its cabin and checked counts are also written to
     * travel params.
     */
    fun onTagSelected(searchTag: SearchTag) {
        tagsStateEngine.selectTag(searchTag)
        if (searchTag is BagsTag) {
            saveBags(searchTag.cabinBagsCount, searchTag.checkedBagsCount)
        }
        eventTracker.onSet(searchTag, tagsStateEngine.travelParams)
    }

    /**
     * Created offers deletion of that alert id. NotCreated offers creation only when a lowest
     * price and a fingerprint both exist. For example, cached prices of 120, 95 and 140 pass 95.
     * With no cached itineraries, minOfOrNull yields null and nothing happens. Any other state
     * does nothing.
     */
    fun onPriceAlertTagClick() {
        debounce {
            val state = tagsStateEngine.priceAlertCreationState.value

            if (state is ITagsStateEngine.PriceAlertCreationState.Created) {
                sendNavigationAction(FilterTagAction.PriceAlert.ShowDeleteConfirmation(state.id))
                eventTracker.onPriceAlertDeleteClick()
            } else if (state is ITagsStateEngine.PriceAlertCreationState.NotCreated) {
                val lowestItineraryPrice = tagsStateEngine.cachedItineraries
                    .minOfOrNull { it.price }

                val fingerprint = tagsStateEngine.searchFingerprint
                if (lowestItineraryPrice != null && fingerprint != null) {
                    val travelParams = tagsStateEngine.travelParams
                    sendNavigationAction(
                        FilterTagAction.PriceAlert.ShowCreation(
                            travelParams,
                            lowestItineraryPrice,
                            fingerprint,
                        )
                    )
                    eventTracker.onPriceAlertCreateClick()
                }
            }
        }
    }

    /**
     * Records the new id in the engine before telling the UI that the alert was created.
     */
    fun onPriceAlertCreate(priceAlertId: String) {
        tagsStateEngine.onPriceAlertCreate(priceAlertId)
        sendNavigationAction(FilterTagAction.PriceAlert.ShowCreated)
    }

    /**
     * On false, the engine keeps its alert state and only the error action is sent.
     */
    fun onDeletePriceAlertConfirmationResult(deleted: Boolean) {
        if (deleted) {
            tagsStateEngine.onPriceAlertDelete()
            sendNavigationAction(FilterTagAction.PriceAlert.ShowDeleted)
        } else {
            sendNavigationAction(FilterTagAction.PriceAlert.ShowDeleteError)
        }
    }

    /**
     * A visual is matched to a tag by comparing its position with the ordinal of the tag's type.
     * For example, position 3 finds the tag whose type is the fourth enum constant. If no tag
     * matches, nothing is shown or tracked.
     */
    fun onTagClick(tagVisual: TagVisual) {
        val tag = tagsStateEngine.tagCloud.availableTags.find {
            it.type.ordinal == tagVisual.position
        }
        if (tag != null) {
            showPicker(tag)
            eventTracker.onSearchFilterDisplayed(
                searchTag = tag,
                travelType = tagsStateEngine.travelParams.travelType
            )
        }
    }

    /**
     * Uses the same ordinal-to-position lookup as onTagClick. An unmatched visual is ignored.
     */
    fun onTagDismiss(tagVisual: TagVisual) {
        val tag = tagsStateEngine.tagCloud.availableTags.find {
            it.type.ordinal == tagVisual.position
        }
        if (tag != null) {
            unselectTag(tag)
        }
    }

    /**
     * The row stays visible while loading and during success, and is hidden only on Error.
     */
    private fun isTagsVisible(availableTagsState: AvailableTagsState) =
        when (availableTagsState) {
            is AvailableTagsState.Loading -> true
            AvailableTagsState.Error -> false
            is AvailableTagsState.Success -> true
        }

    /**
     * Loading visuals come from the loading state's own list. Error produces an empty list, which
     * clears the row.
     */
    private fun toVisuals(state: AvailableTagsState): ImmutableList<TagVisual> {
        val visuals = when (state) {
            is AvailableTagsState.Loading -> {
                tagVisualFactory.createLoading(state.availableTags)
            }
            AvailableTagsState.Error -> emptyList()
            is AvailableTagsState.Success -> {
                tagVisualFactory.create(state.tags, state.priceAlertAvailability)
            }
        }
        return visuals.toImmutableList()
    }

    /**
     * Dismissing a BagsTag resets both cabin and checked counts to 0 in travel params. The reset
     * is tracked with the current travel type.
     */
    private fun unselectTag(tag: SearchTag) {
        tagsStateEngine.unselectTag(tag)
        if (tag is BagsTag) {
            saveBags(0, 0)
        }
        eventTracker.onReset(tag, tagsStateEngine.travelParams.travelType)
    }

    /**
     * Each tag class maps to its own picker action. SortTag passes no tag; its picker gets travel
     * params and best results instead.
     */
    private fun showPicker(tag: SearchTag) {
        when (tag) {
            is AirportsTag -> showAirports(tag)
            is BagsTag -> showBags(tag)
            is CarriersTag -> showCarriers(tag)
            is CountriesTag -> showCountries(tag)
            is DaysTag -> showDays(tag)
            is DurationTag -> showDurations(tag)
            is ConnectionsTag -> showConnections(tag)
            is PriceTag -> showPrices(tag)
            is SortTag -> showSort()
            is StopsTag -> showStops(tag)
            is TimesTag -> showTimes(tag)
            is TravelHacksTag -> showTravelHacks(tag)
        }
    }

    /**
     * The picker receives all airports from the tag cloud data together with the current tag.
     */
    private fun showAirports(tag: AirportsTag) {
        val airports = tagsStateEngine.tagCloud.tagData.airports
        sendNavigationAction(FilterTagAction.Filter.ShowAirports(AirportsTagPickerViewModel.Arguments(airports, tag)))
    }

    /**
     * Passenger counts are passed so the bag picker can work from the adult and child numbers.
     */
    private fun showBags(tag: BagsTag) {
        val travelParams = tagsStateEngine.travelParams
        val arguments = BagsTagPickerViewModel.Arguments(
            adultsCount = travelParams.adultsCount,
            childrenCount = travelParams.childrenCount,
            tag = tag,
        )
        sendNavigationAction(FilterTagAction.Filter.ShowBags(arguments))
    }

    /**
     * The picker receives the carriers from the tag cloud data together with the current tag.
     */
    private fun showCarriers(tag: CarriersTag) {
        val carriers = tagsStateEngine.tagCloud.tagData.carriers
        sendNavigationAction(FilterTagAction.Filter.ShowCarriers(CarriersTagPickerViewModel.Arguments(carriers, tag)))
    }

    /**
     * Countries get both airport and country data from the tag cloud.
     */
    private fun showCountries(tag: CountriesTag) {
        val airports = tagsStateEngine.tagCloud.tagData.airports
        val countries = tagsStateEngine.tagCloud.tagData.countries
        sendNavigationAction(
            FilterTagAction.Filter.ShowCountries(
                CountriesTagPickerViewModel.Arguments(
                    airports,
                    countries,
                    tag
                )
            )
        )
    }

    /**
     * The day picker needs only the tag itself.
     */
    private fun showDays(tag: DaysTag) {
        sendNavigationAction(FilterTagAction.Filter.ShowDays(DaysTagPickerViewModel.Arguments(tag)))
    }

    /**
     * The duration picker needs only the tag itself.
     */
    private fun showDurations(tag: DurationTag) {
        sendNavigationAction(FilterTagAction.Filter.ShowDuration(DurationTagPickerViewModel.Arguments(tag)))
    }

    /**
     * The connections picker needs only the tag itself.
     */
    private fun showConnections(tag: ConnectionsTag) {
        sendNavigationAction(FilterTagAction.Filter.ShowConnections(ConnectionsTagPickerViewModel.Arguments(tag)))
    }

    /**
     * The price picker needs only the tag itself.
     */
    private fun showPrices(tag: PriceTag) {
        sendNavigationAction(FilterTagAction.Filter.ShowPrice(PriceTagPickerViewModel.Arguments(tag)))
    }

    /**
     * The sort picker gets the current travel params and the best results from the tag cloud data.
     */
    private fun showSort() {
        val travelParams = tagsStateEngine.travelParams
        val bestResults = tagsStateEngine.tagCloud.tagData.bestResults
        sendNavigationAction(FilterTagAction.Filter.ShowSort(SortTagPickerViewModel.Arguments(travelParams, bestResults)))
    }

    /**
     * The stops picker needs only the tag itself.
     */
    private fun showStops(tag: StopsTag) {
        sendNavigationAction(FilterTagAction.Filter.ShowStops(StopsTagPickerViewModel.Arguments(tag)))
    }

    /**
     * isReturn is passed so the times picker knows whether the trip is a return.
     */
    private fun showTimes(tag: TimesTag) {
        val isReturn = tagsStateEngine.travelParams.isReturn
        sendNavigationAction(FilterTagAction.Filter.ShowTimes(TimesTagPickerViewModel.Arguments(tag, isReturn)))
    }

    /**
     * The travel hacks picker needs only the tag itself.
     */
    private fun showTravelHacks(tag: TravelHacksTag) {
        sendNavigationAction(FilterTagAction.Filter.ShowTravelHacks(TravelHacksTagPickerViewModel.Arguments(tag)))
    }

    /**
     * Reads the current params from travelParamsEngine, not the tags engine, and writes back a
     * copy that changes only the two bag counts and keeps every other field.
     */
    private fun saveBags(
        cabinBagsCount: Int,
        checkedBagsCount: Int,
    ) {
        val travelParams = travelParamsEngine.travelParams
        travelParamsEngine.travelParams = travelParams.copy(
            cabinBagsCount = cabinBagsCount,
            checkedBagsCount = checkedBagsCount
        )
    }

    /**
     * Public entry that hands the function to the shared debounce aspect; onPriceAlertTagClick
     * uses it.
     */
    fun debounce(function: () -> Unit) {
        debounceAspect.debounce(function)
    }
}
