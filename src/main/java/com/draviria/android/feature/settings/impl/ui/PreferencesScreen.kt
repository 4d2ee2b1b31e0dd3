/*
 * Renders one settings category as a Compose list of preference rows. The entry composable gets
 * the category's group flow from a Koin view model and turns each user action into a NavController
 * call. The stateless overload collects the groups, picks a title and app bar style, and lays out
 * every preference of every group in one LazyColumn. Each row goes through AnyPreference, which
 * checks which preference interfaces the item implements to choose its click handler, long-click
 * handler, summary and optional trailing value control.
 */
package com.draviria.android.feature.settings.impl.ui

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.settings.api.domain.IBooleanPreference
import com.draviria.android.feature.settings.api.domain.IClickablePreference
import com.draviria.android.feature.settings.api.domain.IDialogPreference
import com.draviria.android.feature.settings.api.domain.IEditableStringPreference
import com.draviria.android.feature.settings.api.domain.IListPreference
import com.draviria.android.feature.settings.api.domain.INavigablePreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.IStringPreference
import com.draviria.android.feature.settings.api.domain.IValuePreference
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.feature.settings.impl.ui.controls.Preference
import com.draviria.android.shared.ui.compose.extension.resolveToString
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Switch
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.utils.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

@Composable
fun PreferencesScreen(category: PreferenceCategory, navController: NavController) {
    val vm: PreferencesViewModel = koinViewModel()
    // Keyed on category, so vm.get runs once per category instead of on every recomposition; a new
    // flow on each pass would restart collection and reset the list to empty.
    val preferences = remember(category) { vm.get(category) }

    PreferencesScreen(
        category = category,
        data = preferences,
        onNavigateUp = { navController.navigateUp() },
        onRestart = { navController.navigate(Destinations.RestartApp) },
        onNavigablePreferenceClick = { navController.navigate(it.destination) },
        onStringPreferenceEdit = { navController.navigate(Destinations.EditStringPreference(category, it.id)) },
        onListPreferenceEdit = { navController.navigate(Destinations.EditListPreference(category, it.id)) },
    )
}

@Composable
private fun createOnClickHandler(
    preference: IPreference,
    onRestart: () -> Unit,
    onNavigablePreferenceClick: (preference: INavigablePreference) -> Unit,
    onStringPreferenceEdit: (preference: IEditableStringPreference) -> Unit,
    onListPreferenceEdit: (preference: IListPreference) -> Unit,
): (() -> Unit)? {
    // The branches are checked in order and the first match wins, so an item that is both
    // IClickablePreference and IBooleanPreference is handled as clickable. Any type not listed
    // gets null, which leaves the row without a click action.
    return when (preference) {
        is IClickablePreference -> {
            // Composition locals can only be read during composition, so the context is captured
            // here and the lambda only uses it later.
            val context = LocalContext.current
            { preference.onClick(context as AppCompatActivity) }
        }

        is INavigablePreference -> {
            { onNavigablePreferenceClick(preference) }
        }

        is IBooleanPreference -> {
            {
                // Writes the inverse of the flow's current value, so a switch showing true is set
                // to false.
                preference.setValue(!preference.value.value)
                // The restart callback runs only after setValue, so the new value is stored before
                // the restart destination opens.
                if (preference.isRestartRequired) onRestart()
            }
        }

        is IEditableStringPreference -> {
            { onStringPreferenceEdit(preference) }
        }

        is IListPreference -> {
            { onListPreferenceEdit(preference) }
        }

        else -> {
            null
        }
    }
}

@Composable
private fun createOnLongClickHandler(preference: IPreference): (() -> Unit)? {
    // Context and clipboard are read here, during composition, because the returned lambda runs
    // outside it.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // The summary is resolved at composition time, so a long press copies the text that was
    // current when the row was last composed.
    val summary = preference.summary?.resolveToString()

    return when {
        // Only rows marked copyable get a long-click action. A copyable row with a null summary
        // puts an empty string on the clipboard.
        preference.isSummaryCopyable -> {
            {
                clipboardManager.setText(AnnotatedString(summary ?: ""))
                Toast.makeText(context, "Copied to clipboard.", Toast.LENGTH_SHORT).show()
            }
        }

        else -> null
    }
}

@Suppress("CognitiveComplexMethod")
@Composable
fun PreferencesScreen(
    category: PreferenceCategory,
    data: Flow<List<IPreferenceProvider.PreferencesGroup>>,
    onNavigateUp: () -> Unit,
    onRestart: () -> Unit,
    onNavigablePreferenceClick: (preference: INavigablePreference) -> Unit,
    onStringPreferenceEdit: (preference: IEditableStringPreference) -> Unit,
    onListPreferenceEdit: (preference: IListPreference) -> Unit,
    topBarExtraContent: @Composable () -> Unit = {},
) {
    // Until the flow emits, the list is empty and the screen shows only the app bar. Collection
    // pauses while the lifecycle is below STARTED.
    val groups by data.collectAsStateWithLifecycle(initialValue = emptyList())
    val title = stringResource(
        when (category) {
            PreferenceCategory.MAIN -> R.string.mobile_core_settings_title_app_preferences
            PreferenceCategory.BACKGROUND -> R.string.mobile_core_settings_title_background
            PreferenceCategory.INFORMATION -> R.string.mobile_settings_header_information
            PreferenceCategory.AB_TESTS -> R.string.mobile_settings_header_ab_tests
            PreferenceCategory.DEBUG -> R.string.mobile_settings_header_debug
        },
    )
    // Only the MAIN category gets the large collapsing app bar; every other category uses the
    // plain bar.
    val largeTitle = category == PreferenceCategory.MAIN

    PreferencesScaffold(title, category.testTag, largeTitle, onNavigateUp, topBarExtraContent) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = paddingValues + PaddingValues(bottom = 16.dp),
        ) {
            // Groups are flattened into one run of items with no header or separator between them.
            // Items use default positional keys.
            groups.forEach { group ->
                items(group.preferences) { preference ->
                    AnyPreference(
                        preference,
                        onRestart,
                        onNavigablePreferenceClick,
                        onStringPreferenceEdit,
                        onListPreferenceEdit,
                    )
                }
            }
        }
    }
}

