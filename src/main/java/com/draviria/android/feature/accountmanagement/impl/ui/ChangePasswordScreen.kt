/*
 * Builds the change-password screen as a Compose navigation destination. A stateful entry gets a
 * Koin-provided view model and hands its StateFlows and callbacks to a stateless layout, where
 * each section collects the flows it reads. While a change is in progress, the back press, the up
 * arrow and both text fields are disabled, and the confirm button is replaced by a progress
 * indicator. Navigation actions from the view model do one of two things: they set a result and
 * leave the screen, or they open an alert dialog that is held in local state until dismissed.
 */
package com.draviria.android.feature.accountmanagement.impl.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.accountmanagement.api.navigation.ChangePasswordDestination
import com.draviria.android.feature.accountmanagement.impl.R
import com.draviria.android.shared.ui.compose.controls.PasswordStrength
import com.draviria.android.shared.ui.compose.extension.resolveToString
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.utils.StringValue
import com.draviria.navigationcompose.typed.setResult
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.KeyValue
import kiwi.orbit.compose.ui.controls.PasswordTextField
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

/**
 * Registers the screen under the typed ChangePasswordDestination route. The controller passed here
 * later receives the result and the navigateUp call.
 */
fun NavGraphBuilder.changePasswordNavigation(navController: NavController) {
    composable<ChangePasswordDestination> {
        ChangePasswordScreen(navController)
    }
}

@Composable
private fun ChangePasswordScreen(controller: NavController) {
    val model = koinViewModel<ChangePasswordViewModel>()
    // Holds the dialog now on screen as a title/description pair, and null means no dialog. The
    // title is nullable because Dialog leaves the title slot empty when it is null. Plain remember
    // keeps this only while it stays in composition, so it does not survive a configuration
    // change.
    var dialog by remember { mutableStateOf<Pair<StringValue?, StringValue>?>(null) }

    // The callback only writes the dialog state, and that write recomposes the screen to show the
    // dialog. A second DialogAction that arrives while a dialog is open replaces the pair rather
    // than stacking a second dialog.
    NavigationActionHandler(model, controller) { title, description -> dialog = title to description }

    // Dismissing resets the state to null, which drops the dialog on the next recomposition.
    dialog?.let { (title, description) ->
        Dialog(title = title, description = description, onDismiss = { dialog = null })
    }

    // Hands over flows and method references instead of collected values, so each child composable
    // collects only the flows it needs.
    ChangePasswordScreen(
        email = model.email,
        currentPassword = model.currentPassword,
        currentPasswordError = model.currentPasswordError,
        onCurrentPasswordChange = model::onCurrentPasswordChange,
        newPassword = model.newPassword,
        newPasswordError = model.newPasswordError,
        newPasswordStrength = model.newPasswordStrength,
        onNewPasswordChange = model::onNewPasswordChange,
        isPasswordChanging = model.isPasswordChanging,
        onNavigateUp = controller::navigateUp,
        onConfirmClick = model::onConfirmClick,
    )
}

@Composable
private fun ChangePasswordScreen(
    email: StateFlow<String>,
    currentPassword: StateFlow<String>,
    currentPasswordError: StateFlow<StringValue?>,
    onCurrentPasswordChange: (String) -> Unit,
    newPassword: StateFlow<String>,
    newPasswordError: StateFlow<StringValue?>,
    newPasswordStrength: StateFlow<Int>,
    onNewPasswordChange: (String) -> Unit,
    isPasswordChanging: StateFlow<Boolean>,
    onNavigateUp: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    // This single collected flag gates the back handler, the up arrow, both text fields and the
    // confirm button.
    val changing by isPasswordChanging.collectAsStateWithLifecycle()
    // Swallows back presses while the password change is in progress
    BackHandler(enabled = changing) {}

    // The large top bar collapses as the content scrolls up. Its nestedScrollConnection is
    // attached to the Scaffold so that scroll deltas from the inner Column reach it.
    val scrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()
    // The confirm button sits in the Scaffold's action slot, outside the scrolling Column. The
    // content padding from the Scaffold is applied before the extra 16dp inset.
    Scaffold(
        modifier = Modifier
            .testTag("change_password_screen")
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopBar(
                isPasswordChanging = changing,
                scrollBehavior = scrollBehavior,
                onNavigateUp = onNavigateUp,
            )
        },
        action = { ConfirmButton(isPasswordChanging = changing, onConfirmClick = onConfirmClick) },
        backgroundColor = OrbitTheme.colors.surface.main,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // The email is read-only and is collected inline, since only this row reads it.
            KeyValue(
                key = stringResource(id = R.string.mobile_core_change_password_label_email),
                value = email.collectAsStateWithLifecycle().value,
                modifier = Modifier
                    .testTag("email")
                    .padding(top = 16.dp),
            )

            CurrentPasswordSection(
                password = currentPassword,
                onPasswordChange = onCurrentPasswordChange,
                passwordError = currentPasswordError,
                isPasswordChanging = changing,
            )

            NewPasswordSection(
                password = newPassword,
                onPasswordChange = onNewPasswordChange,
                passwordError = newPasswordError,
                passwordStrength = newPasswordStrength,
                isPasswordChanging = changing,
            )
        }
    }
}

