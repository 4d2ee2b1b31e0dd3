package com.draviria.android.feature.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.android.keystore.AndroidKeyStoreStandIn
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase
import com.draviria.android.feature.messages.api.domain.model.Message
import kotlinx.coroutines.CoroutineScope
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher on a first run: the splash hands over to the onboarding, which opens on its first step. */
@RunWith(RobolectricTestRunner::class)
class FirstRunOnboardingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun installKeyStore() = AndroidKeyStoreStandIn.install()
    }

    /**
     * The splash waits for App's prerequisites, which need the app scope of App's Koin (the app
     * wiring's module); the inbox's redirects and the login screens are not in App's Koin yet.
     */
    @Before
    fun standIns() {
        assumeTrue("App's Koin has no app scope yet", getKoin().getOrNull<CoroutineScope>() != null)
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
                    loginSettings: ILoginNavContracts.LoginSettings,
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
