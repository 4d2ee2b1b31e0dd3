package com.draviria.android.feature.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.click
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.screenNodes
import com.draviria.android.feature.tag
import com.draviria.android.feature.texts
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.views
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.composeNodes

/** The launcher on a first run: the splash hands over to the onboarding, which opens on its first step. */
@RunWith(RobolectricTestRunner::class)
class FirstRunOnboardingTest : WithStandInServer() {

    private var launched: ActivityController<Activity>? = null
    private var next: ActivityController<Activity>? = null

    // The onboarding's header animates forever: left open, it would keep later tests' loopers from idling.
    @After
    fun tearDown() {
        launched?.pause()?.stop()?.destroy()
        next?.pause()?.stop()?.destroy()
        server.data.database.remove("versions")
    }

    @Test
    fun launcherShowsTheTrackingConsentStepFirstOnAFreshInstall() {
        val activity = launchToConsent()
        val texts = composeTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("button accept") })
    }

    @Test
    fun acceptingTheTrackingConsentTurnsTheFacebookSdkOn() {
        val activity = launchToConsent()
        val accept = composeNodes(activity.window.decorView)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains("button accept") } }
        generateSequence(accept) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The marketing consent reaches the Facebook SDK, which the manifest's provider has set up, on the app's scope.
        idleUntil { FacebookSdk.isInitialized() && FacebookSdk.getAutoInitEnabled() }
    }

    @Test
    fun theWalkKeepsTheHomeAirportPickedInItsStep() {
        launchToConsent()
        tap("button accept")
        tap("login button skip") // the login step, signed in by nobody
        tap("show me how") // Welcome moves on by its own button
        repeat(3) { tap("button next") } // search, price alerts, currency
        tap("departure placeholder")
        screenNode { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Prague"))
        tap("PRG, Prague")
        tap("Choose")
        // The step shows the pick in place of its placeholder once the place is read.
        idleUntil { screenNodes().none { node -> node.texts().any { it.contains("departure placeholder") } } }
        tap("button find trip")
        idleUntil { getKoin().get<IHomeLocationEngine>().homeLocations.value.any { it.legacyId == "PRG" } }
    }

    @Test
    fun theSearchSiteGetsTheCurrencyPickedInTheWalkAndTheSessionOfTheSignedInUser() {
        launchToConsent()
        tap("button accept")
        tap("login button skip")
        tap("show me how")
        repeat(2) { tap("button next") } // search, price alerts
        tap("CZK")
        tap("button next")
        tap("button find trip")
        var tabs: Intent? = null
        idleUntil { shadowOf(launched!!.get().application).nextStartedActivity?.also { tabs = it } != null }
        @Suppress("UNCHECKED_CAST")
        next = Robolectric.buildActivity(Class.forName(tabs!!.component!!.className) as Class<Activity>, tabs).setup()
        // The cookies the search tab's web view holds for the page it loaded.
        fun cookies() = views(next!!.get().window.decorView).filterIsInstance<WebView>()
            .joinToString { CookieManager.getInstance().getCookie(shadowOf(it).lastLoadedUrl).orEmpty() }
        idleUntil { "preferred_currency=CZK" in cookies() }

        server.signInStoredAccount("u-eva", "eva@example.com", "eva-token")
        idleUntil { "ua_session_token=eva-token" in cookies() }
        tap("Profile")
        tap("button sign out")
        tap("Common yes")
        idleUntil { "ua_session_token=eva-token" !in cookies() }
    }

    @Test
    fun forgotPasswordInTheLoginStepMailsTheResetAndOkGoesBackToTheStep() {
        // The consent given before: the onboarding opens on its login step.
        runBlocking { getKoin().get<IPrivacyRepository>().setUserTrackingConsent(UserTrackingConsent(true, true)) }
        launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        screenNode { it.tag == "email_button" }.click()
        screenNode { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("traveller@example.com"))
        screenNode { it.tag == "continue_button" }.click()
        screenNode { it.tag == "forgot_pass_button" }.click()
        screenNode { it.tag == "set_password_button" }.click()
        screenNode { it.tag == "dialog_button_tag" }.click()
        // OK leaves the sign-in for the onboarding's login step, as the profile's sign-in goes back to its home.
        screenNode { it.tag == "step_login_continue_button" }
        assertTrue(server.data.mails.any { it["to"] == "traveller@example.com" })
    }

    @Test
    fun aLinkToTheBookingsOpensTheBookingsTab() {
        launchToConsent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.draviria.com/en/manage")))
        tap("button accept")
        var tabs: Intent? = null
        idleUntil { shadowOf(launched!!.get().application).nextStartedActivity?.also { tabs = it } != null }
        @Suppress("UNCHECKED_CAST")
        next = Robolectric.buildActivity(Class.forName(tabs!!.component!!.className) as Class<Activity>, tabs).setup()
        screenNode { it.tag == "booking_list_screen" }
    }

    @Test
    fun aFeedbackLinkOpensItsFormOverTheProfile() {
        launchToConsent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.draviria.com/en/content/feedback")))
        tap("button accept")
        var tabs: Intent? = null
        idleUntil { shadowOf(launched!!.get().application).nextStartedActivity?.also { tabs = it } != null }
        @Suppress("UNCHECKED_CAST")
        next = Robolectric.buildActivity(Class.forName(tabs!!.component!!.className) as Class<Activity>, tabs).setup()
        // The profile stays under the dialog (and so after it), not only the dialog alone.
        idleUntil { screenNodes().map { it.tag }.containsAll(listOf("feedback_field", "profile_screen")) }
    }

    @Test
    fun aBookingLinkWithItsTokenSignsInFirstAndOpensThatBookingAfterTheConsent() {
        val splash = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.draviria.com/en/manage/1001/auth-1001")))
        // The onboarding starts the token sign-in first, for a result; Android hands that result back to it.
        var started: ShadowActivity.IntentForResult? = null
        idleUntil { shadowOf(splash).nextStartedActivityForResult?.also { started = it } != null }
        val login = started!!.intent
        @Suppress("UNCHECKED_CAST")
        val token = Robolectric.buildActivity(Class.forName(login.component!!.className) as Class<Activity>, login).also { next = it }
        shadowOf(token.get()).setCallingActivity(splash.componentName)
        token.setup()
        idleUntil { token.get().isFinishing }
        shadowOf(splash).receiveResult(login, shadowOf(token.get()).resultCode, shadowOf(token.get()).resultIntent)
        // The token sign-in's start is still in the app's list of started activities: only what follows is awaited.
        shadowOf(splash.application).clearNextStartedActivities()
        tap("button accept")
        var detail: Intent? = null
        idleUntil { shadowOf(splash.application).nextStartedActivity?.also { detail = it } != null }
        token.pause().stop().destroy()
        @Suppress("UNCHECKED_CAST")
        next = Robolectric.buildActivity(Class.forName(detail!!.component!!.className) as Class<Activity>, detail).setup()
        assertTrue(getKoin().get<ILoginEngine>().isLoggedInAny())
        screenNode { it.tag == "manage_my_booking_detail" }
    }

    @Test
    fun aRequiredUpdateShowsItsScreenInsteadOfTheOnboarding() {
        server.data.database["versions"] = listOf(mapOf("mode" to "insistent", "version" to 2024061099L))
        launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        screenNode { node -> node.texts().any { it.contains("Update required") } }
    }

    @Test
    fun continueOnTheWebOnTheRequiredUpdateOpensTheSiteInTheBrowserNotTheApp() {
        server.data.database["versions"] = listOf(mapOf("mode" to "insistent", "version" to 2024061099L))
        val splash = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        tap("Continue on the web")
        var web: Intent? = null
        idleUntil { shadowOf(splash.application).nextStartedActivity?.also { web = it } != null }
        assertEquals("www.draviria.com", web!!.data?.host)
        // Android resolves it by its selector when it has one: none of the app's activities takes it.
        assertNull(splash.packageManager.resolveActivity(Intent(web!!.selector ?: web).setPackage(splash.packageName), 0))
    }

    private fun tap(text: String) = screenNode { node -> node.texts().any { it.contains(text) } }.click()

    private fun launchToConsent(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Activity {
        val activity = launch(intent)
        // The launch is resolved on background threads: the main looper runs until the onboarding is up.
        idleUntil { composeTexts(activity.window.decorView).any { it.contains("your data your choice") } }
        return activity
    }

    private fun launch(intent: Intent): Activity {
        // The manifest's launcher (internal to the app)
        @Suppress("UNCHECKED_CAST")
        val splash = Class.forName("com.draviria.android.feature.splash.impl.ui.SplashActivity") as Class<Activity>
        // The onboarding's header animates forever: frames drawn as soon as they are asked for would keep the main
        // looper from ever idling, so frames come 16 ms apart on the looper's clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        return Robolectric.buildActivity(splash, intent).setup().also { launched = it }.get()
    }

    private fun composeTexts(root: View): List<String> = composeNodes(root).flatMap { it.texts() }
}
