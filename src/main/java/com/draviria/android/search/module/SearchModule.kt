/*
 * Registers the search feature's objects in one Koin module and fills every constructor argument
 * with get(), which looks up a definition by the parameter's declared type in any loaded module.
 * There are four kinds of definition. View models receive a SavedStateHandle from whoever requests
 * them. Singles are built on first request and then shared. Factories build a fresh object on
 * every injection. Connectors are each registered once and then bound again under their observer
 * and emitter interfaces. An activity-scoped block delegates its definitions to
 * SearchPickerDefinitions. If a type that some get() needs has no definition, nothing fails when
 * the module loads; it fails when the object needing it is first created.
 */
package com.draviria.android.search.module

import androidx.appcompat.app.AppCompatActivity

import com.draviria.android.search.banner.ui.AddBagsBannerVisualFactory
import com.draviria.android.search.connector.BagsTagPickerConnector
import com.draviria.android.search.connector.BagsTagPickerEmitter
import com.draviria.android.search.connector.BagsTagPickerObserver
import com.draviria.android.search.connector.CalendarPickerConnector
import com.draviria.android.search.connector.CalendarPickerEmitter
import com.draviria.android.search.connector.CalendarPickerObserver
import com.draviria.android.search.connector.CarsPickerConnector
import com.draviria.android.search.connector.CarsPickerEmitter
import com.draviria.android.search.connector.CarsPickerObserver
import com.draviria.android.search.connector.DaysTagPickerConnector
import com.draviria.android.search.connector.DaysTagPickerEmitter
import com.draviria.android.search.connector.DaysTagPickerObserver
import com.draviria.android.search.connector.DurationTagPickerConnector
import com.draviria.android.search.connector.DurationTagPickerEmitter
import com.draviria.android.search.connector.DurationTagPickerObserver
import com.draviria.android.search.connector.ModifyJourneyPickerConnector
import com.draviria.android.search.connector.ModifyJourneyPickerEmitter
import com.draviria.android.search.connector.ModifyJourneyPickerObserver
import com.draviria.android.search.connector.MoreTagPickerConnector
import com.draviria.android.search.connector.MoreTagPickerEmitter
import com.draviria.android.search.connector.MoreTagPickerObserver
import com.draviria.android.search.connector.PassengersBagsPickerConnector
import com.draviria.android.search.connector.PassengersBagsPickerEmitter
import com.draviria.android.search.connector.PassengersBagsPickerObserver
import com.draviria.android.search.connector.PlacePickerConnector
import com.draviria.android.search.connector.PlacePickerEmitter
import com.draviria.android.search.connector.PlacePickerObserver
import com.draviria.android.search.connector.PriceTagPickerConnector
import com.draviria.android.search.connector.PriceTagPickerEmitter
import com.draviria.android.search.connector.PriceTagPickerObserver
import com.draviria.android.search.connector.RoomsPickerConnector
import com.draviria.android.search.connector.RoomsPickerEmitter
import com.draviria.android.search.connector.RoomsPickerObserver
import com.draviria.android.search.connector.SearchTagConnector
import com.draviria.android.search.connector.SearchTagEmitter
import com.draviria.android.search.connector.SearchTagObserver
import com.draviria.android.search.connector.SortTagPickerConnector
import com.draviria.android.search.connector.SortTagPickerEmitter
import com.draviria.android.search.connector.SortTagPickerObserver
import com.draviria.android.search.connector.TransportTagPickerConnector
import com.draviria.android.search.connector.TransportTagPickerEmitter
import com.draviria.android.search.connector.TransportTagPickerObserver
import com.draviria.android.search.connector.TravelTypePickerConnector
import com.draviria.android.search.connector.TravelTypePickerEmitter
import com.draviria.android.search.connector.TravelTypePickerObserver
import com.draviria.android.search.network.GraphQLErrorFactory
import com.draviria.android.search.network.request.ItineraryPricesCalendarRequestFactory
import com.draviria.android.search.network.request.PlacesRequestFactory
import com.draviria.android.search.picker.viewmodel.AirportItemVisualFactory
import com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.BagsTagPickerVisualFactory
import com.draviria.android.search.picker.viewmodel.CarrierItemVisualFactory
import com.draviria.android.search.picker.viewmodel.CountryItemVisualFactory
import com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.DaysTagPickerVisualFactory
import com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.HeaderItemVisualFactory
import com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.MoreTagPickerVisualFactory
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerFactory
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerVisualFactory
import com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.PriceTagPickerVisualFactory
import com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.SortTagPickerVisualFactory
import com.draviria.android.search.picker.viewmodel.SortVisualFactory
import com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.TransportTagPickerVisualFactory
import com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel
import com.draviria.android.search.placepicker.engine.FeaturePlaceSearchEngine
import com.draviria.android.search.placepicker.engine.FeaturePlaceSuggestionEngine
import com.draviria.android.search.placepicker.engine.PlacesCacheSearchEngine
import com.draviria.android.search.placepicker.engine.PlacesCacheSuggestionEngine
import com.draviria.android.search.placepicker.engine.RecentPlacesEngine
import com.draviria.android.search.placepicker.engine.UmbrellaPlaceSearchEngine
import com.draviria.android.search.placepicker.engine.UmbrellaPlaceSuggestionEngine
import com.draviria.android.search.placepicker.engine.UserDataEngine
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.draviria.android.search.placepicker.tracking.PlacePickerEventFactory
import com.draviria.android.search.placepicker.tracking.PlacePickerEventTracker
import com.draviria.android.search.placepicker.viewmodel.PlacePickerItemVisualFactory
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel
import com.draviria.android.search.placepicker.viewmodel.PlacePickerVisualFactory
import com.draviria.android.search.searchfragment.viewmodel.UpperBannerVisualFactory
import com.draviria.android.search.simpleplacepicker.viewmodel.CarsPlaceVisualFactory
import com.draviria.android.search.simpleplacepicker.viewmodel.InitialDepartureVisualFactory
import com.draviria.android.search.simpleplacepicker.viewmodel.RoomsPlaceVisualFactory
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacesStrategyAbstractFactory
import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.search.tracking.SearchSessionIdStore
import com.draviria.android.search.tracking.SearchEventTracker
import com.draviria.android.search.traveldetail.viewmodel.ResultDetailVisualFactory
import com.draviria.android.search.travelform.engine.SearchBannerRepository
import com.draviria.android.search.travelform.engine.TravelEngine
import com.draviria.android.search.travelform.model.NomadTripFactory
import com.draviria.android.search.travelform.model.TravelParamsBundleFactory
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory
import com.draviria.android.search.travelform.tracking.TravelFormEventTracker
import com.draviria.android.search.travelform.viewmodel.BottomBannerVisualFactory
import com.draviria.android.search.travelform.viewmodel.TravelFormPickerViewModel
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import com.draviria.android.search.travelform.viewmodel.TravelParamsStore
import com.draviria.android.search.travelform.viewmodel.TravelVisualFactory
import com.draviria.android.search.travelform.viewmodel.UpdateRoomsCarsFormParamsFactory
import com.draviria.android.search.travelresults.banner.model.CarRentalBannerFactory
import com.draviria.android.search.travelresults.banner.model.NomadBannerFactory
import com.draviria.android.search.travelresults.banner.model.RestrictionsBannerFactory
import com.draviria.android.search.travelresults.banner.model.TravelResultsBannerFactory
import com.draviria.android.search.travelresults.banner.model.TravelTipBannerFactory
import com.draviria.android.search.travelresults.banner.tracking.BannerEventFactory
import com.draviria.android.search.travelresults.banner.viewmodel.BannerHelper
import com.draviria.android.search.travelresults.banner.viewmodel.CarRentalBannerVisualFactory
import com.draviria.android.search.travelresults.banner.viewmodel.NomadBannerVisualFactory
import com.draviria.android.search.travelresults.banner.viewmodel.RestrictionsBannerVisualFactory
import com.draviria.android.search.travelresults.banner.viewmodel.TravelResultsBannerVisualFactory
import com.draviria.android.search.travelresults.banner.viewmodel.TravelTipBannerVisualFactory
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import com.draviria.android.search.travelresults.model.tag.CountriesTagFactory
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsDialogFactory
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsFactory
import com.draviria.android.search.travelresults.restrictions.tracking.TravelRestrictionsEventFactory
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisualFactory
import com.draviria.android.search.travelresults.tracking.SearchEventFactory
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import com.draviria.android.search.travelresults.viewmodel.FlyToCampaignVisualFactory
import com.draviria.android.search.travelresults.viewmodel.TravelResultHeaderVisualFactory
import com.draviria.android.search.travelresults.viewmodel.TravelResultsVisualFactory
import com.draviria.android.search.utils.Clock
import com.draviria.android.search.utils.FormValidator
import com.draviria.android.search.watchdog.engine.WatchdogEngine
import com.evtevia.skypicker.viewmodel.search.picker.tag.DurationTagPickerVisualFactory
import com.evtevia.skypicker.widget.search.result.ViewIdFactory

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.dsl.module

