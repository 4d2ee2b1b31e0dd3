/*
 * Wires the account feature into Koin dependency injection. It joins the shared networkModule and
 * storageModule with a module that maps each account interface to its implementation. Definitions
 * declared with single (the login engine, synchronization facade, home location engine and
 * synchronization scheduler) give every consumer the same instance, so any state they hold is
 * shared. Factory definitions build a new object for each injection. Constructor arguments come
 * from get(), which resolves each parameter's type from the same container when the definition is
 * built.
 */
package com.draviria.android.feature.account.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.IAccountSynchronizationFacade
import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.account.api.domain.IIsAccountIdentityUpdatedToServerUseCase
import com.draviria.android.feature.account.api.domain.ILoginAppPrerequisite
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.account.api.domain.ISaveContactPhoneNumberUseCase
import com.draviria.android.feature.account.api.domain.ISaveUserNameUseCase
import com.draviria.android.feature.account.api.domain.password.IChangePasswordFacade
import com.draviria.android.feature.account.api.domain.tracking.IAccountEventTracker
import com.draviria.android.feature.account.impl.domain.AccountAppUsageReporter
import com.draviria.android.feature.account.impl.domain.AccountValidationFacade
import com.draviria.android.feature.account.impl.domain.ForceLogOutFacade
import com.draviria.android.feature.account.impl.domain.HomeLocationEngine
import com.draviria.android.feature.account.impl.domain.IsAccountIdentityUpdatedToServerUseCase
import com.draviria.android.feature.account.impl.domain.LoginEngine
import com.draviria.android.feature.account.impl.domain.LoginFacade
import com.draviria.android.feature.account.impl.domain.SaveUserNameUseCase
import com.draviria.android.feature.account.impl.domain.SaveUserPhoneNumberUseCase
import com.draviria.android.feature.account.impl.domain.password.AccountPasswordRepository
import com.draviria.android.feature.account.impl.domain.password.ChangePasswordFacade
import com.draviria.android.feature.account.impl.domain.synchronization.SynchronizationFacade
import com.draviria.android.feature.account.impl.domain.synchronization.SynchronizationScheduler
import com.draviria.android.feature.account.impl.domain.tracking.AccountEventFactory
import com.draviria.android.feature.account.impl.domain.tracking.AccountEventTracker
import com.draviria.android.feature.account.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.account.impl.preferences.providers.PreferenceProvider
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.nulabinc.zxcvbn.Zxcvbn
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The listOf and the plus operator produce one list, so the caller loads the network, storage and
 * account bindings together as a single unit.
 */
