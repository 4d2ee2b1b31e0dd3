/*
 * Tests build ResolveLaunchNavigableUseCase by hand from the graph's app-instance repository and
 * fixed collaborators. Message redirects resolve to nothing, the deeplink evaluation finds no link
 * in a main intent, and the default navigable is always home. resolve blocks on the suspend use
 * case for one launch and returns the navigable it picks.
 */
package com.draviria.android.feature.splash.impl

import android.app.Activity
import android.content.Intent
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IEvaluateDeeplinkUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IProvideDefaultNavigableUseCase
import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.splash.impl.domain.navigation.CreateDeeplinkNavigableUseCase
import com.draviria.android.feature.splash.impl.domain.navigation.CreateDefaultNavigableUseCase
import com.draviria.android.feature.splash.impl.domain.navigation.Launch
import com.draviria.android.feature.splash.impl.domain.navigation.ResolveLaunchNavigableUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** Where the splash sends a launch (App's app instance; a launch intent that carries no link). */
@RunWith(RobolectricTestRunner::class)
class ResolveLaunchNavigableTest {

    private class Home : Activity()

    /**
     * The same home object is given to the use case as its default, so tests can compare it with
     * the result.
     */
    private val home = ActivityNavigable(Home::class.java, onboardingMode = ActivityNavigable.OnboardingMode.FullWhenNeeded)

    /** Redirects of messages the inbox can't read give nothing, as the messages use case does. */
    private val unreadableMessages = object : IRedirectMessageActionUseCase {
        /**
         * No test here calls this overload. error throws, so calling it would fail the test.
         */
        override suspend fun invoke(message: Message, action: Message.Action, keepInMessagesHost: Boolean): Navigable =
            error("not reached")

        /**
         * Returning null from the string-id overload is how these message redirects give nothing.
         */
        override suspend fun invoke(messageId: String, action: String, keepInMessagesHost: Boolean): Navigable? = null
    }

    /** The deeplink evaluation finds no link in a plain launcher intent. */
    private val noLink = object : IEvaluateDeeplinkUseCase {
        override suspend fun invoke(intent: Intent): ActivityNavigable? = null
    }

    /**
     * runBlocking bridges to the suspend invoke. The use case and its collaborators are built
     * fresh on every call.
     */
    private fun resolve(launch: Launch): Navigable = runBlocking {
        ResolveLaunchNavigableUseCase(
            getKoin().get<IAppInstanceRepository>(),
            unreadableMessages,
            CreateDeeplinkNavigableUseCase(Intent(Intent.ACTION_MAIN), noLink),
            CreateDefaultNavigableUseCase(object : IProvideDefaultNavigableUseCase {
                override fun invoke() = home
            }),
        )(launch)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherStartWithoutLinkGoesToTheHomeScreenWithOnboardingWhenNeeded() {
        // A default launch with no link ends at the default navigable.
        assertEquals(home, resolve(Launch.Default))
    }

    @Test
    fun unreadableMessageActionFallsBackToHomeAndRestartKeepsItsTarget() {
        // A redirect whose message and action resolve to null falls back to home rather than
        // failing.
        assertEquals(home, resolve(Launch.ActionRedirect("not a message", "not an action", null)))
        val target = ActivityNavigable(Home::class.java, uri = "https://www.draviria.com/en/")
        // A navigable redirect resolves to the navigable it carries, unchanged.
        assertEquals(target, resolve(Launch.NavigableRedirect(target)))
    }
}
