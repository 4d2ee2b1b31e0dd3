/*
 * Fills a Koin module with the booking feature's dependencies when invoked with that module:
 * Android view models, shared singletons, per-request factories, two labeled HTTP clients, and the
 * services built on them. Singles are created once per Koin container and shared by every
 * consumer, factories build a new instance on each resolution, and view models follow the Koin
 * viewModel lifecycle. The request services are registered under qualifiers that combine the
 * service class with a timeout name, and each is given the same timeout and label as the client it
 * uses. The instabooking connector is also exposed through separate emitter and observer
 * definitions.
 */
package com.draviria.android.booking.module

import androidx.appcompat.app.AppCompatActivity

import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.app.module.BaseUrl
import com.draviria.android.app.module.client
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.booking.connector.InstabookingConnector
import com.draviria.android.booking.connector.InstabookingEmitter
import com.draviria.android.booking.connector.InstabookingObserver
import com.draviria.android.booking.engine.AirlineTermsEngine
import com.draviria.android.booking.engine.BannersEngine
import com.draviria.android.booking.engine.BookingBaggageEngine
import com.draviria.android.booking.engine.BookingPaymentEngine
import com.draviria.android.booking.engine.BookingReservationEngine
import com.draviria.android.booking.engine.BookingSyncEngine
import com.draviria.android.booking.engine.CheckFlightsEngine
import com.draviria.android.booking.engine.HealthDeclarationEngine
import com.draviria.android.booking.engine.LoyaltyPointsEngine
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.engine.TermsAndConditionsEngine
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.extension.CheckFlightsFactory
import com.draviria.android.booking.helper.ForterHelper
import com.draviria.android.booking.helper.RiskifiedHelper
import com.draviria.android.booking.model.bookflight.PassengerFactory
import com.draviria.android.booking.model.bookflight.network.CardHolderBillingDetailsFactory
import com.draviria.android.booking.model.bookflight.ui.combinedtripinfo.CombinedTripBannerVisualFactory
import com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageBannerVisualFactory
import com.draviria.android.booking.model.bookflight.ui.throwawayinfo.ThrowAwayBannerVisualFactory
import com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisualFactory
import com.draviria.android.booking.model.booking.ui.PreBookingConfigBannersVisualFactory
import com.draviria.android.booking.model.logic.AgeCategoryFactory
import com.draviria.android.booking.model.logic.BookingValidator
import com.draviria.android.booking.model.logic.ContactInfoValidator
import com.draviria.android.booking.model.logic.steps.AncillariesStep
import com.draviria.android.booking.model.logic.steps.FareTypesStep
import com.draviria.android.booking.model.logic.steps.PassengersArgumentsFactory
import com.draviria.android.booking.model.logic.steps.PaymentStep
import com.draviria.android.booking.model.logic.steps.ServicePackageStep
import com.draviria.android.booking.model.logic.steps.SummaryStep
import com.draviria.android.booking.model.logic.steps.TravelDetailsStep
import com.draviria.android.booking.model.logic.steps.order.StepsOrder
import com.draviria.android.booking.model.logic.steps.pricesummary.PriceDetailFactory
import com.draviria.android.booking.model.logic.steps.summary.SaveBookingParamsFactory
import com.draviria.android.booking.model.ui.InfantFareVisualFactory
import com.draviria.android.booking.model.ui.loyalty.LoyaltyPointsVisualFactory
import com.draviria.android.booking.model.ui.steps.StepsVisualFactory
import com.draviria.android.booking.model.ui.steps.pricesummary.BottomPriceVisualFactory
import com.draviria.android.booking.model.ui.steps.pricesummary.PriceFeesVisualFactory
import com.draviria.android.booking.model.ui.steps.pricesummary.item.PriceDetailVisualFactory
import com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisualFactory
import com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisualFactory
import com.draviria.android.booking.model.ui.steps.summary.healthdeclaration.HealthDeclarationVisualFactory
import com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo.ContactPersonVisualFactory
import com.draviria.android.booking.model.ui.steps.traveldetails.factory.ItinerarySummaryVisualFactory
import com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisualFactory
import com.draviria.android.booking.network.EnforceStrongEtagHeader
import com.draviria.android.booking.network.StaleIfErrorInterceptor
import com.draviria.android.booking.network.prebooking.PreBookingsRequestService
import com.draviria.android.booking.network.services.AirlineTermsService
import com.draviria.android.booking.repository.BookingQuestionnaireRepository
import com.draviria.android.booking.repository.PreBookingConfigRepository
import com.draviria.android.booking.repository.RefundPolicyRepository
import com.draviria.android.booking.tracking.BookingEventFactory
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.tracking.CardConfirmStepEventFactory
import com.draviria.android.booking.tracking.CardConfirmStepEventTracker
import com.draviria.android.booking.tracking.ThankYouPageEventFactory
import com.draviria.android.booking.tracking.ThankYouPageEventTracker
import com.draviria.android.booking.viewmodel.steps.payment.PaymentStepViewModel
import com.draviria.android.booking.viewmodel.steps.summary.healthdeclaration.HealthDeclarationViewModel
import com.draviria.android.booking.viewmodel.steps.summary.refundpolicy.RefundPolicyViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.combinedtripinfo.CombinedTripBannerViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.handbagsonlyinfo.HandBagsOnlyInfoBannerViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.importantbaggageinfo.ImportantBaggageBannerViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.BannerViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.SummaryBannerViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.throwawayinfo.ThrowAwayBannerViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.ItinerarySummaryViewModel
import com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.TripInfoDetailViewModel
import com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel
import com.draviria.android.loyalty.model.logic.LoyaltyPointsFactory
import com.draviria.android.loyalty.model.network.LoyaltyRequestFactory
import com.draviria.android.payment.engine.PaymentErrorsEngine
import com.draviria.android.payment.model.validation.PaymentInfoValidator
import com.draviria.android.payment.model.view.LoyaltyRedemptionVisualFactory
import com.draviria.android.payment.repository.network.LaunchpadRequestService
import com.evtevia.skypicker.constant.Config
import com.evtevia.skypicker.model.contactinfo.ui.ContactInfoVisualFactory
import com.evtevia.skypicker.utils.PassengerValidator

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