@Composable
private fun TopBar(
    isPasswordChanging: Boolean,
    scrollBehavior: TopAppBarScrollBehavior,
    onNavigateUp: () -> Unit,
) {
    // The up arrow is ignored while a change is running, to match the disabled BackHandler.
    // Without this guard a tap could leave the screen in the middle of a request.
    TopAppBarLarge(
        title = { Text(stringResource(R.string.mobile_core_change_password_title)) },
        scrollBehavior = scrollBehavior,
        onNavigateUp = { if (!isPasswordChanging) onNavigateUp() },
    )
}

@Composable
private fun ConfirmButton(
    isPasswordChanging: Boolean,
    onConfirmClick: () -> Unit,
) {
    // Animates between the two states, keyed on the boolean. fillMaxWidth followed by
    // wrapContentWidth centres the indicator in the full width the button would take.
    AnimatedContent(isPasswordChanging) { isChanging ->
        if (isChanging) {
            CircularProgressIndicator(modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth())
        } else {
            ButtonPrimary(
                onClick = onConfirmClick,
                modifier = Modifier
                    .testTag("confirm")
                    .fillMaxWidth(),
            ) {
                Text(stringResource(R.string.mobile_core_change_password_action_confirm))
            }
        }
    }
}

@Composable
private fun CurrentPasswordSection(
    password: StateFlow<String>,
    onPasswordChange: (String) -> Unit,
    passwordError: StateFlow<StringValue?>,
    isPasswordChanging: Boolean,
) {
    // The error slot gets a composable lambda only when the error flow holds a non-null value, and
    // null leaves the field without an error. ImeAction.Next with no custom keyboard action moves
    // focus to the next focusable, here the new-password field.
    PasswordTextField(
        value = password.collectAsStateWithLifecycle().value,
        onValueChange = onPasswordChange,
        modifier = Modifier
            .testTag("current_password")
            .fillMaxWidth(),
        enabled = !isPasswordChanging,
        label = { Text(stringResource(R.string.mobile_core_change_password_hint_current)) },
        error = passwordError.collectAsStateWithLifecycle().value?.let { { Text(it.resolveToString()) } },
        placeholder = { Text(stringResource(R.string.mobile_core_change_password_placeholder_current)) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )
}

@Composable
private fun NewPasswordSection(
    password: StateFlow<String>,
    onPasswordChange: (String) -> Unit,
    passwordError: StateFlow<StringValue?>,
    passwordStrength: StateFlow<Int>,
    isPasswordChanging: Boolean,
) {
    val focusManager = LocalFocusManager.current
    // The value and the error are collected once at this level because both the field and the
    // strength indicator read them.
    val passwordValue by password.collectAsStateWithLifecycle()
    val passwordErrorValue by passwordError.collectAsStateWithLifecycle()
    Column {
        // PasswordStrength gets true as its first argument only when the text is non-empty and
        // there is no error. For example, an empty field or a field with any error message passes
        // false. The strength value is collected inside labelAction, where it is read. Done clears
        // focus, which ends editing on this last field.
        PasswordTextField(
            value = passwordValue,
            onValueChange = onPasswordChange,
            modifier = Modifier
                .testTag("new_password")
                .fillMaxWidth(),
            enabled = !isPasswordChanging,
            labelAction = {
                PasswordStrength(
                    passwordValue.isNotEmpty() && passwordErrorValue == null,
                    passwordStrength.collectAsStateWithLifecycle().value,
                )
            },
            label = { Text(stringResource(R.string.mobile_core_change_password_hint_new)) },
            error = passwordErrorValue?.let { { Text(it.resolveToString()) } },
            placeholder = { Text(stringResource(R.string.mobile_core_change_password_placeholder_new)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
    }
}

@Composable
private fun Dialog(
    title: StringValue?,
    description: StringValue,
    onDismiss: () -> Unit,
) {
    // A dismiss request and the single confirm button both call onDismiss, so the dialog can only
    // be closed and triggers no further action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss,
                content = { Text(stringResource(R.string.mobile_core_change_password_dialog_action_confirm)) },
            )
        },
        title = { if (title != null) Text(title.resolveToString()) },
        text = { Text(description.resolveToString()) },
    )
}

@Composable
private fun NavigationActionHandler(
    model: ChangePasswordViewModel,
    controller: NavController,
    showDialog: (StringValue?, StringValue) -> Unit,
) {
    // Every action from the view model's navigationAction is routed through this when, which
    // covers the two action types.
    NavigationEffect(model.navigationAction) {
        when (it) {
            is ChangePasswordViewModel.NavigationAction.CloseAction -> {
                // Wraps whether the password actually changed, so the previous screen can tell a
                // successful change from a plain close. The result is set before navigateUp, while
                // this destination is still on the back stack.
                val result = ChangePasswordDestination.Result(it.passwordChanged)
                controller.setResult(result)
                controller.navigateUp()
            }
            is ChangePasswordViewModel.NavigationAction.DialogAction -> showDialog(it.title, it.message)
        }
    }
}
