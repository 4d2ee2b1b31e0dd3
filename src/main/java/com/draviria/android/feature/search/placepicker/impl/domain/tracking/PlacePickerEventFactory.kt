/*
 * Turns place-picker navigation arguments into tracking events for two pickers: the search picker,
 * keyed by trip Type and Mode, and the home-location picker, keyed by Source. Each public method
 * maps its inputs through private converters that come in pairs: getType, getScreen and
 * getTripType give the strings and enums for ILogEvent models, while toSelectionType, toScreen,
 * toTripType and toNavigationSource give the enums for the typed events. No state is kept between
 * calls besides the injected store. Some converters throw IllegalStateException on values they do
 * not list, so callers must send each Type to the matching family of methods.
 */
package com.draviria.android.feature.search.placepicker.impl.domain.tracking

import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.model.AccountHomeLocationPickerAddAllTapped
import com.draviria.android.feature.tracking.event.model.AccountHomeLocationPickerClearAllTapped
import com.draviria.android.feature.tracking.event.model.AccountHomeLocationPickerClosed
import com.draviria.android.feature.tracking.event.model.AccountHomeLocationPickerDisplayed
import com.draviria.android.feature.tracking.event.model.SearchAddAllTapped
import com.draviria.android.feature.tracking.event.model.SearchClearAllTapped
import com.draviria.android.feature.tracking.event.model.SearchPlacePickerClosed
import com.draviria.android.feature.tracking.event.model.SearchPlacePickerDisplayed
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.TripType
import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.homelocationpicker.AddAllClickedEvent
import com.draviria.mobile.events.account.homelocationpicker.ClearAllClickedEvent
import com.draviria.mobile.events.account.homelocationpicker.ClosedEvent
import com.draviria.mobile.events.account.homelocationpicker.DisplayedEvent
import com.draviria.mobile.events.search.Screen
import com.draviria.mobile.events.search.general.CloseClickedEvent
import com.draviria.mobile.events.search.placepicker.AddAllButtonClickedEvent
import com.draviria.mobile.events.search.placepicker.ClearAllButtonClickedEvent
import com.draviria.mobile.events.search.placepicker.ScreenDisplayedEvent
import com.draviria.mobile.events.search.placepicker.SelectionType

/**
 * Builds two events for each picker action: an ILogEvent model and a typed event from
 * com.draviria.mobile.events. Search events take fresh common properties from the store on every call,
 * while home-location events carry only the source.
 */