@Suppress("LongMethod")
internal object BookingModuleDefinition : Function1<Module, Unit> {

    /**
     * Implementing Function1<Module, Unit> lets the object be passed anywhere a (Module) -> Unit
     * is expected, and with(koinModule) makes every unqualified viewModel, single, factory, scope
     * and client call below register into that one module.
     */
    override fun invoke(koinModule: Module): Unit = with(koinModule) {
        // Koin's viewModel DSL ties each instance to a ViewModelStoreOwner, so the same owner gets
        // the same instance back across configuration changes, while different owners get separate
        // ones.
        viewModel(definition = RefundPolicyViewModelDefinition)
        viewModel(definition = ThankYouPageViewModelFactory)
        viewModel(definition = InstabookingViewModelDefinition)
        viewModel(definition = PaymentStepViewModelDefinition)
        viewModel(definition = BannerViewModelDefinition)
        viewModel(definition = SummaryBannerViewModelDefinition)
        viewModel(definition = HealthDeclarationViewModelDefinition)
        viewModel(definition = HandBagsOnlyInfoBannerViewModelDefinition)
        viewModel(definition = ImportantBaggageBannerViewModelDefinition)
        viewModel(definition = CombinedTripBannerViewModelDefinition)
        viewModel(definition = ThrowAwayBannerViewModelDefinition)
        viewModel(definition = ItinerarySummaryViewModelDefinition)
        viewModel(definition = TripInfoDetailViewModelDefinition)
        // In builds where this check is false, no ForterHelper definition exists, so a Koin get
        // for it there fails at resolution time. RiskifiedHelper, on the next line, is registered
        // in every build.
        if (Config.BUILD_TYPE.isForterEnabled()) {
            single(definition = ForterHelperDefinition)
        }
        single(definition = RiskifiedHelperDefinition)
        single(definition = BookingAncillariesEngineDefinition)

        single(definition = BookingBaggageEngineDefinition)

        scope<AppCompatActivity> {
        }
        // Koin creates a single lazily on its first resolution and keeps it for the container's
        // lifetime, so declaration order here does not set creation order, and a definition may
        // depend on one declared further down. The repositories and engines below are therefore
        // shared by every screen that injects them.
        single(definition = RefundPolicyRepositoryFactory)
        single(definition = BookingQuestionnaireRepositoryFactory)
        single(definition = PreBookingConfigRepositoryFactory)
        single(definition = BookingPaymentEngineFactory)
        single(definition = PaymentErrorsEngineFactory)
        single(definition = BookingReservationEngineFactory)
        single(definition = BookingSyncEngineFactory)
        single(definition = LoyaltyPointsEngineFactory)
        single(definition = AirlineTermsEngineFactory)
        single(definition = TermsAndConditionsEngineFactory)
        single(definition = StepsEngineDefinition)
        single(definition = PassengersEngineDefinition)
        single(definition = TripInfoEngineDefinition)
        single(definition = BannersEngineDefinition)
        single(definition = CheckFlightsEngineDefinition)
        single(definition = HealthDeclarationEngineDefinition)
        // The thank-you page tracker and both event factories are factories, so each injection
        // point gets its own instance. The booking and card-confirm trackers are singles, and
        // anything they hold is shared by all of their users.
        factory(definition = ThankYouPageEventTrackerDefinition)
        single(definition = BookingEventTrackerDefinition)
        single(definition = CardConfirmStepEventTrackerDefinition)
        factory(definition = ThankYouPageEventFactoryDefinition)
        factory(definition = CardConfirmStepEventFactoryDefinition)

        // The validator is a factory, so every consumer gets a separate BookingValidator, and no
        // validation state carries over between consumers.
        factory(definition = BookingValidatorDefinition)

        // The same label ties each request service to the cached client it was built for
        val notModifiedCacheLabel = Label("NotModifiedCache")
        // Builds the Timeout.NORMAL client under the NotModifiedCache label, with
        // EnforceStrongEtagHeader placed in the network interceptor list. The true flag is passed
        // positionally to client, which lives in the app module.
        client(Timeout.NORMAL, notModifiedCacheLabel, true, networkInterceptors = listOf(EnforceStrongEtagHeader()))
        // The qualifier joins AirlineTermsService with Timeout.NORMAL.name, so a consumer must
        // resolve it with that exact qualifier. A bare type lookup does not match it, and a
        // variant of the same service with another timeout name could be registered alongside it.
        single(LabeledNamedTypeQualifier(AirlineTermsService::class, Timeout.NORMAL.name), definition = AirlineTermsServiceDefinition(Timeout.NORMAL, notModifiedCacheLabel, BaseUrl.AIRLINE_TERMS))

        val staleIfErrorCacheLabel = Label("StaleIfErrorCache")
        // Unlike the client above, this one uses Timeout.LONG and places StaleIfErrorInterceptor
        // in the interceptors list rather than networkInterceptors. The labels differ, so the two
        // clients are registered separately even though both pass true.
        client(Timeout.LONG, staleIfErrorCacheLabel, true, interceptors = listOf(StaleIfErrorInterceptor()))
        // LaunchpadRequestService gets the LONG timeout and the StaleIfErrorCache label to match
        // the client on the previous line. Its qualifier therefore carries Timeout.LONG.name, not
        // NORMAL.
        single(LabeledNamedTypeQualifier(LaunchpadRequestService::class, Timeout.LONG.name), definition = LaunchpadRequestServiceDefinition(Timeout.LONG, staleIfErrorCacheLabel, BaseUrl.LAUNCHPAD))

        // The label here differs from both labels defined above, so this service is not tied to
        // either cached client registered in this function. It still uses the NORMAL timeout in
        // both its qualifier and its definition.
        single(LabeledNamedTypeQualifier(PreBookingsRequestService::class, Timeout.NORMAL.name), definition = PreBookingsRequestServiceDefinition(Timeout.NORMAL, Label(""), BaseUrl.PRE_BOOKING))
        // From here on, each definition is a factory, and every get builds a fresh factory,
        // validator or visual factory instance. None of these instances are shared between
        // callers.
        factory(definition = BookingEventFactoryDefinition)
        factory(definition = CheckFlightsFactoryDefinition)
        factory(definition = LoyaltyPointsFactoryDefinition)
        factory(definition = LoyaltyRequestFactoryDefinition)
        factory(definition = LoyaltyRedemptionVisualFactoryDefinition)
        factory(definition = PassengersArgumentsFactoryDefinition)
        factory(definition = PassengerValidatorDefinition)
        factory(definition = PriceDetailFactoryDefinition)
        factory(definition = SaveBookingParamsFactoryDefinition)
        factory(definition = PassengerFactoryDefinition)
        factory(definition = InfantFareVisualFactoryDefinition)
        factory(definition = ContactInfoValidatorDefinition)
        factory(definition = PaymentInfoValidatorDefinition)
        factory(definition = CardHolderBillingDetailsFactoryDefinition)
        factory(definition = AgeCategoryFactoryDefinition)
        factory(definition = BookingPassengerSummaryVisualFactoryDefinition)
        factory(definition = PreBookingConfigBannersVisualFactoryDefinition)
        factory(definition = BottomPriceVisualFactoryDefinition)
        factory(definition = CombinedTripBannerVisualFactoryDefinition)
        factory(definition = ContactInfoVisualFactoryDefinition)
        factory(definition = ContactPersonVisualFactoryDefinition)
        factory(definition = ImportantBaggageBannerVisualFactoryDefinition)
        factory(definition = ItinerarySummaryVisualFactoryDefinition)
        factory(definition = LoyaltyPointsVisualFactoryDefinition)
        factory(definition = PriceFeesVisualFactoryDefinition)
        factory(definition = PriceDetailVisualFactoryDefinition)
        factory(definition = StepsVisualFactoryDefinition)
        factory(definition = SummaryPassengerVisualFactoryDefinition)
        factory(definition = ThrowAwayBannerVisualFactoryDefinition)
        factory(definition = TermsAndConditionsVisualFactoryDefinition)
        factory(definition = ThankYouPageVisualFactoryDefinition)

        factory(definition = HealthDeclarationVisualFactoryDefinition)

        // The connector is registered once under its own class as a single.
        single(definition = InstabookingConnectorDefinition)
        // The explicit type argument registers this definition under InstabookingEmitter. Code
        // that only sends instabooking events therefore resolves the interface, not the connector
        // class.
        single<InstabookingEmitter>(definition = InstabookingConnectorGetter)
        // Likewise, this definition is indexed under InstabookingObserver for code that listens.
        // Each of these two definitions is its own single, created on first resolution of its
        // interface.
        single<InstabookingObserver>(definition = InstabookingConnectorLookup)

        // The booking steps and StepsOrder are factories. Each resolution builds new step objects,
        // so state held by a step does not outlive the object that requested it.
        factory(definition = TravelDetailsStepDefinition)
        factory(definition = FareTypesStepDefinition)
        factory(definition = ServicePackageStepDefinition)
        factory(definition = AncillariesStepDefinition)
        factory(definition = PaymentStepDefinition)
        factory(definition = SummaryStepDefinition)
        factory(definition = StepsOrderDefinition)
    }
}
