/*
 * Holds five shared composable lambdas for the social-account login screen, each built once on
 * first use of the object. lambda_1 draws a localized title in the theme's title2 style. lambda_3
 * and lambda_5 each render LoginSocialsExistScreen with a sample address, loading off and empty
 * login callbacks. They pass in lambda_2 or lambda_4 as the registeredEmail slot, and those in
 * turn draw a preview composable. So one field's content is nested inside another's, and every
 * body checks whether it may skip before tracing and emitting.
 */
package com.draviria.android.feature.login.impl.ui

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
internal object ComposableSingletonsLoginSocialsExistScreenKt {
    /**
     * A single shared instance keyed by a fixed number with tracking off, reused wherever this
     * title slot is passed.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1964110397,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1964110397,
                        changed,
                        -1,
                        "com.draviria.android.feature.login.impl.ui.ComposableSingletons\$LoginSocialsExistScreenKt.lambda-1.<anonymous> (LoginSocialsExistScreen.kt:84)"
                    )
                }
                // The title string is resolved through stringResource each time the body runs, and
                // it is styled with title2.
                Text(
                    text = stringResource(
                        R.string.mobile_core_new_login_address_is_paired_title_email_paired_with_social_account,
                        composer,
                        0
                    ),
                    style = OrbitTheme.typography.title2
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Taken only when changed and 0xb equals 2 while the composer is skipping. For
                // example, changed = 2 keeps the previous output, whereas changed = 0 gives 0 and
                // draws again.
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Serves as the nested content that lambda_3 passes as registeredEmail.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -490808881,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -490808881,
                        changed,
                        -1,
                        "com.draviria.android.feature.login.impl.ui.ComposableSingletons\$LoginSocialsExistScreenKt.lambda-2.<anonymous> (LoginSocialsExistScreen.kt:145)"
                    )
                }
                // Calls the preview with changed = 0, so it does not forward this lambda's own
                // bits.
                LoginSocialsBothHorizontalPreview(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Renders the full screen with the social-account title and the lambda_2 slot.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1910474361,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1910474361,
                        changed,
                        -1,
                        "com.draviria.android.feature.login.impl.ui.ComposableSingletons\$LoginSocialsExistScreenKt.lambda-3.<anonymous> (LoginSocialsExistScreen.kt:139)"
                    )
                }
                // lambda_2 is read when this body runs, not when this field is built. So both
                // fields are already set by then, whatever order they are declared in. The title
                // is looked up with the same composer before the screen call.
                LoginSocialsExistScreen(
                    title = stringResource(
                        R.string.mobile_core_new_login_address_is_paired_text_sign_in_with_social_account,
                        composer,
                        0
                    ),
                    emailAddress = "test@login.example",
                    isLoading = false,
                    registeredEmail = lambda_2,
                    onGoogleLoginClick = { },
                    onFacebookLoginClick = { },
                    composer,
                    224688
                )
                // Closes the trace section opened above, under the same check.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Serves as the nested content that lambda_5 passes as registeredEmail.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -567238371,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -567238371,
                        changed,
                        -1,
                        "com.draviria.android.feature.login.impl.ui.ComposableSingletons\$LoginSocialsExistScreenKt.lambda-4.<anonymous> (LoginSocialsExistScreen.kt:162)"
                    )
                }
                // Draws the Google-only preview, also with changed = 0.
                LoginSocialsOnlyGooglePreview(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Mirrors lambda_3 with a different title and slot.
     */
    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1100558635,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1100558635,
                        changed,
                        -1,
                        "com.draviria.android.feature.login.impl.ui.ComposableSingletons\$LoginSocialsExistScreenKt.lambda-5.<anonymous> (LoginSocialsExistScreen.kt:156)"
                    )
                }
                // Same call as in lambda_3 except for the Google title and lambda_4 as the slot.
                // The two sample states therefore differ only in title and nested content.
                LoginSocialsExistScreen(
                    title = stringResource(
                        R.string.mobile_core_new_login_address_is_paired_text_sign_in_with_google,
                        composer,
                        0
                    ),
                    emailAddress = "test@login.example",
                    isLoading = false,
                    registeredEmail = lambda_4,
                    onGoogleLoginClick = { },
                    onFacebookLoginClick = { },
                    composer,
                    224688
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // As in the other bodies, when skipping it jumps past this group and emits nothing
                // new.
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}
