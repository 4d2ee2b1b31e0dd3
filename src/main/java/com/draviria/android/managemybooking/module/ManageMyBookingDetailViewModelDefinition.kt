/*
 * Builds a ManageMyBookingDetailViewModel for Koin as a plain function object that a module can
 * pass as a definition. Two values come from the caller's parameters, and every other dependency
 * is looked up in the given scope when the view model is built. Each call makes a new view model.
 * The arguments are positional, so their order here must match the constructor's parameter order
 * exactly.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RemoteConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.model.checkin.factory.CheckInVisualFactory
import com.draviria.android.managemybooking.model.factory.PaidGuaranteeFactory
import com.draviria.android.managemybooking.model.ui.factory.PassengerSummaryVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PendingPaymentVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.RefundButtonVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.ServiceVisualFactory
import com.draviria.android.managemybooking.repository.CoronavirusBannerRepository
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventTracker
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationsEnabledUseCase
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsFactory
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.network.service.AmenitiesRequestService
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing the Kotlin function type lets this stateless object serve directly as a definition
 * lambda, so one instance can back any number of registrations.
 */
internal object ManageMyBookingDetailViewModelDefinition : (Scope, DefinitionParameters) ->
ManageMyBookingDetailViewModel {
    /**
     * The first parameter is read by position and cast to SavedStateHandle, and the second takes
     * its type from the constructor, so callers must pass both in that order. Passing fewer
     * values, or a value of another type, makes the call fail. The amenities service is resolved
     * with a qualifier built from its class, the NORMAL timeout's name and a label, so it matches
     * only a registration made with an equal qualifier. Any dependency the scope cannot resolve
     * also makes the call fail before the view model exists.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = ManageMyBookingDetailViewModel(
        params.component1<SavedStateHandle>(),
        params.component2(),
        scope.get<Dispatchers>(),
        scope.get<AmenitiesRequestService>(
            LabeledNamedTypeQualifier(AmenitiesRequestService::class, Timeout.NORMAL.name, Label(""))
        ),
        scope.get<ResourcesHelper>(),
        scope.get<NetworkHelper>(),
        scope.get<LocalesHelper>(),
        scope.get<UnitsHelper>(),
        scope.get<ICurrencyHelper>(),
        scope.get<PreferencesHelper>(),
        scope.get<Crashlytics>(),
        scope.get<IResolveNotificationsEnabledUseCase>(),
        scope.get<PlacesCache>(),
        scope.get<AirlinesCache>(),
        scope.get<LoyaltyWalletEngine>(),
        scope.get<LoginEngine>(),
        scope.get<BookingEngine>(),
        scope.get<FeatureConfig>(),
        scope.get<RemoteConfig>(),
        scope.get<RestrictionsFactory>(),
        scope.get<CheckInVisualFactory>(),
        scope.get<PassengerSummaryVisualFactory>(),
        scope.get<ManageMyBookingDetailEventTracker>(),
        scope.get<AbTestConfig>(),
        scope.get<CoronavirusBannerRepository>(),
        scope.get<PaidGuaranteeFactory>(),
        scope.get<ServiceVisualFactory>(),
        scope.get<PendingPaymentVisualFactory>(),
        scope.get<RefundButtonVisualFactory>()
    )
}
