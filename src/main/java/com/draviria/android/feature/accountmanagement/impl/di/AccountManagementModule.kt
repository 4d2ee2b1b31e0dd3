/*
 * Koin module for account management: registers the change-password view model and exposes the
 * navigation contracts only through their interface.
 */
package com.draviria.android.feature.accountmanagement.impl.di

import com.draviria.android.feature.accountmanagement.api.navigation.IAccountManagementNavContracts
import com.draviria.android.feature.accountmanagement.impl.navigation.AccountManagementNavContracts
import com.draviria.android.feature.accountmanagement.impl.ui.ChangePasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val accountManagementModule = module {
    viewModelOf(::ChangePasswordViewModel)
    // A factory builds a new AccountManagementNavContracts on each lookup, which is cheap because
    // the class has no fields.
    factoryOf(::AccountManagementNavContracts) bind IAccountManagementNavContracts::class
}
