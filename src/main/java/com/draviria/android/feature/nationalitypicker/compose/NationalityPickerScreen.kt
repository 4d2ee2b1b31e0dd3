/*
 * Shows a searchable list of nationalities and returns the chosen one to the previous screen
 * through the navigation result mechanism. The public entry point gets a view model keyed by
 * pickerId, collects its nationalities and query flows with lifecycle awareness, and passes them
 * to a stateless private overload that draws the screen. Typing in the top bar's search field
 * sends each new query back to the view model, and the list shows whatever nationalities it emits.
 * Tapping a row notifies the view model, posts a Result, then closes the picker.
 */
package com.draviria.android.feature.nationalitypicker.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.nationalitypicker.NationalityPickerNavContracts.NationalityPickerDestination.Result
import com.draviria.android.feature.nationalitypicker.R
import com.draviria.android.shared.base.locale.Nationality
import com.draviria.android.shared.utils.resolveFlagCountryCode
import com.draviria.navigationcompose.typed.setResultImpl
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.CountryFlag
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.foundation.LocalTextStyle
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun NationalityPickerScreen(
    navController: NavController,
    showPhoneCode: Boolean,
    pickerId: String,
    onClose: () -> Unit = { navController.popBackStack() },
) {
    // Koin builds the view model with pickerId as its parameter, so the view model instance is
    // tied to this picker's identifier.
    val viewModel = koinViewModel<NationalityPickerViewModel> { parametersOf(pickerId) }
    val nationalities by viewModel.nationalities.collectAsStateWithLifecycle()
    val query by viewModel.query.collectAsStateWithLifecycle()
    // Selection runs in a fixed order: the view model is told first, then the Result is set, and
    // only then does onClose run, which by default pops this screen off the back stack. The Result
    // carries pickerId next to the nationality code, so the receiver can tell which picker
    // produced it.
    val onNationalityClick: (Nationality) -> Unit = { nationality ->
        viewModel.onNationalitySelected(nationality)
        navController.setResultImpl(Result.serializer(), Result(nationality.code, pickerId))
        onClose()
    }

    // Only plain values and callbacks are passed down, so the private overload below never touches
    // the view model or the NavController.
    NationalityPickerScreen(
        nationalities = nationalities,
        query = query,
        showPhoneCode = showPhoneCode,
        onNationalitySelected = onNationalityClick,
        onQueryChange = viewModel::onQueryChanged,
        onClose = onClose,
    )
}

@Composable
private fun NationalityItem(
    nationality: Nationality,
    showPhoneCode: Boolean,
    onNationalitySelected: (Nationality) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // clickable comes before padding in the modifier chain, so the whole padded row
                // responds to taps, not just its content.
                onNationalitySelected.invoke(nationality)
            }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("item"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag is looked up from the nationality code through resolveFlagCountryCode rather
        // than using that code directly.
        val flagCountryCode = resolveFlagCountryCode(nationality.code)
        // Providing the text style here applies it to both Text calls below without repeating it
        // on each one.
        CompositionLocalProvider(
            LocalTextStyle provides OrbitTheme.typography.bodyNormalMedium,
        ) {
            CountryFlag(
                countryCode = flagCountryCode,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )

            Text(text = nationality.name)
            if (showPhoneCode) {
                // The phone code is wrapped in parentheses, so a phoneCode of "+420" is shown as
                // "(+420)".
                Text(text = "(${nationality.phoneCode})")
            }
        }
    }
}

@Composable
private fun NationalityPickerScreen(
    nationalities: ImmutableList<Nationality>,
    query: String,
    showPhoneCode: Boolean,
    onNationalitySelected: (Nationality) -> Unit,
    onQueryChange: (String) -> Unit,
    onClose: () -> Unit,
) {
    // The system bar insets are applied to the Scaffold, so the top bar and list stay clear of the
    // status and navigation bars.
    Scaffold(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .testTag("nationality_picker"),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(
                            if (showPhoneCode) {
                                // The title depends on showPhoneCode: the country code title when
                                // phone codes are shown, otherwise the nationality title.
                                R.string.mobile_nationality_picker_countrycode_title
                            } else {
                                R.string.mobile_nationality_picker_nationality_title
                            },
                        ),
                    )
                },
                onNavigateUp = onClose,
                navigationIcon = TopAppBarIcons.Close,
                extraContent = {
                    SearchBar(query = query, onQueryChange = onQueryChange)
                },
            )
        },
        content = { contentPadding ->
            NationalitiesList(
                contentPadding = contentPadding,
                nationalities = nationalities,
                showPhoneCode = showPhoneCode,
                onNationalitySelected = onNationalitySelected,
            )
        },
    )
}

@Composable
private fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
) {
    // The FocusRequester is remembered so the same instance stays attached to the TextField's
    // modifier across recompositions. Because the effect below is keyed on Unit, typing in the
    // field does not request focus again.
    val focusRequester = remember { FocusRequester() }
    // Focus the search field as soon as the picker is shown.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    TextField(
        value = query,
        onValueChange = { onQueryChange(it) },
        modifier = Modifier
            .testTag("search")
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        placeholder = {
            Text(text = stringResource(R.string.mobile_booking_country_picker_input_search))
        },
        leadingIcon = {
            Icon(painter = Icons.Search, contentDescription = null)
        },
        trailingIcon = {
            if (query != "") {
                // The clear icon appears only while the query is non-empty. Tapping it resets the
                // query through onQueryChange(""), the same path that typing uses.
                Icon(painter = Icons.CloseCircle, contentDescription = null)
            }
        },
        onTrailingIconClick = { onQueryChange("") },
    )
}

@Composable
private fun NationalitiesList(
    contentPadding: PaddingValues,
    nationalities: ImmutableList<Nationality>,
    showPhoneCode: Boolean,
    onNationalitySelected: (Nationality) -> Unit,
) {
    // The Scaffold's contentPadding is passed to the list, so the first items are not hidden under
    // the top bar.
    LazyColumn(
        modifier = Modifier.testTag("list"),
        contentPadding = contentPadding,
    ) {
        // Items are keyed by nationality code, which keeps each row's identity stable while the
        // list changes between queries. LazyColumn throws if two items share a key, so the codes
        // in the list must be unique.
        itemsIndexed(
            items = nationalities,
            key = { _, nationality -> nationality.code },
        ) { index, nationality ->
            if (index != 0) {
                Separator(startIndent = 16.dp)
            }
            NationalityItem(
                nationality = nationality,
                showPhoneCode = showPhoneCode,
                onNationalitySelected = onNationalitySelected,
            )
        }
    }
}
