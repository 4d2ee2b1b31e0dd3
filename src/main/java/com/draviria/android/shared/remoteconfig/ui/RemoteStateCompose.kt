package com.draviria.android.shared.remoteconfig.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import org.koin.compose.koinInject
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest
import com.draviria.android.shared.remoteconfig.domain.RemoteState

val LocalRemoteState = staticCompositionLocalOf<RemoteState> { PreviewRemoteState {} }

@Composable
fun OnOffAbTest.isEnabled(): Boolean = LocalRemoteState.current.isEnabled(this)

/** Whether the remote feature is on, as the app's feature configuration holds it. */
@Composable
fun IRemoteFeature.isEnabled(): Boolean = koinInject<FeatureConfig>().isEnabled(this)

/**
 * Previews' remote state: every test off unless the setup enables it.
 */
class PreviewRemoteStateSetup {
    internal val enabled = mutableSetOf<OnOffAbTest>()

    fun enable(abTest: OnOffAbTest) {
        enabled += abTest
    }
}

class PreviewRemoteState(setup: PreviewRemoteStateSetup.() -> Unit) : RemoteState {
    private val state = PreviewRemoteStateSetup().apply(setup)

    override fun isEnabled(abTest: OnOffAbTest): Boolean = abTest in state.enabled
}
