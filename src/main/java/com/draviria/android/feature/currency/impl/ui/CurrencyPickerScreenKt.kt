/*
 * Renders a currency picker: the route-level overload obtains its view model through Koin with the
 * destination arguments, collects the currency list and search text as lifecycle-aware state, and
 * maps navigation actions onto the NavController. It then hands everything to a stateless overload
 * that builds a scaffold whose top bar holds a search field and whose body is a lazy list of
 * currencies, optionally led by an info alert. User input leaves only through callbacks: rows call
 * select, typing calls search, and the close icon navigates up.
 */
package com.draviria.android.feature.currency.impl.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.impl.R
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.AlertInfo
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun CurrencyPickerScreen(arguments: Destinations.CurrencyPicker, navController: NavController) {
    // parametersOf passes the destination to the view model's Koin definition, so the view model
    // is created with these arguments.
    val viewModel = koinViewModel<CurrencyPickerViewModel> { parametersOf(arguments) }

    com.draviria.android.shared.ui.compose.navigation.NavigationEffect(viewModel.navigationAction) {
        when (it) {
            // CloseAction is the only action handled here, and it pops this screen off the back
            // stack.
            CurrencyPickerViewModel.NavigationAction.CloseAction -> navController.navigateUp()
        }
    }

    // The empty persistent list is the value shown until the flow first emits, so the first frame
    // renders no rows rather than waiting; search is collected without an initial value, which
    // requires it to be a StateFlow.
    val currencies by viewModel.currencies.collectAsStateWithLifecycle(persistentListOf())
    val search by viewModel.search.collectAsStateWithLifecycle()

    // message is read as a plain property on each recomposition rather than collected, so a change
    // to it alone does not trigger recomposition.
    CurrencyPickerScreen(
        currencies = currencies,
        search = search,
        message = viewModel.message,
        onSelect = viewModel::select,
        onSearch = viewModel::search,
        onNavigateUp = navController::navigateUp
    )
}

@Composable
private fun CurrencyItem(currency: ICurrency, onSelect: (currency: ICurrency) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onSelect(currency) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = currency.name,
            style = OrbitTheme.typography.bodyNormalMedium
        )
        Text(
            text = buildString {
                // The symbol is optional: a currency with symbol "€" and code "EUR" shows "€ ·
                // EUR", one without a symbol shows just "EUR".
                currency.symbol?.let {
                    append(it)
                    append(" \u00b7 ")
                }
                append(currency.code)
            },
            emphasis = ContentEmphasis.Minor,
            style = OrbitTheme.typography.bodySmall
        )
    }
}

/**
 * All state arrives as parameters, so this overload can be composed without a view model.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun CurrencyPickerScreen(
    currencies: ImmutableList<ICurrency>,
    search: String,
    message: String?,
    onSelect: (ICurrency) -> Unit,
    onSearch: (String) -> Unit,
    onNavigateUp: () -> Unit
) {
    // testTagsAsResourceId exposes the testTag values below as resource ids to UI Automator; the
    // scaffold's inner padding is passed to the list so rows are not drawn under the top bar.
    Scaffold(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("currency_picker"),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.mobile_core_settings_title_currency)) },
                onNavigateUp = onNavigateUp,
                navigationIcon = TopAppBarIcons.Close,
                extraContent = {
                    SearchBar(search, onSearch)
                }
            )
        }
    ) {
        Content(
            contentPadding = it,
            currencies = currencies,
            message = message,
            onSelect = onSelect
        )
    }
}

@Composable
private fun SearchBar(search: String, onSearch: (String) -> Unit) {
    // remember keeps one FocusRequester across recompositions, and LaunchedEffect(Unit) runs once
    // on entering composition, after the focusRequester modifier is attached, so the field is
    // focused when the screen opens but not again on every keystroke.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // The field is controlled: it shows search and reports each edit through onSearch, so its text
    // only changes once the caller feeds back a new search value.
    TextField(
        search,
        { onSearch(it) },
        modifier = Modifier
            .testTag("search")
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .padding(start = 16.dp, bottom = 16.dp, end = 16.dp),
        leadingIcon = {
            Icon(
                painter = Icons.ActionSearch,
                contentDescription = null
            )
        },
        placeholder = { Text(stringResource(id = R.string.common_search)) },
        trailingIcon = {
            if (search != "") {
                // The clear icon appears only for non-empty text; tapping it sends an empty string
                // through onSearch.
                Icon(
                    painter = Icons.CloseCircle,
                    contentDescription = null
                )
            }
        },
        onTrailingIconClick = { onSearch("") },
    )
}

@Composable
private fun Content(
    contentPadding: PaddingValues,
    currencies: ImmutableList<ICurrency>,
    message: String?,
    onSelect: (ICurrency) -> Unit
) {
    LazyColumn(
        modifier = Modifier.testTag("list"),
        contentPadding = contentPadding
    ) {
        // A non-null message becomes the first list item, above all currencies.
        message?.let {
            item {
                AlertInfo({ Text(it) }, Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {}
            }
        }
        // Separators go only between rows, so n currencies get n − 1 separators, e.g. 3 rows get
        // 2.
        itemsIndexed(currencies) { index, currency ->
            if (index != 0) {
                Separator(horizontalPadding = 16.dp)
            }
            CurrencyItem(currency, onSelect)
        }
    }
}
