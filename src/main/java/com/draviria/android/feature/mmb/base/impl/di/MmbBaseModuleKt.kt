/*
 * Wires the manage-my-booking feature into Koin: preference storage, two Retrofit services, query
 * builders, a download helper and per-activity tab navigation. Preference objects supply the
 * stored URLs that the base URL definitions read, and the Retrofit singles are built on those
 * URLs. Most bindings are factories, so each lookup builds a fresh object; only the two services
 * are singletons, and the navigation lives per activity scope.
 */
package com.draviria.android.feature.mmb.base.impl.di

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.mmb.base.api.IMmbDownloadHelper
import com.draviria.android.feature.mmb.base.impl.MmbDownloadHelper
import com.draviria.android.feature.mmb.base.api.network.IBookingQueryBuilder
import com.draviria.android.feature.mmb.base.api.network.IMamboQueryBuilder
import com.draviria.android.feature.mmb.base.api.navigation.IMmbTabNavigation
import com.draviria.android.feature.mmb.base.api.network.service.BookingsRequestService
import com.draviria.android.feature.mmb.base.api.network.service.MamboRequestService
import com.draviria.android.feature.mmb.base.api.preferences.IMmbBasePreferenceRepository
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.base.impl.navigation.MmbTabNavigation
import com.draviria.android.feature.mmb.base.impl.network.BookingQueryBuilder
import com.draviria.android.feature.mmb.base.impl.network.MamboQueryBuilder
import com.draviria.android.feature.mmb.base.impl.preferences.MmbBasePreferenceRepository
import com.draviria.android.feature.mmb.base.impl.preferences.PreferenceProvider
import com.draviria.android.feature.mmb.base.impl.storage.MmbBaseDataStoreProvider
import com.draviria.android.feature.mmb.base.impl.storage.MmbBasePreferences
import com.draviria.android.feature.mmb.base.impl.storage.PreferenceDataSource
import com.draviria.android.feature.settings.api.domain.IPreferenceFactory
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.ISharedPreferenceFactory
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import com.draviria.android.shared.network.di.get
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

val mmbBaseModule = module {

    // The IMmbBasePreferenceRepository it receives comes from the factory below, so each
    // PreferenceProvider gets its own repository instance.
    factory {
        PreferenceProvider(
            get<IPreferenceFactory>(),
            get<ISharedPreferenceFactory>(),
            get<IMmbBasePreferenceRepository>()
        )
    } bind IPreferenceProvider::class

    // This is a factory bound to two interfaces, so a lookup as IAccountStateListener and a lookup
    // as IMmbBasePreferenceRepository each create a separate instance that does not share fields
    // with the other.
    factory {
        MmbBasePreferenceRepository(
            get<CoroutineScope>(),
            get()
        )
    } binds arrayOf(IAccountStateListener::class, IMmbBasePreferenceRepository::class)

    factory { PreferenceDataSource(get()) }

    factory { MmbBaseDataStoreProvider(get()) }

    factory {
        MmbBasePreferences(
            get(),
            get(),
            get()
        )
    } bind IMmbBasePreferences::class

    // Registered under the BOOKING qualifier with a fallback URL and a lambda that reads a value
    // from IMmbBasePreferences. The BookingsRequestService single below resolves this qualifier.
    baseUrl(BaseUrl.BOOKING, "https://booking-api.example/api/v0.1/") { get<IMmbBasePreferences>().bookingBaseApiUrl }

    baseUrl(BaseUrl.MANAGE_MY_BOOKING, "https://booking-api.example/mmb/v1/") { get<IMmbBasePreferences>().manageMyBookingBaseApiUrl }

    // Built once, on first lookup, so the booking base URL is read at that moment. A URL changed
    // in preferences later is not picked up by this already-built instance.
    single {
        get<Retrofit.Builder>()
            .baseUrl(get(BaseUrl.BOOKING))
            .build()
            .create(BookingsRequestService::class.java)
    }

    // Same pattern as the booking service, but resolved against the MANAGE_MY_BOOKING base URL.
    single {
        get<Retrofit.Builder>()
            .baseUrl(get(BaseUrl.MANAGE_MY_BOOKING))
            .build()
            .create(MamboRequestService::class.java)
    }

    factory { MmbDownloadHelper(get()) } bind IMmbDownloadHelper::class

    factory { BookingQueryBuilder() } bind IBookingQueryBuilder::class

    factory { MamboQueryBuilder() } bind IMamboQueryBuilder::class

    // All lookups within one AppCompatActivity's scope share one MmbTabNavigation, which is
    // discarded when that scope closes.
    scope<AppCompatActivity> {
        scoped {
            MmbTabNavigation(get())
        } bind IMmbTabNavigation::class
    }
}
