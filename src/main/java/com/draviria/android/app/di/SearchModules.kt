package com.draviria.android.app.di

import com.draviria.android.feature.amenities.impl.di.amenitiesModule
import com.draviria.android.feature.blacklistedcarriers.blacklistedCarriersModule
import com.draviria.android.feature.search.base.di.searchBaseModule
import com.draviria.android.feature.search.base.network.searchNetworkModule
import com.draviria.android.feature.search.cars.impl.di.carsModule
import com.draviria.android.feature.search.deeplink.searchDeeplinkModule
import com.draviria.android.feature.search.detail.impl.di.searchDetailModule
import com.draviria.android.feature.search.filtertags.impl.di.searchFilterTagsModule
import com.draviria.android.feature.search.navigation.impl.di.searchNavigationModule
import com.draviria.android.feature.search.onewayoffer.impl.di.searchOneWayOfferModule
import com.draviria.android.feature.search.partner.impl.partnerModule
import com.draviria.android.feature.search.passengersbagspicker.impl.di.searchPassengersBagsPickerModule
import com.draviria.android.feature.search.placepicker.impl.di.searchPlacePickerModule
import com.draviria.android.feature.search.remoteconfig.searchRemoteConfigModule
import com.draviria.android.feature.search.rooms.impl.di.roomsModule
import com.draviria.android.feature.search.results.impl.di.searchResultsImplModule
import com.draviria.android.feature.search.results.ui.di.searchResultsUiModule
import com.draviria.android.feature.search.searchscreen.impl.di.searchScreenModule
import com.draviria.android.feature.search.simpleplacepicker.impl.di.searchSimplePlacePickerModule
import com.draviria.android.feature.search.pricealert.impl.di.priceAlertModule
import com.draviria.android.feature.search.recentsearches.impl.di.searchRecentSearchesModule
import com.draviria.android.feature.search.tracking.impl.di.searchTrackingModule
import com.draviria.android.feature.search.travelform.impl.di.searchTravelFormModule
import com.draviria.android.feature.search.travelparams.impl.di.searchTravelParamsModule
import com.draviria.android.feature.search.webview.impl.di.searchWebViewModule
import com.draviria.android.feature.unfinishedbooking.impl.di.unfinishedBookingImplModule
import com.draviria.android.feature.travelitinerary.ui.di.travelItineraryUiModule
import com.draviria.android.feature.truehiddencities.di.trueHiddenCitiesModule
import com.draviria.android.feature.search.calendar.impl.di.searchCalendarModule
import org.koin.core.module.Module

/**
 * Not alphabetical: priceAlertModule and searchWebViewModule come first. Under Koin's default
 * override setting the later of two same-type bindings wins, so reordering can change resolution.
 */
val searchModules: List<Module> = listOf(
    priceAlertModule,
    searchWebViewModule,
    searchBaseModule,
    searchDeeplinkModule,
    searchNavigationModule,
    searchNetworkModule,
    searchOneWayOfferModule,
    searchPassengersBagsPickerModule,
    searchPlacePickerModule,
    searchTrackingModule,
    // The flight results (engines, request factories) with the partner, blacklisted carriers and
    // search remote settings they read; no other module registered them.
    searchResultsImplModule,
    searchResultsUiModule,
    // The travel params the results header reads and edits; no other module registered them.
    searchTravelParamsModule,
    // The results header's filter tags (widget, pickers, tag factories, tracking); no other module
    // registered them.
    searchFilterTagsModule,
    // A result's detail (opened from the results, starts the booking), the itinerary widget it
    // shows, its true hidden cities banner and its segments' amenities; no other module registered
    // them.
    searchDetailModule,
    travelItineraryUiModule,
    trueHiddenCitiesModule,
    amenitiesModule,
    partnerModule,
    blacklistedCarriersModule,
    searchRemoteConfigModule,
    // The native search screen (ISearchNativeScreenNavContracts) and the travel and cars forms it
    // shows, with the unfinished booking it offers, the recent searches its search saves and the
    // city picker of its rooms and cars forms; no other module registered or declared them.
    searchScreenModule,
    searchTravelFormModule,
    carsModule,
    searchSimplePlacePickerModule,
    unfinishedBookingImplModule,
    searchRecentSearchesModule,
    roomsModule,
    // The calendar picker the travel, cars and rooms forms and the results header open; no other
    // module registered it.
    searchCalendarModule
)
