/*
 * Declares the Koin dependency graph for the personal details feature: tracking, navigation,
 * network and storage sources, a repository, a mapper, four use cases and two view models. Each
 * get() is resolved from the type of the constructor parameter it fills. Any type requested must
 * therefore be declared here or in another loaded module, or resolution fails at runtime when the
 * instance is first built.
 */
package com.draviria.android.feature.personaldetails.impl.di

import com.draviria.android.feature.personaldetails.api.navigation.IPersonalDetailsNavContracts
import com.draviria.android.feature.personaldetails.impl.domain.PersonalDetailsMapper
import com.draviria.android.feature.personaldetails.impl.domain.ProfilePictureRepository
import com.draviria.android.feature.personaldetails.impl.domain.tracking.PersonalDetailsEventFactory
import com.draviria.android.feature.personaldetails.impl.domain.tracking.PersonalDetailsEventTracker
import com.draviria.android.feature.personaldetails.impl.domain.usecase.DeleteProfilePictureUseCase
import com.draviria.android.feature.personaldetails.impl.domain.usecase.GetPersonalDetailsUseCase
import com.draviria.android.feature.personaldetails.impl.domain.usecase.RefreshAccountAndTravelersUseCase
import com.draviria.android.feature.personaldetails.impl.domain.usecase.UploadProfilePictureUseCase
import com.draviria.android.feature.personaldetails.impl.navigation.PersonalDetailsNavContracts
import com.draviria.android.feature.personaldetails.impl.network.PlexusApolloClient
import com.draviria.android.feature.personaldetails.impl.network.ProfilePictureRemoteDataSource
import com.draviria.android.feature.personaldetails.impl.storage.ProfilePictureLocalDataSource
import com.draviria.android.feature.personaldetails.impl.ui.deleteaccount.DeleteAccountViewModel
import com.draviria.android.feature.personaldetails.impl.ui.personaldetails.PersonalDetailsViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Every entry other than the view models is a factory, so each injection builds a fresh instance
 * and none of these objects is shared.
 */
internal val personalDetailsModule = module {
    factory { PersonalDetailsEventFactory() }
    factory { PersonalDetailsEventTracker(get(), get()) }
    // bind also registers this factory under the interface, so callers asking for
    // IPersonalDetailsNavContracts receive this implementation.
    factory { PersonalDetailsNavContracts() } bind IPersonalDetailsNavContracts::class

    factory { PlexusApolloClient(get()) }
    factory { ProfilePictureRemoteDataSource(get()) }
    factory { ProfilePictureLocalDataSource(get(), get()) }
    factory { ProfilePictureRepository(get(), get()) }
    factory { PersonalDetailsMapper(get()) }

    // The number of get() calls must match the constructor's parameter count, so adding a
    // parameter means adding a get() here too.
    factory { GetPersonalDetailsUseCase(get(), get(), get(), get(), get()) }
    factory { DeleteProfilePictureUseCase(get(), get(), get()) }
    factory { UploadProfilePictureUseCase(get(), get(), get()) }
    factory { RefreshAccountAndTravelersUseCase(get(), get(), get()) }

    // viewModel ties the instance to the Android ViewModel lifecycle, so it survives configuration
    // changes, unlike the factories above.
    viewModel { PersonalDetailsViewModel(get(), get(), get(), get(), get()) }
    // Two parameters of the same type would both resolve to the same definition unless qualifiers
    // are added.
    viewModel { DeleteAccountViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
