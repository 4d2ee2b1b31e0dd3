/*
 * Keeps fixed composable lambdas as shared static fields and builds from them a full profile
 * screen with placeholder data. lambda15 is the entry point: it builds ProfileScaffold with a
 * remembered toast host, an empty toast flow, lambda3 as the top bar and lambda14 as the content.
 * lambda14 in turn fills ProfileContent's slots with lambdas 4 to 13, each a section given fixed
 * values and do-nothing callbacks.
 */
package com.draviria.android.feature.profile.impl.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.draviria.android.feature.profile.impl.ui.profile.section.AccountSection
import com.draviria.android.feature.profile.impl.ui.profile.section.AppSignature
import com.draviria.android.feature.profile.impl.ui.profile.section.CommunitySection
import com.draviria.android.feature.profile.impl.ui.profile.section.KiwiSection
import com.draviria.android.feature.profile.impl.ui.profile.section.MeasureBagsBanner
import com.draviria.android.feature.profile.impl.ui.profile.section.NotificationsSection
import com.draviria.android.feature.profile.impl.ui.profile.section.SettingsSection
import com.draviria.android.feature.profile.impl.ui.profile.section.SignInBanner
import com.draviria.android.feature.profile.impl.ui.profile.section.SignOutButton
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.controls.rememberToastHostState
import kotlinx.coroutines.flow.flowOf

@Suppress("ktlint:standard:property-naming", "ktlint:standard:max-line-length")
internal object ComposableSingletonsProfileScreenKt {
    @JvmField
    val lambda1: @Composable () -> Unit = { SignInBanner() }

    @JvmField
    val lambda2: @Composable () -> Unit = { MeasureBagsBanner() }

    // The scroll behavior passed in is ignored; the preview creates its own.
    @JvmField
    val lambda3: @Composable (TopAppBarScrollBehavior) -> Unit = {
        ProfileTopAppBar(
            scrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed(),
            featureFlags = null,
            onSettingsClick = { },
        )
    }

    /**
     * Draws nothing; lambda14 passes it, together with lambda5, into the first two content slots,
     * so those slots stay empty.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = { }

    @JvmField
    val lambda5: @Composable () -> Unit = { }

    /**
     * Gets emptyUser() and the literal 10 as its first two arguments, and all four of its
     * callbacks do nothing.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        NotificationsSection(
            emptyUser(),
            10,
            goToEditAlertsList = { },
            goToPriceAlertForm = { },
            onDisableMarketing = { },
            goToMarketingSettings = { },
        )
    }

    @JvmField
    val lambda7: @Composable () -> Unit = { AccountSection( null, {}, {}, {}, {}, {}, {}, {}) }

    /**
     * Unlike lambda2, which relies on the defaults, this passes true and an empty trailing
     * callback.
     */
    @JvmField
    val lambda8: @Composable () -> Unit = {
        MeasureBagsBanner(
            true
        ) {
        }
    }

    @JvmField
    val lambda9: @Composable () -> Unit = {
        SettingsSection(
            null,
            true,
            {},
            {},
            {},
        )
    }

    @JvmField
    val lambda10: @Composable () -> Unit = {
        KiwiSection(
            true,
            {},
            {},
            {},
        )
    }

    @JvmField
    val lambda11: @Composable () -> Unit = {
        CommunitySection(
            {},
            {},
            {},
            {},
            {},
        )
    }

    @JvmField
    val lambda12: @Composable () -> Unit = { SignOutButton(true) {} }

    @JvmField
    val lambda13: @Composable () -> Unit = { AppSignature("2023.24.1") }

    /**
     * Forwards its own ColumnScope receiver and lambdas 4 to 13 by position, so their order must
     * match ProfileContent's parameters; the fields are read only when this runs, so their
     * declaration order does not matter.
     */
    @JvmField
    val lambda14: @Composable ColumnScope.() -> Unit = {
        ProfileContent(
            this,
            lambda4,
            lambda5,
            lambda6,
            lambda7,
            lambda8,
            lambda9,
            lambda10,
            lambda11,
            lambda12,
            lambda13,
        )
    }

    /**
     * flowOf with no values completes without emitting, so no toast event ever reaches the
     * scaffold.
     */
    @JvmField
    val lambda15: @Composable () -> Unit = {
        val toastHostState = rememberToastHostState()
        val data = flowOf<Unit>()
        ProfileScaffold(
            toastHostState = toastHostState,
            toastEvent = data,
            topAppBar = lambda3,
            content = lambda14,
        )
    }
}
