/*
 * Declares a Koin module that registers Realm-related helpers, repositories and mappers for
 * dependency injection. Helpers and repositories are singletons shared by everyone who asks, while
 * the token provider and mappers are built anew on each lookup. Every get() resolves a constructor
 * argument from the Koin graph.
 */
package com.draviria.android.feature.realm.di

import com.draviria.android.core.helper.MigrationHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.IRealmSimpleTokenProvider
import com.draviria.android.feature.realm.RealmSimpleTokenProvider
import com.draviria.android.feature.realm.api.domain.IRealmHelper
import com.draviria.android.feature.realm.api.domain.deprecated.IBookingDao
import com.evtevia.skypicker.realm.mapper.FareTypeMapper
import com.evtevia.skypicker.realm.mapper.PaidGuaranteeMapper
import com.evtevia.skypicker.realm.mapper.RBookingMapper
import com.evtevia.skypicker.realm.mapper.REmergencyBannerMapper
import com.evtevia.skypicker.realm.mapper.RJourneyMapper
import com.evtevia.skypicker.realm.mapper.RRefundOfferMapper
import com.evtevia.skypicker.realm.mapper.RStatusBannerMapper
import com.evtevia.skypicker.realm.mapper.ServicePackageMapper
import com.evtevia.skypicker.realm.repository.RBookingRepository
import com.evtevia.skypicker.realm.repository.RPkPassRepository
import org.koin.dsl.binds
import org.koin.dsl.module

val realmModule = module {

    factory<IRealmSimpleTokenProvider> { RealmSimpleTokenProvider(get()) }

    single { MigrationHelper(get(), get(), get()) }

    // One RealmHelper instance answers lookups for all three interfaces, so account-state
    // callbacks, Realm access and booking DAO calls share its state.
    single { RealmHelper() } binds arrayOf(
        IAccountStateListener::class,
        IRealmHelper::class,
        IBookingDao::class
    )

    single { RBookingRepository(get()) }
    single { RPkPassRepository() }

    // Each mapper is a factory, so each consumer receives its own fresh instance.
    factory { FareTypeMapper() }
    factory { PaidGuaranteeMapper(get()) }
    factory { RBookingMapper(get()) }
    factory { RJourneyMapper() }
    factory { REmergencyBannerMapper() }
    factory { RStatusBannerMapper() }
    factory { RRefundOfferMapper() }
    factory { ServicePackageMapper() }
}