@Composable
private fun PreferencesScaffold(
    title: String,
    testTag: String,
    largeTitle: Boolean,
    onNavigateUp: () -> Unit,
    topBarExtraContent: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    if (largeTitle) {
        // The scroll behavior is connected to the Scaffold through nestedScroll, so the large bar
        // collapses as the list scrolls up until it reaches its collapsed height.
        // topBarExtraContent is passed only to the plain bar in the other branch.
        val topBarState = TopAppBarScrollBehavior.exitUntilCollapsed()
        Scaffold(
            modifier = Modifier
                .testTag(testTag)
                .nestedScroll(topBarState.nestedScrollConnection),
            topBar = {
                TopAppBarLarge(
                    title = { Text(title) },
                    onNavigateUp = onNavigateUp,
                    topBarScrollBehaviour = topBarState,
                )
            },
            content = content,
        )
    } else {
        Scaffold(
            modifier = Modifier.testTag(testTag),
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    onNavigateUp = onNavigateUp,
                    extraContent = topBarExtraContent,
                )
            },
            content = content,
        )
    }
}

@Composable
private fun PreferenceBooleanValue(
    preference: IBooleanPreference,
) {
    val value by preference.value.collectAsStateWithLifecycle()

    // With onCheckedChange null the switch only displays state. Taps reach the row's click
    // handler, which toggles the value through setValue.
    Switch(
        checked = value,
        onCheckedChange = null,
        modifier = Modifier.padding(start = 16.dp),
    )
}

@Composable
private fun PreferenceStringValue(
    value: String,
) {
    // Long values are capped at 120dp wide and three lines, then end with an ellipsis, so the
    // title keeps most of the row.
    Text(
        text = value,
        textAlign = TextAlign.End,
        maxLines = 3,
        modifier = Modifier.sizeIn(maxWidth = 120.dp),
        style = OrbitTheme.typography.bodyNormalBold,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun PreferenceStringValue(
    preference: IValuePreference<String>,
) {
    // Collects the preference's value flow so the trailing text updates whenever the stored string
    // changes.
    PreferenceStringValue(
        value = preference.value.collectAsStateWithLifecycle().value,
    )
}

@Suppress("CognitiveComplexMethod")
@Composable
internal fun AnyPreference(
    preference: IPreference,
    onRestart: () -> Unit,
    onNavigablePreferenceClick: (preference: INavigablePreference) -> Unit,
    onStringPreferenceEdit: (preference: IEditableStringPreference) -> Unit,
    onListPreferenceEdit: (preference: IListPreference) -> Unit,
) {
    val onClick = createOnClickHandler(
        preference,
        onRestart,
        onNavigablePreferenceClick,
        onStringPreferenceEdit,
        onListPreferenceEdit,
    )
    val onLongClick = createOnLongClickHandler(preference)
    // For a list preference with isValueInsteadOfSummary this follows the live value; otherwise it
    // holds the resolved static summary.
    val summary = createSummary(preference).collectAsStateWithLifecycle().value
    val value = createValueComposable(preference)

    Preference(
        title = preference.title.resolveToString(),
        summary = summary,
        icon = preference.icon?.takeIf { it != 0 }?.let { painterResource(it) },
        value = value,
        showChevron = preference is IClickablePreference || preference is INavigablePreference || preference is IDialogPreference,
        testTag = preference.semanticsTestTag,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}

@Composable
private fun createValueComposable(preference: IPreference): @Composable (() -> Unit)? {
    // IStringPreference is tested first, so it always gets trailing text. A list preference gets
    // trailing text only while isValueInsteadOfSummary is false; when true, its value appears in
    // the summary slot through createSummary, and no trailing control is shown.
    return when {
        preference is IStringPreference -> {
            { PreferenceStringValue(preference) }
        }

        preference is IListPreference && !preference.isValueInsteadOfSummary -> {
            { PreferenceStringValue(preference) }
        }

        preference is IBooleanPreference -> {
            { PreferenceBooleanValue(preference) }
        }

        else -> {
            null
        }
    }
}

@Composable
private fun createSummary(preference: IPreference): StateFlow<String?> {
    return if (preference is IListPreference && preference.isValueInsteadOfSummary) {
        preference.value
    } else {
        // The static summary is wrapped in a StateFlow so both branches return the same type and
        // the caller collects either one the same way.
        MutableStateFlow(preference.summary?.resolveToString())
    }
}