/**
 * Koin resolves definitions by type at injection time, so their order in this block does not
 * matter. A second definition of the same type would clash with or replace the first.
 *
 * Lazy definitions: nothing below is built when the module loads, only when first requested.
 */
val searchModule = module {
          // The caller must pass the SavedStateHandle as the first definition parameter, for
          // example with parametersOf(handle), and the lambda destructures it into state. The
          // other arguments come from get() by type. Koin's viewModel definition keeps the
          // instance in the requesting owner's ViewModelStore, so a configuration change returns
          // the same view model instead of running this lambda again.
          viewModel { (state: SavedStateHandle) -> BagsTagPickerViewModel(state, get(), get(), get()) }
          // Same pattern as the line above. If a view model is requested without the handle
          // parameter, the destructuring in its lambda cannot be satisfied and creation throws.
          viewModel { (state: SavedStateHandle) -> DaysTagPickerViewModel(state, get(), get()) }
          viewModel { (state: SavedStateHandle) -> DurationTagPickerViewModel(state, get(), get()) }
          viewModel { (state: SavedStateHandle) -> MoreTagPickerViewModel(state, get(), get()) }
          viewModel { (state: SavedStateHandle) -> PassengersBagsPickerViewModel(state, get(), get(), get()) }
          // Nine injected dependencies besides the handle. A missing definition for any one of
          // their types surfaces only when this view model is first requested, as a resolution
          // error naming the type.
          viewModel { (state: SavedStateHandle) -> PlacePickerViewModel(state, get(), get(), get(), get(), get(), get(), get(), get(), get()) }
          viewModel { (state: SavedStateHandle) -> PriceTagPickerViewModel(state, get(), get()) }
          viewModel { (state: SavedStateHandle) -> RestrictionsDialogViewModel(state, get()) }
          // If a dependency's type is defined as a factory below, this view model receives its own
          // fresh copy of it. If the type is a single, the copy is the shared instance.
          viewModel { (state: SavedStateHandle) -> SimplePlacePickerViewModel(state, get(), get(), get(), get(), get(), get(), get()) }
          viewModel { (state: SavedStateHandle) -> SortTagPickerViewModel(state, get(), get(), get()) }
          // The SavedStateHandle is its only constructor input, so this view model depends on no
          // other definition in the graph.
          viewModel { (state: SavedStateHandle) -> TravelFormPickerViewModel(state) }
          // Longest constructor in the module. Because get() matches only by type, two parameters
          // declared with the same type receive the same object when that type is a single, and
          // two separate objects when it is a factory.
          viewModel { (state: SavedStateHandle) -> TravelFormViewModel(state, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
          viewModel { (state: SavedStateHandle) -> TravelTypePickerViewModel(state, get()) }
          viewModel { (state: SavedStateHandle) -> TransportTagPickerViewModel(state, get(), get()) }
          // Each engine is a single. The first request builds it, and every later request, from
          // any view model, gets that same instance. Any state an engine holds therefore lives on
          // across screens until the Koin container stops.
          single(createdAtStart = false) { FeaturePlaceSearchEngine(get(), get(), get()) }
          single(createdAtStart = false) { FeaturePlaceSuggestionEngine(get(), get(), get(), get()) }
          single(createdAtStart = false) { PlacesCacheSearchEngine(get(), get(), get()) }
          single(createdAtStart = false) { PlacesCacheSuggestionEngine(get(), get(), get(), get(), get(), get()) }
          single(createdAtStart = false) { RecentPlacesEngine(get(), get()) }
          // Being a single, the travel engine outlives every view model that receives it.
          single(createdAtStart = false) { TravelEngine(get()) }
          single(createdAtStart = false) { UmbrellaPlaceSearchEngine(get(), get(), get(), get(), get(), get()) }
          single(createdAtStart = false) { UmbrellaPlaceSuggestionEngine(get(), get(), get(), get(), get(), get(), get(), get()) }
          // Seven dependencies. Like every single here, it is built from whatever those types
          // resolve to at the moment of its first request, and it keeps those objects afterwards.
          single(createdAtStart = false) { UserDataEngine(get(), get(), get(), get(), get(), get(), get()) }
          // androidContext() returns the Context registered when Koin was started. If none was
          // registered, it throws when the watchdog engine is first built. The other eight
          // arguments resolve by type.
          single(createdAtStart = false) { WatchdogEngine(androidContext(), get(), get(), get(), get(), get(), get(), get(), get()) }
          // Trackers are factories, so each injecting class gets its own tracker object. Nothing
          // held inside one tracker instance is seen by another consumer.
          factory { PlacePickerEventTracker(get(), get()) }
          factory { SearchEventTracker(get(), get()) }
          factory { TravelFormEventTracker(get(), get(), get()) }
          // Eight dependencies are resolved afresh on every injection. Any of them that are
          // factories are rebuilt each time a tracker is created.
          factory { TravelResultsEventTracker(get(), get(), get(), get(), get(), get(), get(), get()) }
          // A factory, so each request builds a new instance from three type-resolved arguments,
          // and no caller shares it with another.
          factory { UpdateRoomsCarsFormParamsFactory(get(), get(), get()) }
          factory { BannerEventFactory(get()) }
          factory { PlacePickerEventFactory(get(), get()) }
          factory { SearchEventFactory(get(), get(), get(), get(), get(), get()) }
          // A no-argument factory, like the several below it. Building it needs no other
          // definition, so it cannot fail on resolution.
          factory { TravelRestrictionsEventFactory() }
          factory { CarRentalBannerFactory() }
          factory { CountriesTagFactory() }
          factory { GraphQLErrorFactory() }
          // Four dependencies. As a factory, every class that injects it triggers a new
          // construction and a new lookup of those four types.
          factory { ItineraryPricesCalendarRequestFactory(get(), get(), get(), get()) }
          // Koin keys this definition on the full class, including the package it is imported
          // from. A same-named class from another package would need its own definition.
          factory { ViewIdFactory() }
          factory { NomadBannerFactory(get(), get()) }
          factory { NomadTripFactory(get()) }
          factory { PassengersBagsPickerFactory() }
          factory { PlacePickerItemFactory() }
          factory { PlacesRequestFactory(get()) }
          factory { RestrictionsBannerFactory(get(), get()) }
          factory { RestrictionsFactory(get()) }
          // Registered with no arguments. The strategy classes nested in it are defined separately
          // further down, each under its own nested type, so asking for this type does not hand
          // out a strategy.
          factory { SimplePlacesStrategyAbstractFactory() }
          factory { TravelItineraryFactory(get(), get(), get(), get(), get(), get()) }
          factory { TravelParamsBundleFactory(get(), get()) }
          factory { TravelRequestsFactory(get(), get(), get()) }
          // Seven type-resolved arguments. Each call to get() for this factory rebuilds it, and
          // rebuilds any of those seven that are themselves factories.
          factory { TravelResultsBannerFactory(get(), get(), get(), get(), get(), get(), get()) }
          factory { TravelTipBannerFactory(get()) }
          // Every visual factory from here down is a factory definition. The ones constructed with
          // no arguments need nothing else in the graph. The rest depend on whichever definitions
          // match their parameter types.
          factory { AirportItemVisualFactory(get()) }
          factory { AddBagsBannerVisualFactory(get(), get()) }
          factory { BottomBannerVisualFactory(get()) }
          factory { BagsTagPickerVisualFactory(get(), get()) }
          factory { CarRentalBannerVisualFactory(get()) }
          factory { CarsPlaceVisualFactory() }
          factory { CarrierItemVisualFactory(get()) }
          factory { CountryItemVisualFactory(get()) }
          // This is the DurationTagPickerVisualFactory imported from the com.evtevia.skypicker
          // package. That exact class is what the definition registers and what injection will
          // match.
          factory { DurationTagPickerVisualFactory(get()) }
          factory { DaysTagPickerVisualFactory(get(), get()) }
          factory { FlyToCampaignVisualFactory(get()) }
          factory { InitialDepartureVisualFactory() }
          factory { MoreTagPickerVisualFactory() }
          factory { NomadBannerVisualFactory(get(), get(), get()) }
          factory { PassengersBagsPickerVisualFactory(get()) }
          factory { PlacePickerItemVisualFactory(get(), get()) }
          factory { PlacePickerVisualFactory(get(), get(), get(), get()) }
          factory { PriceTagPickerVisualFactory(get(), get()) }
          factory { RestrictionsDialogFactory() }
          factory { RestrictionsVisualFactory(get(), get(), get()) }
          factory { ResultDetailVisualFactory(get(), get(), get(), get()) }
          factory { SortVisualFactory(get(), get()) }
          factory { HeaderItemVisualFactory(get()) }
          factory { RestrictionsBannerVisualFactory(get()) }
          factory { RoomsPlaceVisualFactory() }
          // Five dependencies. As with every visual factory, a fresh instance is built for each
          // class that injects it.
          factory { SortTagPickerVisualFactory(get(), get(), get(), get(), get()) }
          factory { TransportTagPickerVisualFactory() }
          factory { TravelResultHeaderVisualFactory(get(), get(), get(), get(), get()) }
          factory { TravelResultsVisualFactory(get(), get(), get(), get(), get(), get()) }
          factory { TravelResultsBannerVisualFactory(get(), get(), get(), get(), get(), get(), get()) }
          factory { TravelTipBannerVisualFactory(get(), get(), get(), get(), get()) }
          factory { TravelVisualFactory(get(), get(), get()) }
          // A factory-defined type taken by a single is created once, when that single is built,
          // and then held by it for the single's whole lifetime, not rebuilt per use.
          factory { UpperBannerVisualFactory(get(), get(), get()) }
          // One banner helper, building its visuals with the upper banner visual factory.
          single(createdAtStart = false) { BannerHelper(get()) }
          // Five type-resolved arguments. As a single, every consumer that asks for
          // SearchBannerRepository shares this one instance and any state it keeps.
          single(createdAtStart = false) { SearchBannerRepository(
          get(),
          get(),
          get(),
          get(),
          get(),
        ) }
          // One Clock is shared by everything that injects it. A factory definition would give
          // each consumer a separate instance.
          single(createdAtStart = false) { Clock() }
          // Same rule as above: the get() call takes its type from the FormValidator
          // constructor. The validator is created once and then shared, so anything it holds is
          // shared by every form.
          single(createdAtStart = false) { FormValidator(
          get(),
        ) }
          // A single, so the whole app reads and writes through one session id store.
          single<ISearchSessionIdStore>(createdAtStart = false) { SearchSessionIdStore() }
          // Each nested strategy is its own factory definition keyed by its nested type, so
          // callers can request one strategy directly. Every request builds a new strategy.
          factory { SimplePlacesStrategyAbstractFactory.SimplePlacesStrategyCars(get(), get(), get(), get(), get(), get()) }
          factory { SimplePlacesStrategyAbstractFactory.SimplePlacesStrategyRooms(get(), get(), get(), get(), get(), get()) }
          // Takes four dependencies, where the cars and rooms strategies above take six each.
          factory { SimplePlacesStrategyAbstractFactory.SimplePlacesStrategyInitialDeparture(get(), get(), get(), get()) }
          // Despite the name, this is a factory, so each class that injects TravelParamsStore gets
          // a separate store. Two consumers do not share parameters through it.
          factory { TravelParamsStore(get(), get(), get(), get()) }
          // Definitions inside this block live only as long as an AppCompatActivity's scope: the
          // pickers' connectors that need the activity's picker helper. The connectors below sit
          // outside it, so each of them is a single instance serving every activity.
          scope<AppCompatActivity> {
              // Passes the scope DSL receiver, so the definitions that SearchPickerDefinitions
              // adds are registered inside the AppCompatActivity scope. They can be resolved only
              // through an activity's scope, not from the root.
              SearchPickerDefinitions(this)
          }
          // The concrete connector is a single. The two lines after it bind its observer and
          // emitter interfaces to that same instance through get<CalendarPickerConnector>(), so
          // whoever holds the emitter and whoever holds the observer share one object.
          single(createdAtStart = false) { CalendarPickerConnector() }
          // This interface binding only delegates to the concrete single. It works only because
          // the CalendarPickerConnector definition exists in the graph; without it, this lookup
          // fails on first request.
          single<CalendarPickerObserver>(createdAtStart = false) { get<CalendarPickerConnector>() }
          single<CalendarPickerEmitter>(createdAtStart = false) { get<CalendarPickerConnector>() }
          // The same three-line pattern repeats for each connector below: one concrete single,
          // then the observer and emitter interfaces pointing at it. A connector added without its
          // two bindings cannot be injected by interface.
          single(createdAtStart = false) { BagsTagPickerConnector() }
          single<BagsTagPickerObserver>(createdAtStart = false) { get<BagsTagPickerConnector>() }
          single<BagsTagPickerEmitter>(createdAtStart = false) { get<BagsTagPickerConnector>() }
          single(createdAtStart = false) { CarsPickerConnector() }
          single<CarsPickerObserver>(createdAtStart = false) { get<CarsPickerConnector>() }
          single<CarsPickerEmitter>(createdAtStart = false) { get<CarsPickerConnector>() }
          single(createdAtStart = false) { DurationTagPickerConnector() }
          single<DurationTagPickerObserver>(createdAtStart = false) { get<DurationTagPickerConnector>() }
          single<DurationTagPickerEmitter>(createdAtStart = false) { get<DurationTagPickerConnector>() }
          single(createdAtStart = false) { DaysTagPickerConnector() }
          single<DaysTagPickerObserver>(createdAtStart = false) { get<DaysTagPickerConnector>() }
          single<DaysTagPickerEmitter>(createdAtStart = false) { get<DaysTagPickerConnector>() }
          // One ModifyJourneyPickerConnector instance serves the whole app, because it is
          // registered at root level outside the activity scope.
          single(createdAtStart = false) { ModifyJourneyPickerConnector() }
          single<ModifyJourneyPickerObserver>(createdAtStart = false) { get<ModifyJourneyPickerConnector>() }
          single<ModifyJourneyPickerEmitter>(createdAtStart = false) { get<ModifyJourneyPickerConnector>() }
          single(createdAtStart = false) { MoreTagPickerConnector() }
          single<MoreTagPickerObserver>(createdAtStart = false) { get<MoreTagPickerConnector>() }
          single<MoreTagPickerEmitter>(createdAtStart = false) { get<MoreTagPickerConnector>() }
          single(createdAtStart = false) { PassengersBagsPickerConnector() }
          single<PassengersBagsPickerObserver>(createdAtStart = false) { get<PassengersBagsPickerConnector>() }
          single<PassengersBagsPickerEmitter>(createdAtStart = false) { get<PassengersBagsPickerConnector>() }
          single(createdAtStart = false) { PlacePickerConnector() }
          single<PlacePickerObserver>(createdAtStart = false) { get<PlacePickerConnector>() }
          single<PlacePickerEmitter>(createdAtStart = false) { get<PlacePickerConnector>() }
          single(createdAtStart = false) { PriceTagPickerConnector() }
          single<PriceTagPickerObserver>(createdAtStart = false) { get<PriceTagPickerConnector>() }
          single<PriceTagPickerEmitter>(createdAtStart = false) { get<PriceTagPickerConnector>() }
          single(createdAtStart = false) { RoomsPickerConnector() }
          single<RoomsPickerObserver>(createdAtStart = false) { get<RoomsPickerConnector>() }
          single<RoomsPickerEmitter>(createdAtStart = false) { get<RoomsPickerConnector>() }
          // Same pattern for the search tag connector. Injecting either SearchTagObserver or
          // SearchTagEmitter yields this one instance.
          single(createdAtStart = false) { SearchTagConnector() }
          single<SearchTagObserver>(createdAtStart = false) { get<SearchTagConnector>() }
          single<SearchTagEmitter>(createdAtStart = false) { get<SearchTagConnector>() }
          single(createdAtStart = false) { SortTagPickerConnector() }
          single<SortTagPickerObserver>(createdAtStart = false) { get<SortTagPickerConnector>() }
          // This binding omits createdAtStart, but false is Koin's default for single, so it too
          // is built only on first request. It still resolves to the SortTagPickerConnector single
          // above.
          single<SortTagPickerEmitter> { get<SortTagPickerConnector>() }
          single(createdAtStart = false) { TransportTagPickerConnector() }
          single<TransportTagPickerObserver>(createdAtStart = false) { get<TransportTagPickerConnector>() }
          single<TransportTagPickerEmitter>(createdAtStart = false) { get<TransportTagPickerConnector>() }
          // Last connector triple. Like the others, both of its interfaces stay bound to one
          // root-level instance until the Koin container stops.
          single(createdAtStart = false) { TravelTypePickerConnector() }
          single<TravelTypePickerObserver>(createdAtStart = false) { get<TravelTypePickerConnector>() }
          single<TravelTypePickerEmitter>(createdAtStart = false) { get<TravelTypePickerConnector>() }
}
