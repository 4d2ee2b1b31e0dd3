/*
 * Declares the Koin dependency graph for the manage-my-booking feature as one top-level module
 * value, which the application has to load into Koin before any of these types can be injected.
 * Each entry pairs a type with a lambda that builds it, and every get() inside a lambda resolves
 * one constructor argument by its declared type from whatever modules are loaded. Three lifetimes
 * are used: viewModel entries belong to the Android ViewModel owner that asks for them, single
 * entries are built once and shared, and factory entries are rebuilt on every request. Declaration
 * order inside the block does not matter, since nothing is resolved until an instance is
 * requested.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.connector.DestinationPickerConnector
import com.draviria.android.managemybooking.connector.DestinationPickerEmitter
import com.draviria.android.managemybooking.connector.DestinationPickerObserver
import com.draviria.android.managemybooking.connector.PassportFormConnector
import com.draviria.android.managemybooking.connector.PassportFormEmitter
import com.draviria.android.managemybooking.connector.PassportFormObserver
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.engine.LoungeEngine
import com.draviria.android.managemybooking.helper.MmbStringsPreferences
import com.draviria.android.managemybooking.model.checkin.factory.CheckInVisualFactory
import com.draviria.android.managemybooking.model.factory.MmbLuggageVisualFactory
import com.draviria.android.managemybooking.model.factory.PaidGuaranteeFactory
import com.draviria.android.managemybooking.model.nativeeticket.factory.NativeEticketPassengerVisualFactory
import com.draviria.android.managemybooking.model.pkpass.factory.PkPassFactory
import com.draviria.android.managemybooking.model.pkpass.ui.factory.PkPassVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.ContactDetailsVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.DestinationVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.ExploreAirportPlaceFactory
import com.draviria.android.managemybooking.model.ui.factory.ExploreDestinationPlaceFactory
import com.draviria.android.managemybooking.model.ui.factory.PassengerDetailVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PassengerDetailsBagDimensionsVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PassengerSummaryVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PassportInfoVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PendingPaymentVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.RefundButtonVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.ServiceVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.TimelineEventVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.TripServiceVisualFactory
import com.draviria.android.managemybooking.repository.CoronavirusBannerRepository
import com.draviria.android.managemybooking.tracking.ChangeAndCancellationEventFactory
import com.draviria.android.managemybooking.tracking.ChangeAndCancellationEventTracker
import com.draviria.android.managemybooking.tracking.ExplorePlacesEventFactory
import com.draviria.android.managemybooking.tracking.ExplorePlacesEventTracker
import com.draviria.android.managemybooking.tracking.FlightServicesEventFactory
import com.draviria.android.managemybooking.tracking.FlightServicesEventTracker
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventFactory
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventTracker
import com.draviria.android.managemybooking.tracking.ManageMyBookingEventFactory
import com.draviria.android.managemybooking.tracking.ManageMyBookingEventTracker
import com.draviria.android.managemybooking.tracking.PackagesEventFactory
import com.draviria.android.managemybooking.tracking.PackagesEventTracker
import com.draviria.android.managemybooking.tracking.PassengerDetailsEventFactory
import com.draviria.android.managemybooking.tracking.PassengerDetailsEventTracker
import com.draviria.android.managemybooking.tracking.TicketEventFactory
import com.draviria.android.managemybooking.tracking.TicketEventTracker
import com.draviria.android.managemybooking.tracking.TicketsEventFactory
import com.draviria.android.managemybooking.tracking.TicketsEventTracker
import com.draviria.android.managemybooking.tracking.TimelineEventFactory
import com.draviria.android.managemybooking.tracking.TimelineEventTracker
import com.draviria.android.managemybooking.tracking.TravelDocumentsEventFactory
import com.draviria.android.managemybooking.tracking.TravelDocumentsEventTracker
import com.draviria.android.managemybooking.tracking.TripServicesEventFactory
import com.draviria.android.managemybooking.tracking.TripServicesEventTracker
import com.draviria.android.managemybooking.viewmodel.ChangeAndCancellationViewModel
import com.draviria.android.managemybooking.viewmodel.ExplorePlacesViewModel
import com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.draviria.android.managemybooking.viewmodel.OtherViewModel
import com.draviria.android.managemybooking.viewmodel.PackagesViewModel
import com.draviria.android.managemybooking.viewmodel.PassportFormViewModel
import com.draviria.android.managemybooking.viewmodel.PassportViewModel
import com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel
import com.draviria.android.managemybooking.viewmodel.TicketsViewModel
import com.draviria.android.managemybooking.viewmodel.TimelineViewModel
import com.draviria.android.managemybooking.viewmodel.TripServicesViewModel
import com.draviria.android.managemybooking.viewmodel.TripViewModel
import com.draviria.android.managemybooking.viewmodel.nativeeticket.NativeEticketViewModel
import com.draviria.android.managemybooking.viewmodel.notificationbanner.NotificationBannerViewModel
import com.draviria.android.managemybooking.viewmodel.passengers.PassengerDetailsViewModel
import com.draviria.android.managemybooking.viewmodel.passport.PassportContainerViewModel
import com.draviria.android.managemybooking.viewmodel.picker.DestinationPickerViewModel
import com.draviria.android.managemybooking.viewmodel.picker.PassengerEditTypePickerViewModel
import com.draviria.android.managemybooking.viewmodel.pkpass.PkPassViewModel
import com.draviria.android.managemybooking.viewmodel.stuckatairport.StuckAtAirportViewModel
import com.draviria.android.managemybooking.viewmodel.visarequirements.VisaRequirementsViewModel
import com.draviria.android.pkpassparser.PkPassArchiveParser
import com.draviria.android.pkpassparser.PkPassLanguageParser
import com.draviria.android.pkpassparser.PkPassLogoParser
import com.evtevia.skypicker.engine.ExploreAirportEngine
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Building this value only records the definitions; none of the inner lambdas run until Koin is
 * asked for that type, so a missing dependency shows up at injection time rather than at compile
 * time or module creation.
 */
