/*
 * Registers the deeplink feature's objects with Koin, so callers can resolve navigation, deeplink
 * evaluation and parsing, preference storage and event tracking. Every definition is a factory, so
 * each lookup builds a new instance. Each get() resolves its argument at that moment, with the
 * type inferred from the constructor parameter. Interface bindings let callers ask for an
 * abstraction while this module picks the concrete class. The parse use case collects the parser
 * components as a list.
 */
package com.draviria.android.feature.deeplink.impl.di

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.deeplink.api.INavigator
import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import com.draviria.android.feature.deeplink.api.domain.IBookingMainParserComponent
import com.draviria.android.feature.deeplink.api.domain.ISearchMainParserComponent
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.deeplink.api.domain.usecase.IEvaluateDeeplinkUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IProvideDefaultNavigableUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IValidateKiwiLinkUseCase
import com.draviria.android.feature.deeplink.impl.Navigator
import com.draviria.android.feature.deeplink.impl.domain.LandingWebParserComponent
import com.draviria.android.feature.deeplink.impl.domain.ShareParserComponent
import com.draviria.android.feature.deeplink.impl.domain.tracking.DeeplinkEventFactory
import com.draviria.android.feature.deeplink.impl.domain.tracking.DeeplinkEventTracker
import com.draviria.android.feature.deeplink.impl.domain.usecase.EvaluateDeeplinkUseCase
import com.draviria.android.feature.deeplink.impl.domain.usecase.EvaluateDefaultDeeplinkUseCase
import com.draviria.android.feature.deeplink.impl.domain.usecase.EvaluateFirebaseDeeplinkUseCase
import com.draviria.android.feature.deeplink.impl.domain.usecase.EvaluateInstallReferrerUseCase
import com.draviria.android.feature.deeplink.impl.domain.usecase.EvaluateQuickActionUseCase
import com.draviria.android.feature.deeplink.impl.domain.usecase.ParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.impl.domain.usecase.ProvideDefaultNavigableUseCase
import com.draviria.android.feature.deeplink.impl.domain.usecase.ValidateKiwiLinkUseCase
import com.draviria.android.feature.deeplink.impl.storage.DeeplinkPreferences
import com.draviria.android.feature.tracking.event.base.TargetParametersFactory
import com.draviria.android.feature.tracking.sender.EventSender
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val deeplinkModule = module {
    // A new Navigator is built per lookup, and each one gets its own freshly resolved validator.
    factory { Navigator(get<IValidateKiwiLinkUseCase>()) } bind INavigator::class
    factory {
        ValidateKiwiLinkUseCase(get())
    } bind IValidateKiwiLinkUseCase::class
    // Declared under the concrete type and also bound to IEvaluateDeeplinkUseCase, so lookups by
    // either type reach this factory.
    factory<EvaluateDeeplinkUseCase> {
        EvaluateDeeplinkUseCase(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } bind IEvaluateDeeplinkUseCase::class
    // Registered only under the interface type, so asking for ProvideDefaultNavigableUseCase by
    // its concrete type does not resolve.
    factory<IProvideDefaultNavigableUseCase> {
        // The activity class comes from the definition qualified as rootActivityClass; Koin throws
        // at resolution time if no such definition is loaded.
        ProvideDefaultNavigableUseCase(
            get<Class<out AppCompatActivity>>(named("rootActivityClass"))
        )
    }
    // This use case and the evaluation use cases below it are registered only under their concrete
    // types, with no interface binding.
    factory<EvaluateFirebaseDeeplinkUseCase> {
        EvaluateFirebaseDeeplinkUseCase(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<EvaluateInstallReferrerUseCase> {
        EvaluateInstallReferrerUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<EvaluateQuickActionUseCase> {
        EvaluateQuickActionUseCase(
            get(),
            get()
        )
    }
    factory<EvaluateDefaultDeeplinkUseCase> {
        EvaluateDefaultDeeplinkUseCase(
            get(),
            get(),
            get(),
            get()
        )
    }
    // getAll returns an instance of every definition bound to ParserComponent or EffectProcessor
    // in the loaded modules, including the two parser components below; it yields an empty list
    // rather than failing when none exist.
    factory<IParseDeeplinkUseCase> {
        ParseDeeplinkUseCase(
            get<IValidateKiwiLinkUseCase>(),
            getAll<ParserComponent>(),
            getAll<EffectProcessor>(),
        )
    }
    // The bind to ParserComponent is what makes getAll<ParserComponent>() include this component.
    factory<LandingWebParserComponent> {
        LandingWebParserComponent(
            get<IProvideDefaultNavigableUseCase>(),
        )
    } bind ParserComponent::class
    factory<ShareParserComponent> {
        ShareParserComponent(
            get<IBookingMainParserComponent>(),
            get<ISearchMainParserComponent>(),
        )
    } bind ParserComponent::class

    // Wraps the SharedPreferences instance resolved from the container.
    factory<DeeplinkPreferences> {
        DeeplinkPreferences(get<SharedPreferences>())
    }

    // Each tracker receives a fresh DeeplinkEventFactory from the factory below.
    factory<DeeplinkEventTracker> {
        DeeplinkEventTracker(
            get<DeeplinkEventFactory>(),
            get<EventSender>(),
        )
    }
    factory<DeeplinkEventFactory> {
        DeeplinkEventFactory()
    }
    // All three constructor arguments are inferred from the parameter types.
    factory { TargetParametersFactory(get(), get(), get()) }
}
