/*
 * Creates the messages tab navigation view model, whose only dependency is a SavedStateHandle
 * taken from the Koin scope.
 */
package com.draviria.android.feature.messages.impl.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.messages.impl.ui.tabnavigation.MessagesTabNavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MessagesTabNavigationViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The handle is resolved through the scope, not built here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        MessagesTabNavigationViewModel(scope.get<SavedStateHandle>())
}
