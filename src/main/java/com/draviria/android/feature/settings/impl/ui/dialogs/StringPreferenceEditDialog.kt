/*
 * Edits one string preference in a dialog. The public composable fetches the preference from the
 * view model by category and id, then hands it to the private composable. That one keeps the typed
 * text in local state and validates it on each change. It stores the text through setValue only
 * when validation returns no error. Both saving and dismissing navigate up.
 */
package com.draviria.android.feature.settings.impl.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.settings.api.domain.IEditableStringPreference
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.feature.settings.impl.R
import com.draviria.android.feature.settings.impl.ui.PreferencesViewModel
import com.draviria.android.shared.ui.compose.extension.resolveToString
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

@Composable
fun StringPreferenceEditDialog(
    category: PreferenceCategory,
    id: String,
    navController: NavController,
) {
    val viewModel: PreferencesViewModel = koinViewModel()
    // remember keyed on category and id keeps the same flow across recompositions, and collection
    // starts at null.
    val preference = remember(category, id) { viewModel.getStringPreference(category, id) }
        .collectAsStateWithLifecycle(null).value

    // Until the flow emits a preference, no dialog is drawn.
    preference?.let {
        StringPreferenceEditDialog(preference, navController::navigateUp)
    }
}

@Composable
private fun StringPreferenceEditDialog(
    preference: IEditableStringPreference,
    onClose: () -> Unit,
) {
    // The text starts from the preference's current value once; since remember has no keys, later
    // updates to the preference do not overwrite what was typed.
    var value by remember { mutableStateOf(preference.value.value) }
    // Validation reruns whenever value changes; a non-null result is shown as the field error and
    // disables Save.
    val errorMessage by remember { derivedStateOf { preference.validate(value) } }
    val focusRequester = remember { FocusRequester() }

    // Dismissing without Save closes the dialog and drops the typed text, as setValue is not
    // called.
    AlertDialog(
        onDismissRequest = { onClose() },
        confirmButton = {
            TextButton(
                onClick = {
                    preference.setValue(value)
                    onClose()
                },
                enabled = errorMessage == null,
            ) {
                Text(stringResource(R.string.settings_preferences_dialog_action_save))
            }
        },
        text = {
            TextField(
                value = value,
                onValueChange = { value = it },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth(),
                label = { Text(preference.title.resolveToString()) },
                error = errorMessage?.let { { Text(it) } },
            )
            LaunchedEffect(Unit) {
                // Focus is requested 100 ms after the text field first composes;
                // LaunchedEffect(Unit) runs this only once while the dialog stays shown.
                delay(100)
                focusRequester.requestFocus()
            }
        }
    )
}

private val stringPreferenceEditSaveLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Save")
}
