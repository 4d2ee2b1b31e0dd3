package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.ISaveContactPhoneNumberUseCase
import com.draviria.android.feature.account.impl.domain.synchronization.SynchronizationFacade

/**
 * Implements ISaveContactPhoneNumberUseCase despite the class name, with the same three
 * dependencies as SaveUserNameUseCase.
 */
class SaveUserPhoneNumberUseCase constructor(
    private val accountRepository: AccountRepository,
    private val propertiesRepository: PropertiesRepository,
    private val synchronizationFacade: SynchronizationFacade,
) : ISaveContactPhoneNumberUseCase