val accountMainModules: List<Module> = listOf(
    networkModule,
    storageModule,
) + module {

    // This is a factory, so each injection of ILoginFacade gets a new LoginFacade. The
    // accountListeners lambda calls getAll() when it runs, not when the facade is built, so it
    // sees whatever definitions are registered at that moment.
    factory {
        LoginFacade(
            dispatchers = get(),
            accountRepository = get(),
            eventTracker = get(),
            moshi = get(),
            synchronizationFacade = get(),
            loginRequestService = get(),
            localeProvider = get(),
            plexusApolloClient = get(),
            accountListeners = { getAll() },
        )
    } bind ILoginFacade::class

    // single, so ILoginEngine, ILoginAppPrerequisite and the old screens' LoginEngine resolve to the same instance and share its
    // login state.
    single {
        // The getAccountStateListeners lambda defers the getAll() lookup in the same way, so the
        // listener list is gathered again on every call rather than once at construction.
        LoginEngine(
            coroutineScope = get(),
            repository = get(),
            getAccountStateListeners = { getAll() },
        )
    } binds arrayOf(
        ILoginEngine::class,
        ILoginAppPrerequisite::class,
        com.draviria.android.login.engine.LoginEngine::class,
    )

    // Both this definition and SynchronizationScheduler are bound to ForegroundPrerequisite, so a
    // getAll lookup of that type returns both. The "no-sentry-tracking" qualifier selects a
    // separately named Apollo client rather than the unqualified one the other definitions
    // receive.
    factory {
        AccountValidationFacade(
            appScope = get(),
            loginEngine = get(),
            loginFacade = get(),
            synchronizationFacade = get(),
            appUsageReporter = get(),
            plexusApolloClient = get(named("no-sentry-tracking")),
            eventTracker = get(),
        )
    } bind ForegroundPrerequisite::class

    // This is a single, so the scheduler, the save use cases, LoginFacade and
    // AccountValidationFacade all work through one shared SynchronizationFacade.
    single {
        SynchronizationFacade(
            coroutineScope = get(),
            currencyHelper = get(),
            homeLocationEngine = get(),
            repository = get(),
            propertiesRepository = get(),
            trackingInvalidator = get(),
            plexusClient = get(),
        )
    } bind IAccountSynchronizationFacade::class

    // One instance serves both interfaces. Through its IAccountStateListener binding it becomes a
    // candidate for the listener lookups made by LoginEngine, LoginFacade and ForceLogOutFacade.
    single {
        HomeLocationEngine(
            dispatchers = get(),
            coroutineScope = get(),
            placesRepository = get(),
            localeProvider = get(),
            propertiesRepository = get(),
            accountEventTracker = get(),
        )
    } binds arrayOf(
        IHomeLocationEngine::class,
        IAccountStateListener::class
    )

    // The zxcvbn argument resolves to the Zxcvbn factory below, so every ChangePasswordFacade gets
    // a new estimator.
    factory {
        ChangePasswordFacade(
            dispatchers = get(),
            accountPasswordRepository = get(),
            accountRepository = get(),
            zxcvbn = get(),
        )
    } bind IChangePasswordFacade::class

    // This has no secondary binding, so only requests for the concrete AccountPasswordRepository
    // type resolve to it.
    factory {
        AccountPasswordRepository(
            dispatchers = get(),
            loginEngine = get(),
            getSessionApiService = get(),
        )
    }

    factory { Zxcvbn() }

    // The explicit type argument registers the definition under the interface, so requests for the
    // concrete SaveUserPhoneNumberUseCase class do not match it.
    factory<ISaveContactPhoneNumberUseCase> {
        SaveUserPhoneNumberUseCase(
            accountRepository = get(),
            propertiesRepository = get(),
            synchronizationFacade = get(),
        )
    }

    factory<ISaveUserNameUseCase> {
        SaveUserNameUseCase(
            accountRepository = get(),
            propertiesRepository = get(),
            synchronizationFacade = get(),
        )
    }

    factory<IIsAccountIdentityUpdatedToServerUseCase> {
        IsAccountIdentityUpdatedToServerUseCase(
            propertiesRepository = get(),
        )
    }

    // PreferenceProvider receives the Koin container itself rather than resolved dependencies, so
    // whatever it looks up is resolved at the time of use.
    factory { PreferenceProvider(getKoin()) } bind IPreferenceProvider::class

    // This is a single, so the scheduler is created at most once and its state persists for as
    // long as the container does.
    single {
        SynchronizationScheduler(
            coroutineScope = get(),
            loginEngine = get(),
            currencyHelper = get(),
            homeLocationEngine = get(),
            synchronizationFacade = get(),
            userFetchUsageReporter = get(),
            propertiesRepository = get(),
        )
    } bind ForegroundPrerequisite::class

    // ForceLogOutFacade has only coroutineScope and the deferred listener lookup, so every
    // listener registered when it runs is reached through that lambda.
    factory {
        ForceLogOutFacade(
            coroutineScope = get(),
            getAccountStateListeners = { getAll() },
        )
    }

    factory {
        AccountAppUsageReporter(
            dispatchers = get(),
            propertiesRepository = get(),
            loginEngine = get(),
            plexusApolloClient = get(),
            clock = get(),
        )
    }

    factory {
        LoginEventTracker(
            eventSender = get(),
            trackingInvalidator = get(),
        )
    }

    // The factory argument resolves to the AccountEventFactory definition below, and eventSender
    // and trackingInvalidator are shared with LoginEventTracker's wiring.
    factory {
        AccountEventTracker(
            factory = get(),
            eventSender = get(),
            trackingInvalidator = get(),
        )
    } bind IAccountEventTracker::class

    factory { AccountEventFactory() }
}
