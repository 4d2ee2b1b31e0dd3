package com.draviria.android.feature.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.tracking.event.model.common.Source
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher on a first run: the splash hands over to the onboarding, which opens on its first step. */
@RunWith(RobolectricTestRunner::class)
class FirstRunOnboardingTest {

    /** The inbox's redirects and the login screens are not in App's Koin yet. */
    @Before
    fun standIns() {
        loadKoinModules(standInModule)
    }

    private val standInModule = module {
        single<IRedirectMessageActionUseCase> {
            object : IRedirectMessageActionUseCase {
                override suspend fun invoke(message: Message, action: Message.Action, keepInMessagesHost: Boolean): Navigable =
                    error("not reached")

                override suspend fun invoke(messageId: String, action: String, keepInMessagesHost: Boolean): Navigable? = null
            }
        }
        single<ILoginNavContracts> {
            object : ILoginNavContracts {
                override fun onboardingNavigationGraph(
                    navGraphBuilder: NavGraphBuilder,
                    navController: NavController,
                    settings: ILoginNavContracts.LoginSettings,
                ) = Unit

                override fun createShowLogin(source: Source, prefillEmail: String?): Intent = error("not reached")
                override fun createProvidedEmailLogin(source: Source): ActivityResultContract<String, Boolean> = error("not reached")
                override fun createStartLoginResultContract(
                    homeScreenOptions: ILoginNavContracts.HomeScreenOptions?,
                ): ActivityResultContract<Source, Boolean> = error("not reached")
                override fun createTokenLoginNavigable(
                    bookingId: String,
                    simpleToken: String,
                    targetNavigable: ActivityNavigable,
                ): ActivityNavigable = error("not reached")

                @Composable
                override fun LoginLayout(
                    source: Source,
                    gotoNextFlow: () -> Unit,
                    showDefaultContent: Boolean,
                    screenOptions: ILoginNavContracts.HomeScreenOptions,
                ) = Unit
            }
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherShowsTheTrackingConsentStepFirstOnAFreshInstall() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // The manifest's launcher (internal to the app)
        @Suppress("UNCHECKED_CAST")
        val splash = Class.forName("com.draviria.android.feature.splash.impl.ui.SplashActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(splash, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val texts = composeTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("your data your choice") })
        assertTrue(texts.toString(), texts.any { it.contains("button accept") })
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun composeTexts(root: View): List<String> =
        views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
