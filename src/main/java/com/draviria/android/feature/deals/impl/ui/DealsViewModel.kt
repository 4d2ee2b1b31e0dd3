package com.draviria.android.feature.deals.impl.ui

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.deals.api.navigation.IDealsNavContracts
import com.draviria.android.feature.deals.impl.domain.ResolveInitialUrlUseCase
import com.draviria.android.shared.ui.view.base.BaseViewModel

/**
 * The deals page: the link it was opened with, else the deals site, in the user's currency.
 */
internal class DealsViewModel(
    state: SavedStateHandle,
    resolveInitialUrlUseCase: ResolveInitialUrlUseCase,
    currencyHelper: ICurrencyHelper,
) : BaseViewModel<IDealsNavContracts.Arguments>(state) {

    val initialUrl: String = resolveInitialUrlUseCase(arguments.deeplink, currencyHelper.selectedCurrency).toString()

    override fun createDefaultArguments() = IDealsNavContracts.Arguments()
}
