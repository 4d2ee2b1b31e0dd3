/*
 * Base view model for a screen that opens a picker for each kind of filter tag and folds the
 * chosen tag back into the search. Picker results arrive by three routes: observers subscribed
 * once in registerSubscribers (bags, price), observe callbacks registered each time a picker is
 * shown (transport, duration, sort, days, more), and waitForPickerWithSingleResult streams
 * (carriers, airports, countries, times, things to do, stops). Every route ends in onTagSelected,
 * which rewrites the travel params through the tag, updates the selected tags, rebuilds the tag
 * cloud and passes it to the subclass's onTagsChanged. State keeps these values in a
 * SearchMetaStack rather than in its own fields.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.search.connector.BagsTagPickerObserver
import com.draviria.android.search.connector.DaysTagPickerObserver
import com.draviria.android.search.connector.DurationTagPickerObserver
import com.draviria.android.search.connector.MoreTagPickerObserver
import com.draviria.android.search.connector.PriceTagPickerObserver
import com.draviria.android.search.connector.SortTagPickerObserver
import com.draviria.android.search.connector.TransportTagPickerObserver
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.picker.IFilterTagPickerHostView
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.network.response.TravelRestriction
import com.draviria.android.search.travelform.network.response.traveltip.TravelTip
import com.draviria.android.search.travelform.viewmodel.TravelParamsStore
import com.draviria.android.search.travelresults.banner.model.IBanner
import com.draviria.android.search.travelresults.model.stack.ISearchMeta
import com.draviria.android.search.travelresults.model.stack.SearchMetaStack
import com.draviria.android.search.travelresults.model.tag.AirportsTag
import com.draviria.android.search.travelresults.model.tag.BagsTag
import com.draviria.android.search.travelresults.model.tag.CarriersTag
import com.draviria.android.search.travelresults.model.tag.CountriesTag
import com.draviria.android.search.travelresults.model.tag.DaysTag
import com.draviria.android.search.travelresults.model.tag.DurationTag
import com.draviria.android.search.travelresults.model.tag.MoreTag
import com.draviria.android.search.travelresults.model.tag.PriceTag
import com.draviria.android.search.travelresults.model.tag.SearchTag
import com.draviria.android.search.travelresults.model.tag.SearchTagType
import com.draviria.android.search.travelresults.model.tag.SortTag
import com.draviria.android.search.travelresults.model.tag.StopsTag
import com.draviria.android.search.travelresults.model.tag.TagCloud
import com.draviria.android.search.travelresults.model.tag.ThingsToDoTag
import com.draviria.android.search.travelresults.model.tag.TimesTag
import com.draviria.android.search.travelresults.model.tag.TransportTag
import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import com.draviria.android.search.viewmodel.BasePickerHostViewModel
import com.evtevia.skypicker.extension.storeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Subclasses supply the view, argument and state types and implement onTagsChanged. This class
 * owns opening the pickers, applying their results and resetting tags.
 */
