/*
 * Holds five composable lambdas for the privacy settings screen, each created once and kept in a
 * JVM field so every caller reuses the same instance. Four supply fixed pieces of the screen: the
 * title text, the necessary-cookies switch row inside a lazy list, and the labels of two buttons.
 * The fifth renders the whole PrivacySettingsScreen with fixed consent values and callbacks that
 * do nothing. Every lambda takes the same path: decide whether it may skip, open a trace section
 * if tracing is on, emit content with text from string resources, then close the trace.
 */
package com.draviria.android.feature.privacy.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.StringResources_androidKt
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.impl.R
import com.draviria.android.feature.webview.api.domain.WebViewPage
import kiwi.orbit.compose.ui.controls.Text

/**
 * Each composableLambdaInstance gets an integer key as its first argument, and the same key is
 * passed to traceEventStart so trace events can be matched to their lambda; false is passed for
 * the tracked flag.
 */
object `ComposableSingletons$PrivacySettingsScreenKt` {
    // Screen title text
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1316126664,
        false,
        fun(composer: Composer, changed: Int) {
            // When the masked change flags equal 2 and composer.skipping is true, the whole group
            // is skipped, so nothing is emitted and no trace event is recorded.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Tracing is checked again before traceEventEnd, so start and end calls stay
                // paired and cost nothing when no trace is being recorded.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1316126664, changed, -1, "com.draviria.android.feature.privacy.impl.ui.ComposableSingletons\$PrivacySettingsScreenKt.lambda-1.<anonymous> (PrivacySettingsScreen.kt:94)")
                }
                // The title is looked up through the composer on every run that is not skipped, so
                // a configuration or locale change shows the new string; every other Text argument
                // keeps its default.
                Text(
                    StringResources_androidKt.stringResource(R.string.mobile_core_tracking_title_privacy_settings, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
                )
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    // Necessary-cookies switch, always on
    @JvmField
    var lambda_2: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -137943310,
        false,
        fun(
            item: LazyItemScope,
            composer: Composer,
            changed: Int,
        ) {
            // This is the same skip test as in lambda_1, but with a different mask and expected
            // value because this lambda also takes a scope parameter; item is never read in the
            // body.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-137943310, changed, -1, "com.draviria.android.feature.privacy.impl.ui.ComposableSingletons\$PrivacySettingsScreenKt.lambda-2.<anonymous> (PrivacySettingsScreen.kt:146)")
                }
                // The fixed true value and a handler that discards its Boolean mean this call
                // never changes the row's value. The string literal identifies this switch apart
                // from any others on the screen.
                PrivacySettingsScreenKt.SwitchPreference(
                    StringResources_androidKt.stringResource(R.string.mobile_core_tracking_title_necessary, composer, 0),
                    StringResources_androidKt.stringResource(R.string.mobile_core_tracking_description_necessary, composer, 0),
                    true,
                    { _: Boolean -> },
                    "privacy_settings_screen_necessary_switch",
                    false,
                    composer,
                    224640,
                    0
                )
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    // "Accept all" button text
    @JvmField
    var lambda_3: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        557037650,
        false,
        fun(
            buttonScope: RowScope,
            composer: Composer,
            changed: Int,
        ) {
            // The RowScope supplied by the button is not used; the body only emits a label.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(557037650, changed, -1, "com.draviria.android.feature.privacy.impl.ui.ComposableSingletons\$PrivacySettingsScreenKt.lambda-3.<anonymous> (PrivacySettingsScreen.kt:246)")
                }
                // The label comes from the accept-all string resource and uses default styling.
                Text(
                    StringResources_androidKt.stringResource(R.string.mobile_core_tracking_button_accept_all, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
                )
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    // "Save settings" button text
    @JvmField
    var lambda_4: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1926517537,
        false,
        fun(
            buttonScope: RowScope,
            composer: Composer,
            changed: Int,
        ) {
            // This lambda has the same shape as lambda_3 and differs only in its key and its
            // string resource.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1926517537, changed, -1, "com.draviria.android.feature.privacy.impl.ui.ComposableSingletons\$PrivacySettingsScreenKt.lambda-4.<anonymous> (PrivacySettingsScreen.kt:256)")
                }
                // The label comes from the save-settings string resource.
                Text(
                    StringResources_androidKt.stringResource(R.string.mobile_core_tracking_button_save_settings, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
                )
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    // Preview of the whole screen with no-op callbacks
    @JvmField
    var lambda_5: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        1654709427,
        false,
        fun(
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1654709427, changed, -1, "com.draviria.android.feature.privacy.impl.ui.ComposableSingletons\$PrivacySettingsScreenKt.lambda-5.<anonymous> (PrivacySettingsScreen.kt:266)")
                }
                // The preview passes consent built as UserTrackingConsent(true, false), and each
                // callback ignores its argument, so interacting with the preview changes nothing.
                // The flags argument is UserTrackingConsent.$stable shifted left by 3 and ORed
                // with 0xd86: with $stable at 0 the result is exactly 0xd86, and a nonzero
                // stability value only sets bits from position 3 upward.
                PrivacySettingsScreenKt.PrivacySettingsScreen(
                    {},
                    UserTrackingConsent(true, false),
                    { _: PrivacySettingsViewModel.Event -> },
                    { _: WebViewPage -> },
                    composer,
                    (UserTrackingConsent.`$stable` shl 3) or 0xd86
                )
                // This closes the trace section opened for the preview, but only when a trace is
                // active.
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * The getter returns whatever lambda_1 currently holds; because the field is a public var,
     * reassigning it elsewhere changes what this getter returns.
     */
    fun `getLambda_1$com_draviria_android_feature_privacy_impl_compileReleaseKotlin`(): Function2<Composer, Int, Unit> {
        return lambda_1
    }

    /**
     * This returns the lambda_2 field as it currently stands, so any reassignment is visible here
     * too.
     */
    fun `getLambda_2$com_draviria_android_feature_privacy_impl_compileReleaseKotlin`(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda_2
    }

    /**
     * This returns the current value of lambda_3.
     */
    fun `getLambda_3$com_draviria_android_feature_privacy_impl_compileReleaseKotlin`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda_3
    }

    /**
     * This returns the current value of lambda_4.
     */
    fun `getLambda_4$com_draviria_android_feature_privacy_impl_compileReleaseKotlin`(): Function3<RowScope, Composer, Int, Unit> {
        return lambda_4
    }
}