val manageMyBookingModule = module {
    // A viewModel entry makes a new instance per ViewModelStoreOwner and keeps it across
    // configuration changes, so two screens owning separate stores get separate view models.
    viewModel { ChangeAndCancellationViewModel(get(), get(), get(), get()) }
    viewModel { DestinationPickerViewModel(get()) }
    viewModel { ExplorePlacesViewModel(get(), get(), get(), get()) }
    viewModel { FlightServicesViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Each get() is matched to the constructor parameter in the same position and infers its type
    // from it, so adding a parameter to this constructor requires adding exactly one get() here,
    // while reordering parameters needs no change.
    viewModel {
        // Twenty-nine arguments are resolved on every creation; any single one lacking a
        // definition makes the whole view model fail to build.
        ManageMyBookingDetailViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { NativeEticketViewModel(get(), get(), get(), get()) }
    viewModel { NotificationBannerViewModel(get(), get()) }
    viewModel { OtherViewModel(get(), get()) }
    viewModel { PackagesViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PassengerDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PassengerEditTypePickerViewModel(get()) }
    viewModel { PassportContainerViewModel(get(), get(), get()) }
    viewModel { PassportViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PassportFormViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PkPassViewModel(get(), get()) }
    // Takes no dependencies, so this entry can never fail on resolution.
    viewModel { SelfTransferViewModel() }
    viewModel { StuckAtAirportViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TicketsViewModel(get(), get(), get(), get()) }
    viewModel { TimelineViewModel(get(), get(), get(), get()) }
    viewModel { TripServicesViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { TripViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { VisaRequirementsViewModel(get(), get()) }

    // As singles, the engines are built on first request and then reused by every view model that
    // takes them, so any state an engine holds is shared across all screens of the feature.
    single { BookingEngine(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // This engine comes from a different package but is registered in this module, so it can be
    // resolved wherever this module is loaded.
    single { ExploreAirportEngine(get(), get(), get(), get()) }
    single { LoungeEngine(get(), get()) }

    // Built without arguments and kept for the container's lifetime, so whatever it stores
    // persists until Koin is stopped.
    single { CoronavirusBannerRepository() }

    // The one argument is resolved once, when the first consumer asks for these preferences.
    single { MmbStringsPreferences(get()) }

    // The three parsers are no-argument singles, so every consumer receives the same parser
    // object.
    single { PkPassArchiveParser() }
    single { PkPassLanguageParser() }
    single { PkPassLogoParser() }

    // Trackers are factories: every get() returns a new instance, so no two consumers share a
    // tracker object or any state in it.
    factory { ChangeAndCancellationEventTracker() }
    factory { ExplorePlacesEventTracker() }
    factory { FlightServicesEventTracker() }
    // Each new tracker resolves its own arguments again, receiving the shared instance for single
    // dependencies and fresh ones for factory dependencies.
    factory { ManageMyBookingEventTracker(get(), get()) }
    factory { ManageMyBookingDetailEventTracker(get(), get(), get(), get()) }
    factory { PackagesEventTracker() }
    factory { PassengerDetailsEventTracker() }
    factory { TicketEventTracker() }
    factory { TicketsEventTracker() }
    factory { TimelineEventTracker() }
    factory { TravelDocumentsEventTracker() }
    factory { TripServicesEventTracker() }

    // Event factories follow the same per-request lifetime as the trackers above.
    factory { ChangeAndCancellationEventFactory() }
    factory { ExplorePlacesEventFactory() }
    factory { FlightServicesEventFactory() }
    factory { ManageMyBookingEventFactory() }
    // The only event factory here with dependencies; they are resolved anew each time one is
    // created.
    factory { ManageMyBookingDetailEventFactory(get(), get(), get(), get()) }
    factory { PackagesEventFactory() }
    factory { PassengerDetailsEventFactory() }
    factory { TicketEventFactory() }
    factory { TicketsEventFactory() }
    factory { TimelineEventFactory() }
    factory { TravelDocumentsEventFactory() }
    factory { TripServicesEventFactory() }

    // A single captures whatever its get() calls return at creation, so a factory-scoped
    // dependency injected here is created once and then kept for as long as this instance lives.
    single { PkPassFactory(get(), get(), get()) }
    single { PaidGuaranteeFactory() }

    // The connector and the emitter and observer below it are all singles, so every type that
    // requests one of them through get() receives the same object, and any state it holds is
    // visible to all of them.
    single { PassportFormConnector(get(), get(), get(), get(), get(), get()) }
    // Having no constructor arguments, this is built on the first request for its type and
    // returned unchanged afterwards.
    single { PassportFormEmitter() }
    single { PassportFormObserver() }

    // Built the same way as the passport form group: one shared connector, emitter and observer
    // for the whole container.
    single { DestinationPickerConnector(get(), get(), get(), get(), get()) }
    single { DestinationPickerEmitter() }
    single { DestinationPickerObserver() }

    // Visual and place factories take no arguments and are factories, so each consumer gets its
    // own new instance.
    factory { ExploreDestinationPlaceFactory() }
    factory { ExploreAirportPlaceFactory() }
    factory { DestinationVisualFactory() }
    factory { CheckInVisualFactory() }
    factory { ContactDetailsVisualFactory() }
    factory { MmbLuggageVisualFactory() }
    factory { NativeEticketPassengerVisualFactory() }
    factory { PassengerSummaryVisualFactory() }
    factory { PassengerDetailsBagDimensionsVisualFactory() }
    // A new instance per request means two view models asking for this factory never share it.
    factory { PassengerDetailVisualFactory() }
    factory { PassportInfoVisualFactory() }
    factory { PkPassVisualFactory() }
    factory { PendingPaymentVisualFactory() }
    factory { RefundButtonVisualFactory() }
    factory { ServiceVisualFactory() }
    factory { TimelineEventVisualFactory() }
    // Like the other entries in this group, it is created freshly on every get() and cannot fail
    // on resolution, since it needs no dependencies.
    factory { TripServiceVisualFactory() }
}
