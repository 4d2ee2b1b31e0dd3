/*
 * Supplies the picker's currency list and records the user's choice. The current search term is
 * kept in a MutableStateFlow. Each term is mapped to a filtered, name-sorted list of enabled
 * currencies on the default dispatcher and exposed as LiveData. Selecting a currency stores its
 * code through ICurrencyHelper, marked as set by the user, and then moves the view state to
 * Finished.
 */
package com.draviria.android.currencies.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.ICurrencyHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CurrencyPickerViewModel(
    state: SavedStateHandle,
    private val dispatchers: Dispatchers,
    private val currencyHelper: ICurrencyHelper
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Starting at an empty string makes the first emission the full list. A StateFlow ignores a
     * value equal to its current one, so repeating the same term does not filter again.
     */
    private val search = MutableStateFlow("")

    /**
     * Built on first access. asLiveData collects the flow only while the LiveData has an active
     * observer.
     */
    val currencies: LiveData<List<ICurrency>> by lazy {
        search
            .map { processCurrencies(it) }
            .flowOn(dispatchers.default)
            .asLiveData()
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    fun search(searchTerm: String) {
        search.value = searchTerm
    }

    fun select(currency: ICurrency) {
        currencyHelper.selectCurrency(currency.code, ICurrencyHelper.SetBy.USER)

        // The choice is stored before Finished is set, so it is saved before the picker is marked
        // done.
        setViewState(ViewState.Finished)
    }

    private fun processCurrencies(searchTerm: String): List<ICurrency> {
        return currencyHelper.enabledCurrencies
            .filter {
                // A blank term such as "  " keeps every currency. Otherwise the match is a
                // case-insensitive substring of the name or the code, so "eu" keeps a currency
                // whose code is "EUR".
                searchTerm.isBlank() ||
                        it.name.contains(searchTerm, ignoreCase = true) ||
                        it.code.contains(searchTerm, ignoreCase = true)
            }
            .sortedBy { it.name }
    }
}
