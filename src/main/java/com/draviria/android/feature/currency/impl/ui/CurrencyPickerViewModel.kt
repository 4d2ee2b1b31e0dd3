/*
 * Keeps the search term in a state flow and turns each term into a sorted currency list on the
 * default dispatcher. Tapping a currency stores it as chosen by the user and then sends the close
 * action through the navigation delegate.
 */
package com.draviria.android.feature.currency.impl.ui

import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Lists the enabled currencies (only the allowed ones when the caller restricts them), filtered by
 * the search term, and selects the one the user taps.
 */
internal class CurrencyPickerViewModel(
    private val arguments: Destinations.CurrencyPicker,
    private val dispatchers: Dispatchers,
    private val currencyHelper: ICurrencyHelper,
) : ComposeViewModel(), INavigationDelegate<CurrencyPickerViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * The only event the screen gets from here; select sends it after the currency is stored.
     */
    sealed interface NavigationAction {
        data object CloseAction : NavigationAction
    }

    /**
     * Starts empty, which processCurrencies treats as blank, so the first list holds every
     * currency that passes the restriction.
     */
    private val _search = MutableStateFlow("")
    val search: StateFlow<String> = _search.asStateFlow()

    /**
     * Why the list is restricted, shown above it.
     */
    val message: String? = arguments.restriction?.message

    /**
     * Each collector maps the current term and every later one; flowOn runs the filtering and
     * sorting on dispatchers.default. A StateFlow skips a value equal to the last one, so setting
     * the same term twice computes the list once.
     */
    val currencies: Flow<ImmutableList<ICurrency>> = _search
        .map { processCurrencies(it) }
        .flowOn(dispatchers.default)

    fun search(searchTerm: String) {
        _search.value = searchTerm
    }

    fun select(currency: ICurrency) {
        // The currency is stored before the close action goes out.
        currencyHelper.selectCurrency(currency.code, ICurrencyHelper.SetBy.USER)
        sendNavigationAction(NavigationAction.CloseAction)
    }

    private fun processCurrencies(searchTerm: String): ImmutableList<ICurrency> {
        // Null when there is no restriction or no allowed list, which turns the first filter off.
        // An empty allowed list gives an empty set and an empty result. The codes are upper-cased
        // but the enabled codes are compared as they are, so allowed "eur" matches an enabled
        // "EUR" but not "eur".
        val allowed = arguments.restriction?.allowedCurrencies?.map { it.code.uppercase() }?.toSet()
        return currencyHelper.enabledCurrencies
            .filter { allowed == null || it.code in allowed }
            .filter {
                // A blank term matches everything; otherwise a case-insensitive part of the name
                // or the code.
                searchTerm.isBlank() ||
                    it.name.contains(searchTerm, ignoreCase = true) ||
                    it.code.contains(searchTerm, ignoreCase = true)
            }
            .sortedBy { it.name }
            .toImmutableList()
    }
}