internal class PlacePickerEventFactory(
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore
) {
    companion object

    /**
     * Builds the ILogEvent for a search picker opening. For example, mode AT, type RETURN and two
     * places give type "Destination", tripType RETURN and the two legacy ids in list order. It
     * throws through getTripType if type is not one of the four search trip types.
     */
    fun createDisplayed(
        type: IPlacePickerNavContracts.Type,
        mode: IPlacePickerNavContracts.Mode,
        places: List<Place>
    ): ILogEvent {
        return SearchPlacePickerDisplayed(
            type = getType(mode),
            tripType = getTripType(type),
            places = getPlaceIds(places),
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Reads the store once and copies the session id and both marketing tiers from that one
     * snapshot, so the three fields belong together. createDisplayed makes its own separate store
     * call for the legacy model.
     */
    fun createScreenDisplayedEvent(
        type: IPlacePickerNavContracts.Type,
        mode: IPlacePickerNavContracts.Mode,
        places: List<Place>
    ): ScreenDisplayedEvent {
        val commonProperties = searchCommonPropertiesStore.createCommonProperties()
        return ScreenDisplayedEvent(
            searchSessionId = commonProperties.searchSessionID,
            approximateTierMarketing = commonProperties.approximateTierMarketing,
            tierMarketing = commonProperties.tierMarketing,
            selectionType = toSelectionType(mode),
            tripType = toTripType(type),
            preselectedLocationIds = getPlaceIds(places)
        )
    }

    /**
     * Unlike createCloseClickedEvent, this needs type as well, because the legacy model carries a
     * trip type. So it can throw for unsupported types where the typed close event does not use
     * type at all.
     */
    fun createClosed(type: IPlacePickerNavContracts.Type, mode: IPlacePickerNavContracts.Mode): ILogEvent {
        return SearchPlacePickerClosed(
            screen = getScreen(mode),
            tripType = getTripType(type),
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Mode alone decides the screen: OriginPlacePicker for FROM, and DestinationPlacePicker for
     * both TO and AT.
     */
    fun createCloseClickedEvent(mode: IPlacePickerNavContracts.Mode): CloseClickedEvent {
        val commonProperties = searchCommonPropertiesStore.createCommonProperties()
        return CloseClickedEvent(
            searchSessionId = commonProperties.searchSessionID,
            approximateTierMarketing = commonProperties.approximateTierMarketing,
            tierMarketing = commonProperties.tierMarketing,
            screen = toScreen(mode)
        )
    }

    /**
     * The legacy add-all model puts the same "Origin" or "Destination" string that createDisplayed
     * uses for its type into its selectionType field.
     */
    fun createAddAll(mode: IPlacePickerNavContracts.Mode): ILogEvent {
        return SearchAddAllTapped(
            selectionType = getType(mode),
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    fun createAddAllButtonClickedEvent(mode: IPlacePickerNavContracts.Mode): AddAllButtonClickedEvent {
        val commonProperties = searchCommonPropertiesStore.createCommonProperties()
        return AddAllButtonClickedEvent(
            searchSessionId = commonProperties.searchSessionID,
            approximateTierMarketing = commonProperties.approximateTierMarketing,
            tierMarketing = commonProperties.tierMarketing,
            selectionType = toSelectionType(mode)
        )
    }

    /**
     * Mirrors createAddAll; both clear-all events record only which side of the trip was being
     * edited, not which places were removed.
     */
    fun createClearAll(mode: IPlacePickerNavContracts.Mode): ILogEvent {
        return SearchClearAllTapped(
            selectionType = getType(mode),
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    fun createClearAllButtonClickedEvent(mode: IPlacePickerNavContracts.Mode): ClearAllButtonClickedEvent {
        val commonProperties = searchCommonPropertiesStore.createCommonProperties()
        return ClearAllButtonClickedEvent(
            searchSessionId = commonProperties.searchSessionID,
            approximateTierMarketing = commonProperties.approximateTierMarketing,
            tierMarketing = commonProperties.tierMarketing,
            selectionType = toSelectionType(mode)
        )
    }

    /**
     * Home-location events carry no common search properties. toNavigationSource throws for any
     * Source other than ACCOUNT and ONBOARDING, so this method and the three typed home-location
     * methods below fail for such sources.
     */
    fun createHomeLocationDisplayedEvent(source: Source, selectedPlaces: List<Place>): DisplayedEvent {
        return DisplayedEvent(
            preselectedLocationIds = getPlaceIds(selectedPlaces),
            navigationSource = toNavigationSource(source)
        )
    }

    fun createHomeLocationAddAllClickedEvent(
        source: Source
    ): AddAllClickedEvent {
        return AddAllClickedEvent(
            navigationSource = toNavigationSource(source)
        )
    }

    fun createHomeLocationClearAllClickedEvent(
        source: Source
    ): ClearAllClickedEvent {
        return ClearAllClickedEvent(
            navigationSource = toNavigationSource(source)
        )
    }

    fun createHomeLocationClosedEvent(source: Source): ClosedEvent {
        return ClosedEvent(
            navigationSource = toNavigationSource(source)
        )
    }

    /**
     * Maps ACCOUNT to AppPreferences and ONBOARDING to Onboarding; error() raises
     * IllegalStateException, naming the source in its message, for every other value.
     */
    private fun toNavigationSource(source: Source) = when (source) {
        Source.ACCOUNT -> NavigationSource.AppPreferences
        Source.ONBOARDING -> NavigationSource.Onboarding
        else -> error("Cannot map $source to navigationSource.")
    }

    /**
     * Passes source through unchanged, so unlike createHomeLocationDisplayedEvent it accepts any
     * Source value.
     */
    fun createHomeLocationDisplayed(
        source: Source,
        places: List<Place>
    ): ILogEvent {
        return AccountHomeLocationPickerDisplayed(
            source = source,
            placeIds = getPlaceIds(places)
        )
    }

    /**
     * The legacy close, add-all and clear-all models below take only the raw source and never go
     * through toNavigationSource.
     */
    fun createHomeLocationClosed(source: Source): ILogEvent {
        return AccountHomeLocationPickerClosed(source)
    }

    fun createHomeLocationAddAll(source: Source): ILogEvent {
        return AccountHomeLocationPickerAddAllTapped(source)
    }

    fun createHomeLocationClearAll(source: Source): ILogEvent {
        return AccountHomeLocationPickerClearAllTapped(source)
    }

    /**
     * The when has no else branch, so it must stay exhaustive over Mode; adding a Mode value stops
     * compilation until it is mapped here and in toSelectionType, getScreen and toScreen. AT is
     * grouped with TO as a destination.
     */
    private fun getType(mode: IPlacePickerNavContracts.Mode): String {
        return when (mode) {
            IPlacePickerNavContracts.Mode.FROM -> "Origin"
            IPlacePickerNavContracts.Mode.TO, IPlacePickerNavContracts.Mode.AT -> "Destination"
        }
    }

    private fun toSelectionType(mode: IPlacePickerNavContracts.Mode): SelectionType {
        return when (mode) {
            IPlacePickerNavContracts.Mode.FROM -> SelectionType.Origin
            IPlacePickerNavContracts.Mode.TO, IPlacePickerNavContracts.Mode.AT -> SelectionType.Destination
        }
    }

    /**
     * Only the four search trip types are listed; any other Type, including HOME_LOCATION, reaches
     * error() and throws IllegalStateException. The legacy enum spells multi-city as MULTICITY.
     */
    private fun getTripType(type: IPlacePickerNavContracts.Type): TripType {
        return when (type) {
            IPlacePickerNavContracts.Type.ONE_WAY -> TripType.ONE_WAY
            IPlacePickerNavContracts.Type.RETURN -> TripType.RETURN
            IPlacePickerNavContracts.Type.MULTI_CITY -> TripType.MULTICITY
            IPlacePickerNavContracts.Type.NOMAD -> TripType.NOMAD
            else -> error("unsupported for trip type")
        }
    }

    /**
     * Keep this in step with getTripType. The tracker builds the typed event first, so a type
     * supported only here would send one event and then throw while building the second.
     */
    private fun toTripType(type: IPlacePickerNavContracts.Type): com.draviria.mobile.events.common.TripType {
        return when (type) {
            IPlacePickerNavContracts.Type.ONE_WAY -> com.draviria.mobile.events.common.TripType.Oneway
            IPlacePickerNavContracts.Type.RETURN -> com.draviria.mobile.events.common.TripType.Return
            IPlacePickerNavContracts.Type.MULTI_CITY -> com.draviria.mobile.events.common.TripType.Multicity
            IPlacePickerNavContracts.Type.NOMAD -> com.draviria.mobile.events.common.TripType.Nomad
            else -> error("unsupported for trip type")
        }
    }

    /**
     * Gives the screen names for the legacy close event: FROM gives "Flight: Origin", while TO and
     * AT both give "Flight: Destination".
     */
    private fun getScreen(mode: IPlacePickerNavContracts.Mode): String {
        return when (mode) {
            IPlacePickerNavContracts.Mode.FROM -> "Flight: Origin"
            IPlacePickerNavContracts.Mode.TO, IPlacePickerNavContracts.Mode.AT -> "Flight: Destination"
        }
    }

    private fun toScreen(mode: IPlacePickerNavContracts.Mode): Screen {
        return when (mode) {
            IPlacePickerNavContracts.Mode.FROM -> Screen.OriginPlacePicker
            IPlacePickerNavContracts.Mode.TO, IPlacePickerNavContracts.Mode.AT -> Screen.DestinationPlacePicker
        }
    }

    /**
     * Keeps the list's order and length, duplicates included; an empty list gives an empty id
     * list.
     */
    private fun getPlaceIds(places: List<Place>): List<String> {
        return places.map { it.legacyId }
    }
}
