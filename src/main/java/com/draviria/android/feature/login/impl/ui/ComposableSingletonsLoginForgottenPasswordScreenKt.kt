/*
 * Holds five shared composable lambdas for the forgotten-password screen. Each one is created
 * once, when the object is first used, and every composition that reads it then gets that same
 * instance. Four of them draw either a preview composable or the screen itself, using fixed sample
 * arguments and empty callbacks. lambda_3 instead draws a localized label inside a RowScope slot.
 * Every body runs in the same order: decide whether it may skip, open a trace section if tracing
 * is on, emit content, then close the section; otherwise it skips to the group end.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.login.impl.R

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
internal object ComposableSingletonsLoginForgottenPasswordScreenKt {
    /**
     * Built through composableLambdaInstance with a fixed key and tracking turned off. Because it
     * is a val of an object, callers that pass it around always hand over the same reference.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1583837486,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                // Start and end are guarded by the same tracing check, so a section is only opened
                // and closed while a trace is running. The string labels this lambda in that
                // trace.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1583837486,
                        changed,
                        -1,
                        "com.draviria.android.feature.login.impl.ui.ComposableSingletons\$LoginForgottenPasswordScreenKt.lambda-1.<anonymous> (LoginForgottenPasswordScreen.kt:8)"
                    )
                }
                // Hands on the composer with a fixed changed value of its own, rather than
                // forwarding the changed bits this lambda received.
                ForgottenPasswordPreview(composer, 72)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when changed and 0xb equals 2 and the composer reports skipping.
                // For example, changed = 2 gives 2 and 0xb = 2, so earlier output is kept, while
                // changed = 0 gives 0 and always runs the body.
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Same shape as lambda_1, but it draws the loading variant of the preview.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -731508495,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -731508495,
                        changed,
                        -1,
                        "com.draviria.android.feature.login.impl.ui.ComposableSingletons\$LoginForgottenPasswordScreenKt.lambda-2.<anonymous> (LoginForgottenPasswordScreen.kt:11)"
                    )
                }
                ForgottenPasswordLoadingPreview(composer, 72)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Takes a RowScope receiver, so it can only be supplied where a row calls its content. The
     * body never reads the receiver.
     */
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1575772087,
        false,
        { rowScope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 81) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1575772087,
                        changed,
                        -1,
                        "com.draviria.android.feature.login.impl.ui.ComposableSingletons\$LoginForgottenPasswordScreenKt.lambda-3.<anonymous>.<anonymous> (LoginForgottenPasswordScreen.kt:92)"
                    )
                }
                // The label is fetched through stringResource on every run of the body, so it
                // follows the current resources. It is styled with the theme's subtitle2
                // typography.
                Text(
                    text = stringResource(
                        R.string.mobile_core_login_forgotten_text_back_to_login,
                        composer,
                        0
                    ),
                    style = OrbitTheme.typography.subtitle2
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Uses a different mask because the receiver adds parameter bits. Here changed =
                // 16 gives 16 and 81 = 16, which allows a skip, while changed = 0 gives 0 and
                // redraws.
                composer.skipToGroupEnd()
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1532302017,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1532302017,
                        changed,
                        -1,
                        "com.draviria.android.feature.login.impl.ui.ComposableSingletons\$LoginForgottenPasswordScreenKt.lambda-4.<anonymous> (LoginForgottenPasswordScreen.kt:105)"
                    )
                }
                // Draws only the bottom actions preview, not the whole screen.
                LoginForgottenPasswordBottomActionsPreview(composer, 72)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -673247600,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -673247600,
                        changed,
                        -1,
                        "com.draviria.android.feature.login.impl.ui.ComposableSingletons\$LoginForgottenPasswordScreenKt.lambda-5.<anonymous> (LoginForgottenPasswordScreen.kt:188)"
                    )
                }
                // Fills the screen with a sample address, no message, loading hidden and content
                // disabled. All four callbacks do nothing, so only a static state is shown.
                LoginForgottenPasswordScreen(
                    emailAddress = "test@test.com",
                    message = null,
                    isLoginLoadingVisible = false,
                    isContentEnabled = false,
                    onEmailAddressChange = { },
                    onCloseClick = { },
                    onSendPasswordInstructionsClick = { },
                    onBackToLoginClick = { },
                    composer,
                    14380470
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}
