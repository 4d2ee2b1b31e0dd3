/*
 * Registers with Koin the objects that turn incoming deeplinks into app actions: the link-source
 * helpers, one AttributionEngine, the event tracker with its event factory, and the parser
 * components. Every definition except AttributionEngine is a factory, so each resolution builds a
 * new object, while the engine is built once and then reused. The parsers are gathered into
 * ParserComponents, and the affiliate and marketing parsers reach the shared engine. Untyped get()
 * calls resolve from constructor parameter types, so each of those types must be registered in a
 * loaded module or Koin throws NoBeanDefFoundException.
 */
package com.draviria.android.deeplink.module

import com.draviria.android.ancillaries.deeplink.parser.CarsParserComponent
import com.draviria.android.ancillaries.deeplink.parser.HotelsParserComponent
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.booking.deeplink.parser.BookingParserComponent
import com.draviria.android.booking.model.logic.steps.PassengersArgumentsFactory
import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.deeplink.engine.AttributionEngine
import com.draviria.android.deeplink.helper.DeeplinkHelper
import com.draviria.android.deeplink.helper.DefaultDeeplinkHelper
import com.draviria.android.deeplink.helper.FirebaseDeeplinkHelper
import com.draviria.android.deeplink.helper.InstallReferrerHelper
import com.draviria.android.deeplink.helper.QuickActionHelper
import com.draviria.android.deeplink.parser.AffilParserComponent
import com.draviria.android.deeplink.parser.ExploreAirportParserComponent
import com.draviria.android.deeplink.parser.FeedbackParserComponent
import com.draviria.android.deeplink.parser.LandingWebParserComponent
import com.draviria.android.deeplink.parser.MagicLoginParserComponent
import com.draviria.android.deeplink.parser.MarketingParserComponent
import com.draviria.android.deeplink.parser.ParserComponents
import com.draviria.android.deeplink.parser.PasswordResetParserComponent
import com.draviria.android.deeplink.parser.PromocodeParserComponent
import com.draviria.android.deeplink.parser.ShareParserComponent
import com.draviria.android.deeplink.parser.WebViewParserComponent
import com.draviria.android.deeplink.tracking.DeeplinkEventFactory
import com.draviria.android.deeplink.tracking.DeeplinkEventTracker
import com.draviria.android.exploredestination.deeplink.parser.ExploreDestinationParserComponent
import com.draviria.android.managemybooking.deeplink.parser.ManageMyBookingParserComponent
import com.draviria.android.search.deeplink.parser.SearchParserComponent
import com.draviria.android.search.utils.Clock
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.error.NoBeanDefFoundException
import org.koin.dsl.module
import timber.log.Timber

@Suppress("RemoveExplicitTypeArguments", "UnsafeCallOnNullableType")
val deeplinkModule = module {

    // Crashlytics is named explicitly and the other arguments are inferred from each helper's
    // constructor; being factories, two requesters never share a helper instance.
    factory { FirebaseDeeplinkHelper(get<Crashlytics>(), get(), get(), get()) }
    factory { InstallReferrerHelper(get(), get<Crashlytics>(), get(), get(), get()) }
    factory { QuickActionHelper(get<Crashlytics>(), get(), get()) }
    factory { DefaultDeeplinkHelper(get<Crashlytics>(), get(), get(), get()) }
    factory { DeeplinkHelper(get<Crashlytics>(), get(), get(), get(), get(), get()) }
    // Missing definitions are rethrown as they are; any other creation failure is logged before rethrowing
    single {
        try {
            AttributionEngine(get(), get(), get(), get(), get(), get(), get())
        } catch (e: NoBeanDefFoundException) {
            // This catch comes before the general one because NoBeanDefFoundException is itself an
            // Exception, so a missing definition surfaces with Koin's own message and without the
            // log line.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Unable to create instance of %s.", AttributionEngine::class.java.toString())
            // The wrapper is a plain Throwable rather than an Exception, so callers that catch
            // only Exception do not intercept it.
            throw Throwable(e)
        }
    }
    // Each tracker gets a freshly built DeeplinkEventFactory, which in turn takes whatever Moshi
    // instance is registered.
    factory { DeeplinkEventTracker(get<DeeplinkEventFactory>(), get<BaseEventHelper>()) }
    factory { DeeplinkEventFactory(get<Moshi>()) }

    factory {
        // Each resolution rebuilds every parser, so one ParserComponents ends up with four
        // separate BookingParserComponent instances: its own plus those inside the affiliate,
        // marketing and share parsers. The search and cars parsers are likewise built twice, once
        // directly and once inside ShareParserComponent.
        ParserComponents(
            get<AffilParserComponent>(),
            get<MarketingParserComponent>(),
            get<PromocodeParserComponent>(),
            get<ManageMyBookingParserComponent>(),
            get<BookingParserComponent>(),
            get<SearchParserComponent>(),
            get<ShareParserComponent>(),
            get<MagicLoginParserComponent>(),
            get<HotelsParserComponent>(),
            get<CarsParserComponent>(),
            get<ExploreDestinationParserComponent>(),
            get<ExploreAirportParserComponent>(),
            get<PasswordResetParserComponent>(),
            get<FeedbackParserComponent>(),
            get<LandingWebParserComponent>(),
            get<WebViewParserComponent>()
        )
    }

    // Both of these parsers receive the same AttributionEngine, the only dependency in this module
    // that is shared across resolutions.
    factory { AffilParserComponent(get<BookingParserComponent>(), get<AttributionEngine>()) }
    factory { MarketingParserComponent(get<BookingParserComponent>(), get<AttributionEngine>()) }
    factory { PromocodeParserComponent(get<PreferencesHelper>()) }
    factory { ManageMyBookingParserComponent() }
    factory { BookingParserComponent(get<PreferencesHelper>(), get<PassengersArgumentsFactory>()) }
    factory { SearchParserComponent(get<Clock>(), get<LocalesHelper>(), get<ICurrencyHelper>(), get<UnitsHelper>(), get<PlacesCache>(), get<InitEngine>()) }
    // Builds its own booking, cars and search parsers rather than reusing the ones
    // ParserComponents holds directly.
    factory { ShareParserComponent(get<BookingParserComponent>(), get<CarsParserComponent>(), get<SearchParserComponent>()) }
    factory { MagicLoginParserComponent() }
    factory { HotelsParserComponent(get<ResourcesHelper>(), get<LocalesHelper>(), get<ICurrencyHelper>(), get<UnitsHelper>(), get<InitEngine>()) }
    // These parsers take no dependencies, yet each resolution still returns a new object.
    factory { CarsParserComponent() }
    factory { ExploreDestinationParserComponent() }
    factory { ExploreAirportParserComponent() }
    factory { PasswordResetParserComponent() }
    factory { FeedbackParserComponent() }
    factory { LandingWebParserComponent() }
    factory { WebViewParserComponent() }
}
