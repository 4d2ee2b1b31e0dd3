/*
 * Gathers the manage-my-booking feature into one Koin module of view models, engines, parsers,
 * connectors, trackers, event factories and visual factories, each built by a definition lambda
 * kept in its own file. The module only chooses each one's lifetime. A definition's get calls
 * resolve against whatever is loaded when its object is created. The JvmName makes the Java facade
 * class ManageMyBookingModuleKt, so Java reaches the module through getManageMyBookingModule on
 * it.
 */
@file:JvmName("ManageMyBookingModuleKt")

package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.connector.DestinationPickerEmitter
import com.draviria.android.managemybooking.connector.DestinationPickerObserver
import com.draviria.android.managemybooking.connector.PassportFormEmitter
import com.draviria.android.managemybooking.connector.PassportFormObserver
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The flags are createdAtStart and override. With the first false, singles are built on first
 * request rather than when Koin starts. With the second false, these definitions are not marked as
 * overriding others of the same type.
 */
val manageMyBookingModule: Module = module(false, false) {
    // Each viewModel entry is served through the Android ViewModel store. Repeated requests from
    // the same owner return the stored instance until that owner is cleared, so the parameters a
    // screen passes only count on first creation.
    viewModel(definition = ChangeAndCancellationViewModelDefinition)
    viewModel(definition = PassengerDetailsViewModelDefinition)
    viewModel(definition = PassengerEditTypePickerViewModelDefinition)
    viewModel(definition = PassportContainerViewModelDefinition)
    viewModel(definition = PassportViewModelDefinition)
    viewModel(definition = PassportFormViewModelDefinition)
    viewModel(definition = PkPassViewModelDefinition)
    viewModel(definition = SelfTransferViewModelDefinition)
    viewModel(definition = StuckAtAirportViewModelDefinition)
    // The rest of the old screens' view models and what they take (the definitions beside this file; nothing else
    // registered them).
    viewModel(definition = DestinationPickerViewModelDefinition)
    viewModel(definition = explorePlacesViewModelDefinition)
    viewModel(definition = FlightServicesViewModelDefinition)
    viewModel(definition = NativeEticketViewModelDefinition)
    viewModel(definition = NotificationBannerViewModelDefinition)
    viewModel(definition = OtherViewModelDefinition)
    viewModel(definition = PackagesViewModelDefinition)
    viewModel(definition = TicketsViewModelDefinition)
    viewModel(definition = TimelineViewModelDefinition)
    viewModel(definition = TripServicesViewModelDefinition)
    viewModel(definition = TripViewModelDefinition)
    viewModel(definition = VisaRequirementsViewModelDefinition)

    // Singles live as long as the Koin container. BookingEngine, for example, is one object shared
    // by the ChangeAndCancellation, PassengerDetails and Passport view models, so any state it
    // holds outlives each screen.
    single(definition = BookingEngineDefinition)
    single(definition = ExploreAirportEngineDefinition)
    single(definition = LoungeEngineDefinition)
    single(definition = CoronavirusBannerRepositoryDefinition)
    single(definition = mmbStringsPreferencesDefinition)
    single(definition = pkPassArchiveParserDefinition)
    single(definition = pkPassLanguageParserDefinition)
    single(definition = pkPassLogoParserDefinition)
    single(definition = PkPassFactoryDefinition)
    single(definition = PaidGuaranteeFactoryDefinition)
    // One connector of each kind, also handed out as its emitter and its observer.
    single(definition = PassportFormConnectorFactoryDefinition)
    // Binding under the interface type is what lets get<PassportFormEmitter>() in
    // PassportFormViewModelDefinition and get<PassportFormObserver>() in
    // PassportViewModelDefinition resolve. Each of these singles is built once, on first request.
    single<PassportFormEmitter>(definition = PassportFormConnectorLookupDefinition)
    single<PassportFormObserver>(definition = PassportFormConnectorLookupCopyDefinition)
    single(definition = NewDestinationPickerConnectorDefinition)
    single<DestinationPickerEmitter>(definition = DestinationPickerConnectorLookupDefinition)
    single<DestinationPickerObserver>(definition = DestinationPickerConnectorDefinition)

    // Trackers are factories, so every get builds a new one. The PassportContainer, PassportForm
    // and Passport view models each receive their own TravelDocumentsEventTracker, and no
    // per-instance tracker state passes between them.
    factory(definition = changeAndCancellationEventTrackerDefinition)
    factory(definition = explorePlacesEventTrackerDefinition)
    factory(definition = flightServicesEventTrackerDefinition)
    factory(definition = manageMyBookingEventTrackerDefinition)
    factory(definition = manageMyBookingDetailEventTrackerDefinition)
    factory(definition = packagesEventTrackerDefinition)
    factory(definition = passengerDetailsEventTrackerDefinition)
    factory(definition = ticketEventTrackerDefinition)
    factory(definition = TicketsEventTrackerDefinition)
    factory(definition = TimelineEventTrackerDefinition)
    factory(definition = TravelDocumentsEventTrackerDefinition)
    factory(definition = TripServicesEventTrackerDefinition)

    factory(definition = ChangeAndCancellationEventFactoryDefinition)
    factory(definition = ExplorePlacesEventFactoryDefinition)
    factory(definition = FlightServicesEventFactoryDefinition)
    factory(definition = ManageMyBookingEventFactoryDefinition)
    factory(definition = ManageMyBookingDetailEventFactoryDefinition)
    factory(definition = PackagesEventFactoryDefinition)
    factory(definition = PassengerDetailsEventFactoryDefinition)
    factory(definition = TicketEventFactoryDefinition)
    factory(definition = TicketsEventFactoryDefinition)
    factory(definition = TimelineEventFactoryDefinition)
    factory(definition = TravelDocumentsEventFactoryDefinition)
    factory(definition = TripServicesEventFactoryDefinition)

    // Visual factories are also built per request. PassengerDetailsViewModel, for example, gets
    // fresh ContactDetails, PassengerDetail and PassengerDetailsBagDimensions visual factories of
    // its own.
    factory(definition = ExploreDestinationPlaceFactoryDefinition)
    factory(definition = ExploreAirportPlaceFactoryDefinition)
    factory(definition = DestinationVisualFactoryDefinition)
    factory(definition = CheckInVisualFactoryDefinition)
    factory(definition = ContactDetailsVisualFactoryDefinition)
    factory(definition = MmbLuggageVisualFactoryDefinition)
    factory(definition = NativeEticketPassengerVisualFactoryDefinition)
    factory(definition = PassengerSummaryVisualFactoryDefinition)
    factory(definition = PassengerDetailsBagDimensionsVisualFactoryDefinition)
    factory(definition = PassengerDetailVisualFactoryDefinition)
    factory(definition = PassportInfoVisualFactoryDefinition)
    factory(definition = PkPassVisualFactoryDefinition)
    factory(definition = PendingPaymentVisualFactoryDefinition)
    factory(definition = RefundButtonVisualFactoryDefinition)
    factory(definition = ServiceVisualFactoryDefinition)
    factory(definition = TimelineEventVisualFactoryDefinition)
    factory(definition = TripServiceVisualFactoryDefinition)
}
