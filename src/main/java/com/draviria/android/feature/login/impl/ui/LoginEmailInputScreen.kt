/*
 * Builds the Compose login step where the user types an email address. The public
 * LoginEmailInputScreen gets a Koin view model created with the navigation arguments and collects
 * its email, error and loading flows with lifecycle awareness. It passes those values and
 * view-model method references to a stateless screen, which passes them to the content block and
 * then to the text field. Text edits go up through setEmail, losing focus after the first focus
 * callback triggers validate, and the button calls onCheckEmailExists.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.ui.controls.LoginTopAppBar

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Holds the focus and scroll-into-view state for the email field and submit button. The parent
 * screen supplies every value and callback, so this block keeps no copy of the email or the error.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("LongMethod")
private fun LoginEmailInputContent(
    email: String,
    onEmailChange: (String) -> Unit,
    onEmailValidationRequest: () -> Unit,
    onEmailSubmit: () -> Unit,
    emailError: String?,
    loading: Boolean,
) {
    // Starts true so the first onFocusChanged callback is swallowed. Validation then runs only on
    // a real loss of focus, not on the state reported when the field first appears.
    var ignoreRequestChange by remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // This is the focus manager, not a software keyboard controller. Clearing its focus on Done is
    // what moves the field to the unfocused state that triggers validation.
    val keyboardController = LocalFocusManager.current
    // Attached to the whole Column, so bringIntoView scrolls the field and the button together
    // into the parent's vertical scroll area.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoViewRequester),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        EmailInputTextField(
            email = email,
            onEmailChange = onEmailChange,
            onFocusEvent = {
                coroutineScope.launch {
                    // Each focus event launches its own coroutine, so several events in a row
                    // queue several delayed scroll requests, each 200 ms after its event.
                    delay(timeMillis = 200)
                    bringIntoViewRequester.bringIntoView()
                    onEmailValidationRequest.toString()
                }
            },
            onFocusChange = {
                if (ignoreRequestChange) {
                    // Example: the field appears and reports hasFocus false, so only the flag
                    // flips. LaunchedEffect then focuses it (true, nothing happens), and pressing
                    // Done clears focus (false), which calls validate.
                    ignoreRequestChange = false
                } else {
                    // Gaining focus never validates; only the change to unfocused does.
                    if (!it.hasFocus) {
                        onEmailValidationRequest()
                    }
                }
            },
            onKeyBoardDone = { keyboardController.clearFocus() },
            emailError = emailError,
            focusRequester = focusRequester,
        )
        // Fixed 16 dp gap between the field (including its error text when shown) and the button.
        Spacer(modifier = Modifier.size(16.dp))
        ButtonPrimary(
            onClick = onEmailSubmit,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("continue_button"),
        ) {
            // While loading, a small spinner in the button's content colour replaces the label.
            // The onClick handler stays the same in both states.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = OrbitTheme.colors.primary.onNormal,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(text = stringResource(id = R.string.mobile_account_login_email_button_continue))
            }
        }
    }
    // The key Unit makes this run once when the block enters composition, not on each
    // recomposition. It puts the cursor in the field straight away.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Entry point from navigation. It wires the view model and the NavController to the stateless
 * overload below.
 */
@Composable
internal fun LoginEmailInputScreen(arguments: Destinations.EmailInput, navController: NavController) {
    // parametersOf hands the EmailInput destination arguments to the Koin-built view model.
    val viewModel = koinViewModel<LoginEmailInputViewModel> {
        parametersOf(arguments)
    }
    // collectAsStateWithLifecycle stops collecting these three flows while the lifecycle is below
    // the started state.
    val email by viewModel.email.collectAsStateWithLifecycle()
    val emailError by viewModel.emailError.collectAsStateWithLifecycle()
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    LoginEmailInputScreen(
        email = email,
        emailError = emailError,
        loading = loading,
        onEmailChange = viewModel::setEmail,
        onEmailValidationRequest = viewModel::validate,
        onEmailSubmit = viewModel::onCheckEmailExists,
        onNavigateUp = navController::navigateUp,
    )
    // Composed next to the screen and given the same view-model instance and NavController.
    LoginNavigationHandler(
        viewModel = viewModel,
        navController = navController,
    )
}

/**
 * Stateless layout that depends only on its parameters. It adds the top bar with the up action,
 * the illustration and the heading above the input content.
 */
@Composable
private fun LoginEmailInputScreen(
    email: String,
    onEmailChange: (String) -> Unit,
    onEmailValidationRequest: () -> Unit,
    onEmailSubmit: () -> Unit,
    onNavigateUp: () -> Unit,
    emailError: String?,
    loading: Boolean,
) {
    // The Scaffold's content padding is applied inside the scroll modifier below, so the padded
    // area scrolls as one block.
    Scaffold(
        modifier = Modifier.testTag("login_email_input_screen"),
        topBar = {
            LoginTopAppBar(
                onNavigateUp = onNavigateUp,
            )
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState(),
                )
                .padding(contentPadding)
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(4.dp))

            // contentDescription is null, so accessibility services skip this illustration.
            Image(
                painter = Illustrations.Login,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(
                modifier = Modifier.height(52.dp),
            )

            Text(
                text = stringResource(id = R.string.mobile_account_login_email_heading),
                style = OrbitTheme.typography.title2,
            )

            Spacer(
                modifier = Modifier.height(16.dp),
            )
            // Receives the same callbacks unchanged; onNavigateUp stays with the top bar only.
            LoginEmailInputContent(
                email = email,
                onEmailChange = onEmailChange,
                onEmailValidationRequest = onEmailValidationRequest,
                onEmailSubmit = onEmailSubmit,
                emailError = emailError,
                loading = loading,
            )
        }
    }
}

/**
 * Maps the focus modifiers onto two callbacks. onFocusEvent fires for every focus event, while
 * onFocusChanged fires only when the focus state changes. The Done key action calls
 * onKeyBoardDone.
 */
@Composable
private fun EmailInputTextField(
    email: String,
    onEmailChange: (String) -> Unit,
    onFocusEvent: () -> Unit,
    onFocusChange: (FocusState) -> Unit,
    onKeyBoardDone: () -> Unit,
    emailError: String?,
    focusRequester: FocusRequester,
) {
    TextField(
        modifier = Modifier
            .testTag("email_text_field")
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusEvent {
                // Takes no arguments, so the caller cannot tell gaining focus from losing it here.
                onFocusEvent()
            }
            .onFocusChanged {
                // Passes the whole FocusState so the caller can check hasFocus.
                onFocusChange(it)
            },
        value = email,
        onValueChange = onEmailChange,
        label = {
            Text(text = stringResource(id = R.string.mobile_account_login_email_textfield_label))
        },
        error = if (emailError != null) {
            {
                // Tagged so UI tests can find the error message by its tag.
                Text(
                    text = emailError,
                    modifier = Modifier
                        .testTag("email_error_message"),
                )
            }
        } else {
            // A null slot means the TextField shows no error content at all when there is no
            // error.
            null
        },
        placeholder = {
            Text(text = stringResource(id = R.string.mobile_account_login_email_textfield_placeholder))
        },
        keyboardActions = KeyboardActions(
            onDone = {
                onKeyBoardDone()
            },
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Email,
        ),
    )
}
