package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.ISaveUserNameUseCase
import com.draviria.android.feature.account.impl.domain.synchronization.SynchronizationFacade

/**
 * Implements ISaveUserNameUseCase with the account repository, properties repository and
 * synchronization facade.
 */
class SaveUserNameUseCase constructor(
    private val accountRepository: AccountRepository,
    private val propertiesRepository: PropertiesRepository,
    private val synchronizationFacade: SynchronizationFacade,
) : ISaveUserNameUseCase