abstract class FilterTagPickerHostViewModel<
        TView : IFilterTagPickerHostView,
        TArguments : FilterTagPickerHostViewModel.Arguments,
        TState : FilterTagPickerHostViewModel.State>
    : BasePickerHostViewModel<TView, TArguments, TState>() {

    /**
     * Koin's inject() delegates are lazy, so each dependency is resolved on first use, not at
     * construction.
     */
    private val eventTracker: TravelResultsEventTracker by inject()
    private val bagsTagPickerObserver: BagsTagPickerObserver by inject()
    private val durationTagPickerObserver: DurationTagPickerObserver by inject()
    private val daysTagPickerObserver: DaysTagPickerObserver by inject()
    private val moreTagPickerObserver: MoreTagPickerObserver by inject()
    private val priceTagPickerObserver: PriceTagPickerObserver by inject()
    private val sortTagPickerObserver: SortTagPickerObserver by inject()
    private val transportTagPickerObserver: TransportTagPickerObserver by inject()
    private val travelParamsStore: TravelParamsStore by inject()

    /**
     * Calls super first so the base class's subscriptions are kept. Results are observed on the
     * main thread because they mutate state and reach the view. Each disposable is handed to
     * storeDisposable with this view model.
     */
    override fun registerSubscribers() {
        super.registerSubscribers()

        bagsTagPickerObserver
            .observeResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onTagSelected(it.tag)

                // Only the bottommost search persists bags to TravelParamsStore. When the stack's
                // current search is not the bottommost one, the change stays in state and the
                // store is untouched.
                if (state.flightMetaStack.isCurrentSearchBottommost()) {
                    saveTravelParamsStore()
                }
            }
            .storeDisposable(this)

        // Unlike bags, a price result only updates state and is never persisted here.
        priceTagPickerObserver
            .observeResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onTagSelected(it.tag)
            }
            .storeDisposable(this)
    }

    /**
     * Reopens a picker recorded as open, using the Tags record given to
     * waitForPickerWithSingleResult, with the tag value it held when first opened. Only the six
     * Tags kinds are handled. Any other picker is logged and not shown.
     */
    override fun reattachOpenedPicker(picker: BasePickerHostViewModel.Picker) {
        Timber.w("reattachOpenedPicker(): ")

        when (picker) {
            is Tags.ThingsToDoTagPicker -> showThingsToDoTagPicker(picker.tag)
            is Tags.StopsTagPicker -> showStopsTagPicker(picker.tag)
            is Tags.TimesTagPicker -> showTimesTagPicker(picker.tag)
            is Tags.CarriersTagPicker -> showCarriersTagPicker(picker.tag)
            is Tags.AirportsTagPicker -> showAirportsTagPicker(picker.tag)
            is Tags.CountriesTagPicker -> showCountriesTagPicker(picker.tag)
            else -> Timber.w("reattachOpenedPicker(): Called for an unknown picker %s", picker)
        }
    }

    /**
     * Shows the picker, then registers a callback with the transport observer that forwards each
     * result to onTagSelected. Nothing is recorded for reattachOpenedPicker.
     */
    protected fun showTransportTagPicker(transportTag: TransportTag) {
        view?.showTransportTagPicker(
            TransportTagPickerViewModel.Arguments(
                transportTag
            )
        )

        transportTagPickerObserver.observe { onTagSelected(it.tag) }
    }

    /**
     * Passes the adult and child counts from the travel params. The result is delivered through
     * the bags subscription in registerSubscribers, not here.
     */
    protected fun showBagsTagPicker(bagsTag: BagsTag) {
        view?.showBagsTagPicker(
            BagsTagPickerViewModel.Arguments(
                state.travelParams.adultsCount,
                state.travelParams.childrenCount,
                bagsTag
            )
        )
    }

    /**
     * The durations offered come from the last built tag cloud, so the picker is limited to what
     * that cloud reported.
     */
    protected fun showDurationTagPicker(durationTag: DurationTag) {
        val availableDurationsOfFlights = state.tagCloud.availableDurationsOfFlights
        view?.showDurationTagPicker(
            DurationTagPickerViewModel.Arguments(
                durationTag,
                availableDurationsOfFlights
            )
        )

        durationTagPickerObserver.observe { onTagSelected(it.tag) }
    }

    /**
     * With no view attached, nothing is shown and no subscription is made. The CarriersTagPicker
     * record lets reattachOpenedPicker reopen it. Results go through the private onTagSelected
     * overload, which drops empty results, and errors are only logged.
     */
    protected fun showCarriersTagPicker(carriersTag: CarriersTag) {
        val view = view ?: return

        waitForPickerWithSingleResult(
            view.showCarriersTagPicker(
                CarriersTagPickerViewModel.Arguments(
                    state.allCarriers,
                    carriersTag
                )
            ),
            Tags.CarriersTagPicker(carriersTag)
        )
            .subscribe(
                { result -> onTagSelected(result) },
                { error -> Timber.e(error, "onCarriersTagSelectedError()") }
            )
            .storeDisposable(this)
    }

    /**
     * Same flow as the carriers picker, fed with the stopover airports list from state.
     */
    protected fun showAirportsTagPicker(airportsTag: AirportsTag) {
        val view = view ?: return

        waitForPickerWithSingleResult(
            view.showAirportsTagPicker(
                AirportsTagPickerViewModel.Arguments(
                    state.allStopoverAirports,
                    airportsTag
                )
            ),
            Tags.AirportsTagPicker(airportsTag)
        )
            .subscribe(
                { result -> onTagSelected(result) },
                { error -> Timber.e(error, "onAirportsTagSelectedError()") }
            )
            .storeDisposable(this)
    }

    /**
     * Receives the same allStopoverAirports list as the airports picker, and otherwise follows the
     * carriers flow.
     */
    protected fun showCountriesTagPicker(countriesTag: CountriesTag) {
        val view = view ?: return

        waitForPickerWithSingleResult(
            view.showCountriesTagPicker(
                CountriesTagPickerViewModel.Arguments(
                    state.allStopoverAirports,
                    countriesTag
                )
            ),
            Tags.CountriesTagPicker(countriesTag)
        )
            .subscribe(
                { result -> onTagSelected(result) },
                { error -> Timber.e(error, "onCountriesTagSelectedError()") }
            )
            .storeDisposable(this)
    }

    /**
     * Requires at least one sector, because sectors.first() throws on an empty list. Origin and
     * destination places come only from the first sector.
     */
    protected fun showSortTagPicker(sortTag: SortTag) {
        val availableBestResults = state.tagCloud.availableBestResults
        val type = state.travelParams.flightRequestType()
        val searchType = state.travelParams.searchType
        val fromPlaces = state.travelParams.sectors.first().fromPlaces
        val toPlaces = state.travelParams.sectors.first().toPlaces

        view?.showSortTagPicker(
            SortTagPickerViewModel.Arguments(
                sortTag,
                type,
                availableBestResults,
                searchType,
                fromPlaces,
                toPlaces
            )
        )

        sortTagPickerObserver.observe { onTagSelected(it.tag) }
    }

    /**
     * Result handling is registered with the days observer right after the picker is shown.
     */
    protected fun showDaysTagPicker(daysTag: DaysTag) {
        view?.showDaysTagPicker(DaysTagPickerViewModel.Arguments(daysTag))
        daysTagPickerObserver.observe { onTagSelected(it.tag) }
    }

    /**
     * The hour lists and the return flag are read before the null-view check. isReturn is passed
     * both inside the arguments and as a separate argument to showTimesTagPicker.
     */
    protected fun showTimesTagPicker(timesTag: TimesTag) {
        val availableOutboundDepartureHours = state.tagCloud.availableOutboundDepartureHours
        val availableOutboundArrivalHours = state.tagCloud.availableOutboundArrivalHours
        val availableInboundDepartureHours = state.tagCloud.availableInboundDepartureHours
        val availableInboundArrivalHours = state.tagCloud.availableInboundArrivalHours
        val isReturn = state.travelParams.isReturn

        val view = view ?: return

        waitForPickerWithSingleResult(
            view.showTimesTagPicker(
                TimesTagPickerViewModel.Arguments(
                    timesTag,
                    availableOutboundDepartureHours,
                    availableOutboundArrivalHours,
                    isReturn,
                    availableInboundDepartureHours,
                    availableInboundArrivalHours
                ), isReturn
            ),
            Tags.TimesTagPicker(timesTag)
        )
            .subscribe(
                { result -> onTagSelected(result) },
                { error -> Timber.e(error, "onTimesTagSelectedError()") }
            )
            .storeDisposable(this)
    }

    /**
     * The offered activities come from the current tag cloud. createTagCloud carries this list
     * over unchanged.
     */
    protected fun showThingsToDoTagPicker(thingsToDoTag: ThingsToDoTag) {
        val availableThingsToDo = state.tagCloud.availableThingsToDo

        val view = view ?: return

        waitForPickerWithSingleResult(
            view.showThingsToDoTagPicker(
                ThingsToDoTagPickerViewModel.Arguments(
                    thingsToDoTag,
                    availableThingsToDo
                )
            ),
            Tags.ThingsToDoTagPicker(thingsToDoTag)
        )
            .subscribe(
                { result -> onTagSelected(result) },
                { error -> Timber.e(error, "onThingsToDoTagSelectedError()") }
            )
            .storeDisposable(this)
    }

    /**
     * Same single-result flow as carriers. The arguments carry only the current tag.
     */
    protected fun showStopsTagPicker(stopsTag: StopsTag) {
        val view = view ?: return

        waitForPickerWithSingleResult(
            view.showStopsTagPicker(
                StopsTagPickerViewModel.Arguments(
                    stopsTag
                )
            ),
            Tags.StopsTagPicker(stopsTag)
        ).subscribe(
            { result -> onTagSelected(result) },
            { error -> Timber.e(error, "onStopsTagSelected: onError") }
        ).storeDisposable(this)
    }

    /**
     * Result handling is registered with the more observer right after the picker is shown.
     */
    protected fun showMoreTagPicker(moreTag: MoreTag) {
        view?.showMoreTagPicker(MoreTagPickerViewModel.Arguments(moreTag))
        moreTagPickerObserver.observe { onTagSelected(it.tag) }
    }

    /**
     * As with bags, the result arrives through the price subscription in registerSubscribers.
     */
    protected fun showPriceTagPicker(priceTag: PriceTag) {
        view?.showPriceTagPicker(
            PriceTagPickerViewModel.Arguments(
                priceTag
            )
        )
    }

    /**
     * Rebuilds the cloud from the one-way flag, the selected tags, the airports and carriers
     * lists, and the previous availableThingsToDo. The airports and carriers lists are read back
     * from the current cloud, so they carry over into the new one. Call this after selectedTags
     * and travelParams are updated, or the cloud reflects the old selection.
     */
    protected fun createTagCloud(): TagCloud {
        val tagCloud = TagCloud.from(
            state.travelParams.isOneWay,
            state.selectedTags,
            state.allStopoverAirports,
            state.allCarriers,
            state.tagCloud.availableThingsToDo
        )
        // Writing to state first means later reads of state.tagCloud, such as available hours or
        // durations, see this cloud.
        state.tagCloud = tagCloud

        return tagCloud
    }

    /**
     * The order matters: the tag is applied before the cloud is rebuilt, so onTagsChanged receives
     * a cloud built from the new selection.
     */
    protected fun onTagSelected(searchTag: SearchTag) {
        addOrUpdateSearchTag(searchTag)

        onTagsChanged(createTagCloud())
    }

    /**
     * Picker streams can end with an empty result, for example when the picker closes without a
     * choice; such results leave state untouched.
     */
    private fun onTagSelected(result: TagResult<*>) {
        // ignore empty results
        if (!result.isEmpty) {
            onTagSelected(result.tag)
        }
    }

    protected abstract fun onTagsChanged(tagCloud: TagCloud)

    /**
     * Replaces a tag with its updated form. Example: a selected tag is removed, tag.modify
     * rewrites travelParams, and createNew builds the tag again from those params. If the new tag
     * reports isSelected() false, such as a value back at its default, it stays out of
     * selectedTags. contains relies on SearchTag equality.
     */
    private fun addOrUpdateSearchTag(tag: SearchTag) {
        Timber.d("addOrUpdateSearchTag: tag: %s", tag)

        if (state.selectedTags.contains(tag)) {
            // toMutableSet copies the set, and the setter stores a new instance instead of
            // mutating the set the stack already holds.
            state.selectedTags = state.selectedTags.toMutableSet()
                .apply { remove(tag) }
        }
        state.travelParams = tag.modify(state.travelParams)
        val newTag = tag.createNew(state.travelParams)

        if (newTag.isSelected()) {
            state.selectedTags = state.selectedTags.toMutableSet()
                .apply { add(newTag) }
        }
        // Tracked even when the new tag is not selected, with the params after modification.
        eventTracker.onAddOrResetTag(state.travelParams, newTag)
    }

    /**
     * Reverse of addOrUpdateSearchTag: drops the tag and lets tag.reset clear its effect on
     * travelParams.
     */
    private fun removeSearchTag(tag: SearchTag) {
        Timber.d("removeSearchTag: tag: %s", tag)
        state.selectedTags = state.selectedTags.toMutableSet()
            .apply { remove(tag) }
        state.travelParams = tag.reset(state.travelParams)

        // Mirrors the bags subscription, so the store also reflects bags being cleared, again only
        // for the bottommost search.
        if (tag is BagsTag
            && state.flightMetaStack.isCurrentSearchBottommost()
        ) {
            saveTravelParamsStore()
        }

        eventTracker.onSearchFilterReset(state.travelParams, tag)
    }

    /**
     * Saves the current travel params to the store with the filters reset.
     */
    private fun saveTravelParamsStore() {
        // Positional copy of all twelve parameters: components 1–8 and 10 are kept, the 9th and
        // 12th become null, and the 11th is a fresh TravelFilters(). state.travelParams itself is
        // not changed.
        val travelParams = state.travelParams
        travelParamsStore.setParams(travelParams.copy(
            travelParams.component1(),
            travelParams.component2(),
            travelParams.component3(),
            travelParams.component4(),
            travelParams.component5(),
            travelParams.component6(),
            travelParams.component7(),
            travelParams.component8(),
            null,
            travelParams.component10(),
            TravelFilters(),
            null
        ))
        // setParams is followed by save(), so the reset params are written, not just held in the
        // store.
        travelParamsStore.save()
    }

    open class Arguments : BasePickerHostViewModel.Arguments()

    /**
     * The constructor argument only seeds the bottommost search meta. After construction, most
     * properties delegate to flightMetaStack.
     */
    open class State(
        travelParams: TravelParams
    ) : BasePickerHostViewModel.State() {
        /**
         * Has no backing field, so every read and write goes through flightMetaStack, even though
         * that field is declared below.
         */
        var travelParams: TravelParams
            get() = flightMetaStack.travelParams
            set(value) {
                flightMetaStack.travelParams = value
            }
        /**
         * The stack starts with exactly one bottommost meta, built from the constructor's travel
         * params.
         */
        val flightMetaStack =
            SearchMetaStack(mutableListOf(ISearchMeta.newInstanceBottommostSearchMeta(travelParams)))
        /**
         * Read-only view of the stack's top meta. This class never assigns it.
         */
        val topSearchMeta: ISearchMeta get() = flightMetaStack.topSearchMeta
        var tagCloud: TagCloud
            get() = flightMetaStack.tagCloud
            set(value) {
                flightMetaStack.tagCloud = value
            }
        var selectedTags: Set<SearchTag>
            get() = flightMetaStack.selectedTags
            set(value) {
                flightMetaStack.selectedTags = value
            }
        var banners: List<IBanner>
            get() = flightMetaStack.banners
            set(value) {
                flightMetaStack.banners = value
            }
        var isPriceAlertCreated: Boolean
            get() = flightMetaStack.isWatchdogCreated
            set(value) {
                flightMetaStack.isWatchdogCreated = value
            }
        /**
         * Stored inside tagCloud. The setter replaces the whole cloud with a copy, so assigning
         * tagCloud later also replaces this list.
         */
        var allStopoverAirports: List<String>
            get() = flightMetaStack.tagCloud.allStopoverAirports
            set(value) {
                flightMetaStack.tagCloud = flightMetaStack.tagCloud.copy(allStopoverAirports = value)
            }
        /**
         * Like allStopoverAirports, held in tagCloud and written by copying the cloud.
         */
        var allCarriers: List<String>
            get() = flightMetaStack.tagCloud.allCarriers
            set(value) {
                flightMetaStack.tagCloud = flightMetaStack.tagCloud.copy(allCarriers = value)
            }
        /**
         * Held directly on State rather than in flightMetaStack, and starts empty.
         */
        var travelTipResponces: List<TravelTip> = emptyList()
        var flightSourceRestrictions: List<TravelRestriction> = emptyList()
    }

    /**
     * Inner class so it can call the outer picker and reset methods for one clicked tag and click
     * event.
     */
    inner class TagClickHandler(
        private val searchTag: SearchTag,
        private val tagClickEvent: OnTagClickListener.TagClickEvent
    ) {

        fun handleEvent() {
            Timber.d(
                "handleEvent(): searchTag: %s, tagClickEvent: %s",
                searchTag, tagClickEvent
            )

            // A regular click opens the tag's picker. A reset click removes the tag and rebuilds
            // the cloud.
            when (tagClickEvent.type) {
                OnTagClickListener.TagClickEventType.REGULAR -> handleTagClickEvent()
                OnTagClickListener.TagClickEventType.RESET -> handleCloseEvent()
            }
        }

        private fun handleTagClickEvent() {
            // Dispatches on searchTag.type and casts to the matching class. A tag whose type does
            // not match its class throws ClassCastException. Types without a branch open nothing.
            when (searchTag.type) {
                SearchTagType.TRANSPORT -> showTransportTagPicker(searchTag as TransportTag)
                SearchTagType.BAGS -> showBagsTagPicker(searchTag as BagsTag)
                SearchTagType.DURATION -> showDurationTagPicker(searchTag as DurationTag)
                SearchTagType.STOPS -> showStopsTagPicker(searchTag as StopsTag)
                SearchTagType.AIRPORTS -> showAirportsTagPicker(searchTag as AirportsTag)
                SearchTagType.COUNTRIES -> showCountriesTagPicker(searchTag as CountriesTag)
                SearchTagType.CARRIERS -> showCarriersTagPicker(searchTag as CarriersTag)
                SearchTagType.SORT -> showSortTagPicker(searchTag as SortTag)
                SearchTagType.DAYS -> showDaysTagPicker(searchTag as DaysTag)
                SearchTagType.TIMES -> showTimesTagPicker(searchTag as TimesTag)
                SearchTagType.THINGS_TO_DO -> showThingsToDoTagPicker(searchTag as ThingsToDoTag)
                SearchTagType.MORE -> showMoreTagPicker(searchTag as MoreTag)
                SearchTagType.PRICE -> showPriceTagPicker(searchTag as PriceTag)
                else -> {
                }
            }

            // Recorded for every regular click, including types that opened no picker.
            eventTracker.onSearchFilterDisplayed(state.travelParams, searchTag)

        }

        /**
         * Same order as onTagSelected: state is updated first, then the subclass gets the rebuilt
         * cloud.
         */
        private fun handleCloseEvent() {
            removeSearchTag(searchTag)
            onTagsChanged(createTagCloud())
        }
    }

    /**
     * Records of open pickers passed to waitForPickerWithSingleResult. Each holds the tag at
     * opening time so reattachOpenedPicker can show the picker again. Pickers that use the
     * observers have no record here.
     */
    sealed class Tags : BasePickerHostViewModel.Picker() {
        class AirportsTagPicker(val tag: AirportsTag) : Tags()
        class CountriesTagPicker(val tag: CountriesTag) : Tags()
        class CarriersTagPicker(val tag: CarriersTag) : Tags()
        class TimesTagPicker(val tag: TimesTag) : Tags()
        class StopsTagPicker(val tag: StopsTag) : Tags()
        class ThingsToDoTagPicker(val tag: ThingsToDoTag) : Tags()
    }
}
