/*
 * Runs the account and login features as App's Koin graph builds them under Robolectric, against
 * the StandInServer that WithStandInServer starts for the class, with a few dependencies replaced
 * in setUp. Most tests call prepared() first, then drive ILoginFacade, a view model or a whole
 * login activity. They check both the engine's account and the server's data: users, sessions
 * keyed by token, and magic links. Activities are opened straight through open(), which binds an
 * init engine that reports ready, and their screens are driven through Compose semantics nodes
 * found by test tag. This class's own idleUntil pumps the main looper so view-model results and
 * Compose frames arrive.
 */
package com.draviria.android.feature.account

import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginAppPrerequisite
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.account.api.domain.exception.InvalidLoginException
import com.draviria.android.feature.account.impl.domain.DataStoreMapper
import com.draviria.android.feature.account.impl.domain.DataStoreProvider
import com.draviria.android.feature.account.impl.domain.security.CryptoFacade
import com.draviria.android.feature.accountmanagement.impl.ui.ChangePasswordViewModel
import com.draviria.android.feature.login.api.domain.model.ErrorType
import com.draviria.android.feature.login.api.domain.model.ReplaceAction
import com.draviria.android.feature.login.api.domain.model.Result
import com.draviria.android.feature.login.api.domain.model.Token
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventFactory
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.domain.usecase.MagicLoginUseCase
import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.feature.account.impl.domain.AccountValidationFacade
import com.draviria.android.feature.account.impl.domain.synchronization.SynchronizationScheduler
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.UpdateUserDetailsUseCase
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.app.Activity
import android.content.Intent
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.login.impl.domain.deeplink.AccountMagicLoginParserComponent
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.ui.LoginActivity
import com.draviria.android.feature.login.impl.ui.LoginEmailSignUpViewModel
import com.draviria.android.feature.login.impl.ui.NavigationAction
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import com.draviria.android.feature.screenNodes
import com.draviria.android.feature.texts
import java.lang.reflect.Proxy
import com.draviria.android.feature.mmb.booking.api.domain.usecase.ICanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetBookingContactEmailUseCase
import com.draviria.android.feature.WithStandInServer
import server.StandInServer
import com.draviria.android.feature.composeNodes
import com.draviria.android.feature.tree

/**
 * The account as App's Koin graph builds it, against the server stand-in: the login prerequisite,
 * sign-up, e-mail sign-in and sign-out, and the sign-in rules.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest : WithStandInServer() {

    /**
     * Runs before each test, and WithStandInServer stops Koin after each one, so these bindings
     * last for a single test.
     */
    @Before
    fun setUp() {
        // Stand-ins loaded over App's graph (app scope, locales, Moshi, tracking invalidator, places,
        // auth host, privacy, Apollo, currencies).
        loadKoinModules(
            module {
                // SupervisorJob keeps one failed child coroutine from cancelling the scope's other
                // children.
                single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
                // The booking's contact e-mail and access check that simple-token sign-in reads.
                single<IGetBookingContactEmailUseCase> { object : IGetBookingContactEmailUseCase { override suspend fun invoke(simpleToken: String, bookingId: Int): String? = null } }
                // Every booking id is refused.
                single<ICanUserAccessBookingUseCase> { object : ICanUserAccessBookingUseCase { override suspend fun invoke(bookingId: Int) = false } }
                single<ILocaleProvider> {
                    // A dynamic proxy that answers null to every call. A method with a primitive
                    // return type would throw on unboxing that null.
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ILocaleProvider::class.java)) { _, _, _ -> null } as ILocaleProvider
                }
                // A bare Moshi with no adapters added to the builder.
                single { Moshi.Builder().build() }
                single { TrackingInvalidator() }
                single<IPlaceRepository> {
                    // Every method returns an empty map whatever its declared type. A method
                    // declared to return anything a map can't be cast to would throw
                    // ClassCastException.
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IPlaceRepository::class.java)) { _, _, _ -> emptyMap<String, Any>() } as IPlaceRepository
                }
                baseUrl(BaseUrl.AUTH, "https://auth.travel.example/v1/")
                single<IPrivacyRepository> {
                    object : IPrivacyRepository {
                        /**
                         * Both consent flags are true, and the setter ignores changes, so the
                         * consent never moves during a test.
                         */
                        override val userTrackingConsent = MutableStateFlow(UserTrackingConsent(true, true))
                        override suspend fun setUserTrackingConsent(consent: UserTrackingConsent) {}
                    }
                }
                // A factory, so each get makes a new builder over the graph's OkHttpClient and the
                // caller finishes building the client.
                factory { ApolloClient.Builder().okHttpClient(get()) }
                factory(named("no-sentry-tracking")) { ApolloClient.Builder().okHttpClient(get()) }
                single<ICurrencyHelper> {
                    // Every call on this currency returns "EUR".
                    val euro = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICurrency::class.java)) { _, _, _ -> "EUR" } as ICurrency
                    val state = MutableStateFlow(euro to ICurrencyHelper.SetBy.APP)
                    // Only getCurrencyState is answered, with a state flow holding EUR set by APP.
                    // Any other call fails with the method's name, so currency use that wasn't
                    // planned for surfaces in the test.
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICurrencyHelper::class.java)) { _, method, _ ->
                        if (method.name == "getCurrencyState") state else error("currency not used here: ${method.name}")
                    } as ICurrencyHelper
                }
            }
        )
    }

    /**
     * Getters, so every use resolves from the Koin that is running now.
     */
    private val engine get() = getKoin().get<ILoginEngine>()
    private val facade get() = getKoin().get<ILoginFacade>()

    // App's start prepares what the account uses: the app instance (its id goes with every
    // request), the bookings store (a change of account empties it) and the login; then the
    // login again, for what a test stored before.
    private fun prepared() = runBlocking {
        // withTimeout throws if the app prerequisites take longer than 10 seconds.
        withTimeout(10_000) { getKoin().get<IAwaitAppPrerequisitesUseCase>()() }
        getKoin().get<ILoginAppPrerequisite>().prepare()
    }

    /** A new account, signed up and signed in through the facade. */
    private suspend fun signedUp(email: String, password: String) {
        // The sign-up result is not checked here; the sign-in and the wait below would fail if the
        // account were missing.
        facade.signUpByEmail(email, password)
        facade.signInByEmail(email, password, Source.ACCOUNT)
        awaitAccount(signedIn = true)
    }

    /**
     * Suspends until the account flow emits a value whose presence matches signedIn, then returns
     * it: the user when signed in, null when signed out. It fails after 5 seconds.
     */
    private suspend fun awaitAccount(signedIn: Boolean): Account? =
        withTimeout(5_000) { engine.account.first { (it != null) == signedIn } }

    @Test
    fun loginPrerequisiteFindsNobodySignedIn() {
        prepared()
        assertFalse(engine.isLoggedInAny)
        assertNull(engine.user)
    }

    @Test
    fun aTokenStoredBeforeItWasEncryptedSignsInAndIsStoredAgainEncrypted() = runBlocking {
        // The preference store is written directly: account type 1, an id, an e-mail, and the
        // token in clear text.
        val store = getKoin().get<DataStoreProvider>().provide()
        store.edit {
            it[DataStoreMapper.Keys.type] = 1
            it[DataStoreMapper.Keys.id] = "u-1"
            it[DataStoreMapper.Keys.email] = "old@example.com"
            it[DataStoreMapper.Keys.token] = "plain-token"
        }
        // prepared() runs after the write, so the login prerequisite finds this account.
        prepared()

        // The clear-text token is taken as it stands and signs the user in.
        assertEquals("plain-token", engine.user!!.token.secret)
        // The store is rewritten after prepared() returns, so the test waits up to 5 seconds for
        // the token value to change.
        val stored = withTimeout(5_000) { store.data.first { it[DataStoreMapper.Keys.token] != "plain-token" } }
        assertNotEquals("plain-token", stored[DataStoreMapper.Keys.token])
        // CryptoFacade turns the new stored value back into the original token.
        assertEquals("plain-token", getKoin().get<CryptoFacade>().decrypt(stored[DataStoreMapper.Keys.token]!!).secret)
    }

    @Test
    fun signUpSignInAndSignOutByEmail() = runBlocking {
        prepared()
        assertEquals(ILoginFacade.SignUpResult.Success, facade.signUpByEmail("ann@example.com", "s3cret-Pass"))

        facade.signInByEmail("ann@example.com", "s3cret-Pass", Source.ACCOUNT)
        val user = awaitAccount(signedIn = true) as Account.User
        assertEquals("ann@example.com", user.email)
        assertTrue(user.hasPassword)
        assertTrue(engine.isLoggedIn)
        // The server maps each live session's token secret to its e-mail, so the app's token is
        // one the server knows.
        assertEquals("ann@example.com", server.data.sessions[user.token.secret])

        // invalidateServerToken = true asks the server to end the session as well; the last check
        // below confirms it is gone.
        facade.signOut(invalidateServerToken = true)
        awaitAccount(signedIn = false)
        assertFalse(engine.isLoggedInAny)
        assertFalse(server.data.sessions.containsKey(user.token.secret))
    }

    @Test
    fun signInRules() = runBlocking {
        prepared()
        facade.signUpByEmail("bob@example.com", "right-Pass1")
        // A second sign-up with the same e-mail returns an Error result, not an exception.
        assertTrue(facade.signUpByEmail("bob@example.com", "other") is ILoginFacade.SignUpResult.Error)

        // A wrong password throws InvalidLoginException carrying the server's message, and nobody
        // is signed in afterwards.
        try {
            facade.signInByEmail("bob@example.com", "wrong", Source.ACCOUNT)
            fail("signed in with a wrong password")
        } catch (e: InvalidLoginException) {
            assertEquals("Invalid login or password.", e.message)
        }
        assertFalse(engine.isLoggedInAny)

        val info = facade.getAccountInfoForEmail("bob@example.com")
        // The account info reports both that the account exists and that it has a password.
        assertTrue(info.exists && info.password)
        assertFalse(facade.getAccountInfoForEmail("nobody@example.com").exists)
    }

    @Test
    fun magicLinkSignsInOnceAndTellsReusedAndUnknownLinksApart() = runBlocking {
        prepared()
        facade.signUpByEmail("dee@example.com", "dee-Pass12")
        facade.sendMagicLink("dee@example.com")
        // The magic link's token is the map key whose value is this e-mail. single fails unless
        // exactly one such link exists.
        val link = server.data.magicLinks.entries.single { it.value == "dee@example.com" }.key

        val result = facade.signInByMagicLink(link, Source.ACCOUNT)
        assertEquals("dee@example.com", (result as ILoginFacade.SignInMagicResult.Success).user.email)
        // The same link a second time gives ReusedToken; a token the server never issued gives
        // InvalidToken.
        assertEquals(ILoginFacade.SignInMagicResult.ReusedToken, facade.signInByMagicLink(link, Source.ACCOUNT))
        assertEquals(ILoginFacade.SignInMagicResult.InvalidToken, facade.signInByMagicLink("no-such-link", Source.ACCOUNT))
    }

    @Test
    fun signOutEndsTheLocalSessionEvenWhenTheServerRefusesIt() = runBlocking {
        prepared()
        signedUp("eve@example.com", "eve-Pass12")

        // Once its sessions are cleared, the server no longer knows the token, so its sign-out
        // request is refused.
        server.data.sessions.clear()
        facade.signOut(invalidateServerToken = true)
        awaitAccount(signedIn = false)
        assertFalse(engine.isLoggedInAny)
    }

    @Test
    fun foregroundValidationSignsOutATokenTheServerNoLongerKnows() = runBlocking {
        prepared()
        signedUp("cy@example.com", "cy-Pass12")

        server.data.sessions.clear()
        // The account's own foreground steps (not the app's others).
        listOf<ForegroundPrerequisite>(getKoin().get<AccountValidationFacade>(), getKoin().get<SynchronizationScheduler>())
            .forEach { it.prepareForForeground() }
        awaitAccount(signedIn = false)
        assertFalse(engine.isLoggedInAny)
    }

    @Test
    fun aNameSavedOnTheDeviceReachesTheServerAndComesBackAfterSigningInAgain() = runBlocking {
        prepared()
        signedUp("hal@example.com", "hal-Pass12")

        // As the fare lock order's review step saves the name: true once the server has it.
        assertTrue(getKoin().get<UpdateUserDetailsUseCase>()("Hal", "Novak"))
        facade.signOut(invalidateServerToken = true)
        awaitAccount(signedIn = false)
        facade.signInByEmail("hal@example.com", "hal-Pass12", Source.ACCOUNT)
        val user = awaitAccount(signedIn = true) as Account.User
        // After signing out and in again, the name comes from the server, not from anything kept
        // on the device.
        assertEquals("Hal Novak", "${user.firstName} ${user.lastName}")
    }

    // The view model's work ends on the main looper, and Compose draws on its frames: run it, its
    // clock moving, until the condition holds.
    private fun idleUntil(condition: () -> Boolean) {
        // Gives up after 10 seconds of real time with IllegalStateException. Unlike the shared
        // idleUntil, an exception thrown by the condition is not caught and ends the wait at once.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round moves the looper clock 20 ms, then sleeps 10 ms so work on other threads
            // can progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun changePasswordScreenChangesThePasswordOfTheSignedInUser() {
        prepared()
        runBlocking {
            signedUp("fay@example.com", "old-Pass12")
        }
        val model = getKoin().get<ChangePasswordViewModel>()
        // The e-mail field is filled from the signed-in user.
        assertEquals("fay@example.com", model.email.value)

        model.onCurrentPasswordChange("old-Pass12")
        model.onNewPasswordChange("new-Horse-Battery-9")
        // The strength meter rates this password 3 or more.
        assertTrue(model.newPasswordStrength.value >= 3)
        model.onConfirmClick()
        idleUntil { !model.isPasswordChanging.value }

        // The first navigation action must come within 1 second once the change has finished.
        val action = runBlocking { withTimeout(1_000) { model.navigationAction.first() } }
        assertEquals(ChangePasswordViewModel.NavigationAction.CloseAction(passwordChanged = true), action)
        // The server now holds the new password.
        assertEquals("new-Horse-Battery-9", server.data.users["fay@example.com"]!!.password)
        // The new token replaced the stored one, so the session goes on.
        assertEquals("fay@example.com", server.data.sessions[engine.user!!.token.secret])
    }

    @Test
    fun changePasswordNeedsBothFieldsAndTheRightCurrentPassword() {
        prepared()
        runBlocking {
            signedUp("gus@example.com", "gus-Pass12")
        }
        val model = getKoin().get<ChangePasswordViewModel>()

        // Confirming with both fields empty sets an error on each and starts no request.
        model.onConfirmClick()
        assertTrue(model.currentPasswordError.value != null && model.newPasswordError.value != null)
        assertFalse(model.isPasswordChanging.value)

        model.onCurrentPasswordChange("wrong-Pass")
        model.onNewPasswordChange("next-Pass-345")
        // Typing in the current-password field clears the error set by the empty confirm.
        assertNull(model.currentPasswordError.value)
        model.onConfirmClick()
        idleUntil { !model.isPasswordChanging.value }
        // The server refuses the wrong current password: the error shows on that field and the
        // server still holds the old password.
        assertTrue(model.currentPasswordError.value != null)
        assertEquals("gus-Pass12", server.data.users["gus@example.com"]!!.password)
    }

    @Test
    fun aMagicLinkFromTheLoginFlowSignsInOnceAndTellsItsErrors() = runBlocking {
        prepared()
        facade.signUpByEmail("hal@example.com", "hal-Pass12")
        facade.sendMagicLink("hal@example.com")
        val link = server.data.magicLinks.entries.single { it.value == "hal@example.com" }.key
        // The use case is built by hand; its tracker takes two more dependencies from the graph.
        val useCase = MagicLoginUseCase(facade, engine, LoginEventTracker(LoginEventFactory(), getKoin().get(), getKoin().get()))

        // The replace-user answer asked for this e-mail is REPLACE_USER.
        val replace = useCase.getReplaceUserActionData("hal@example.com") as Result.Success
        assertEquals(ReplaceAction.REPLACE_USER, replace.data.replaceAction)
        // Signs in with the token and the e-mail.
        val signedIn = useCase.signIn(Token.MagicToken(link), "hal@example.com", Source.DEEPLINK)
        assertEquals("hal@example.com", (signedIn as Result.Success).data.email)
        // The account flow reports the same user.
        assertEquals("hal@example.com", awaitAccount(signedIn = true)!!.email)

        // The reused link's error carries the e-mail that was passed in.
        assertEquals(
            Result.Error(ErrorType.MagicTokenReused("hal@example.com")),
            useCase.signIn(Token.MagicToken(link), "hal@example.com", Source.DEEPLINK),
        )
        // A link without an e-mail in it still tells an unknown token apart.
        assertEquals(Result.Error(ErrorType.MagicTokenInvalid), useCase.signIn(Token.MagicToken("no-such-link"), null, Source.DEEPLINK))
    }

    // The login screens' nodes by their test tags, in the activity's compose views.
    private fun node(activity: Activity, tag: String): SemanticsNode? {
        // The first node with this test tag among the compose views under the activity's decor
        // view, or null while it is not shown.
        return composeNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }

    private fun tap(activity: Activity, tag: String) {
        idleUntil { node(activity, tag) != null }
        // Clicks the tagged node or its nearest ancestor that has OnClick. Unlike the shared
        // click(), it never looks at the nodes below.
        val clickable = generateSequence(node(activity, tag)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(activity: Activity, tag: String, text: String) {
        idleUntil { node(activity, tag) != null }
        // The node itself if it takes SetText, otherwise the first such node in a depth-first
        // search of its children, since a field's tag can sit on a wrapper.
        fun SemanticsNode.editable(): SemanticsNode? =
            takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: children.firstNotNullOfOrNull { it.editable() }
        // SetText replaces the field's whole content with the given text.
        node(activity, tag)!!.editable()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    // The splash readies the app before any screen opens; here the screen is opened straight away.
    private fun <A : Activity> open(activityClass: Class<A>, intent: Intent): A {
        // An IBaseInitEngine whose one function returns true, so the activity starts as if the app
        // were ready.
        loadKoinModules(module { single<IBaseInitEngine> { IBaseInitEngine { true } } })
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    private fun assertSignedInAndDone(activity: Activity, email: String) {
        // Signed in as the expected user, with the activity finishing and a RESULT_OK result.
        assertEquals(email, engine.user!!.email)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theEmailSignInScreensSignTheUserIn() {
        prepared()
        runBlocking { facade.signUpByEmail("ivy@example.com", "ivy-Pass12") }
        // The login intent comes from the nav contracts, with PROFILE as its source.
        val activity = open(LoginActivity::class.java, getKoin().get<ILoginNavContracts>().createShowLogin(Source.PROFILE))

        tap(activity, "email_button")
        type(activity, "email_text_field", "ivy@example.com")
        tap(activity, "continue_button")
        type(activity, "password_text_field", "wrong-Pass")
        tap(activity, "sign_in_button")
        // A wrong password shows the password error on screen and leaves nobody signed in.
        idleUntil { node(activity, "password_error_message") != null }
        assertFalse(engine.isLoggedInAny)

        // Typing replaces the wrong password in the same field.
        type(activity, "password_text_field", "ivy-Pass12")
        tap(activity, "sign_in_button")
        // The sign-in ends on a success screen whose button closes the flow.
        tap(activity, "success_button")
        assertSignedInAndDone(activity, "ivy@example.com")
    }

    @Test
    fun theEmailButtonOnTheLoginScreenIsLabelled() {
        prepared()
        val activity = open(LoginActivity::class.java, getKoin().get<ILoginNavContracts>().createShowLogin(Source.PROFILE))

        idleUntil { node(activity, "email_button") != null }
        // The label is read from the login module's resources.
        val label = activity.getString(com.draviria.android.feature.login.impl.R.string.mobile_account_login_sign_in_button_email)
        // The label may be on the tagged node or on any node below it.
        assertTrue(node(activity, "email_button")!!.tree().any { label in it.texts() })
    }

    @Test
    fun googleSignInOnADeviceWithNoAccountShowsTheErrorAndTheButtonsReturn() {
        prepared()
        val activity = open(LoginActivity::class.java, getKoin().get<ILoginNavContracts>().createShowLogin(Source.PROFILE))

        // Under Robolectric the device has no Google account to offer.
        tap(activity, "google_button")
        val error = activity.getString(com.draviria.android.feature.login.impl.R.string.mobile_server_communication_problem)
        // The error is looked for in every window's nodes, which takes in dialogs, and the Google
        // button must be shown again.
        idleUntil { screenNodes().any { error in it.texts() } && node(activity, "google_button") != null }
        assertFalse(engine.isLoggedInAny)
    }

    /** The token login that the magic link mailed to [email] opens, the link in the site's form [path]. */
    private fun openMagicLink(email: String, path: String = "magic"): TokenLoginActivity {
        // The key is the token the server mailed to this e-mail.
        val token = server.data.magicLinks.entries.single { it.value == email }.key
        // The token and the e-mail travel in the link's query.
        val url = "https://www.travel.example/$path?token=$token&email=$email".toHttpUrl()
        // Only the magic-login parser is asked to read the link. single fails unless exactly one
        // is registered, and checkNotNull fails with the link in its message if the parser returns
        // nothing.
        val navigable = checkNotNull(getKoin().getAll<ParserComponent>().filterIsInstance<AccountMagicLoginParserComponent>().single().parseLink(url)) { "$url opens nothing" }
        // The parsed destination is turned into an intent and opened as a TokenLoginActivity.
        return open(TokenLoginActivity::class.java, navigable.toIntent(ApplicationProvider.getApplicationContext()))
    }

    @Test
    fun aMagicLinkOpensTheTokenLoginThatSignsTheUserIn() {
        prepared()
        runBlocking {
            facade.signUpByEmail("kim@example.com", "kim-Pass12")
            facade.sendMagicLink("kim@example.com")
        }
        val activity = openMagicLink("kim@example.com")

        tap(activity, "continue_button")
        assertSignedInAndDone(activity, "kim@example.com")
    }

    @Test
    fun aMagicLinkToTheAccountLoginPageTakesTheTokenFromItsQuery() {
        prepared()
        runBlocking {
            facade.signUpByEmail("noa@example.com", "noa-Pass12")
            facade.sendMagicLink("noa@example.com")
        }
        // The login page's address, a slash before its query.
        val activity = openMagicLink("noa@example.com", path = "account/login/")

        // The token is still read from the query even with a slash before it.
        tap(activity, "continue_button")
        assertSignedInAndDone(activity, "noa@example.com")
    }

    @Test
    fun aMagicLinkOfAnotherAccountAsksToReplaceTheSignedInUser() {
        prepared()
        runBlocking {
            facade.signUpByEmail("max@example.com", "max-Pass12")
            facade.sendMagicLink("max@example.com")
            signedUp("lea@example.com", "lea-Pass12")
        }
        val activity = openMagicLink("max@example.com")

        // Another user is signed in, so sign_in_button first confirms the switch; continue_button
        // then signs in.
        tap(activity, "sign_in_button")
        tap(activity, "continue_button")
        assertSignedInAndDone(activity, "max@example.com")
    }

    @Test
    fun aMagicLinkResendThatFailsOnTheErrorScreenShowsItsError() {
        prepared()
        runBlocking {
            facade.signUpByEmail("uma@example.com", "uma-Pass12")
            facade.sendMagicLink("uma@example.com")
        }
        // The link was used already; sending a new one fails, as the server can't be reached.
        server.data.usedMagicLinks += server.data.magicLinks.filterValues { it == "uma@example.com" }.keys
        // The link is marked used before the screen opens, so the token login shows its error
        // screen.
        val activity = openMagicLink("uma@example.com")
        // The port is kept so the server can come back on the same address.
        val port = server.url.substringAfterLast(':').toInt()
        // With the server down, the resend behind error_button cannot reach it.
        server.stop()
        try {
            tap(activity, "error_button")
            val error = activity.getString(com.draviria.android.feature.login.impl.R.string.mobile_server_communication_problem)
            idleUntil { screenNodes().any { error in it.texts() } }
        } finally {
            // The class shares one server across its tests, so it is restarted in finally even
            // when the wait fails.
            server.start(port)
            // The URL property is set again to the restarted server's address.
            System.setProperty(StandInServer.URL_PROPERTY, server.url)
        }
    }

    @Test
    fun signUpKeepsTheAccountAndAsksToConfirmTheEmail() {
        prepared()
        // The view model gets its destination as a parameter: source PROFILE and the e-mail to
        // sign up.
        val model = getKoin().get<LoginEmailSignUpViewModel> { parametersOf(Destinations.EmailSignUp(Source.PROFILE, "jo@example.com")) }

        // Too short: refused here, nothing is sent.
        model.setEmailSignUpPassword("short")
        // A too-short password is refused in the view model, and the server gets no new user.
        model.onEmailSignUpSubmit()
        assertTrue(model.passwordError.value != null)
        assertFalse(server.data.users.containsKey("jo@example.com"))

        model.setEmailSignUpPassword("jo-Long-Pass-42")
        model.onEmailSignUpSubmit()
        // Waits for the server to hold the user and for loading to end.
        idleUntil { server.data.users.containsKey("jo@example.com") && !model.isLoading.value }
        val action = runBlocking { withTimeout(1_000) { model.navigationAction.first() } }
        // Sign-up leads to CheckEmail marked as a sign-up, not to a signed-in state.
        assertEquals(Destinations.CheckEmail(Source.PROFILE, "jo@example.com", isSignUp = true), (action as NavigationAction.DestinationAction).destination)

        // The same e-mail again: the server's refusal shows on the password field.
        val again = getKoin().get<LoginEmailSignUpViewModel> { parametersOf(Destinations.EmailSignUp(Source.PROFILE, "jo@example.com")) }
        again.setEmailSignUpPassword("jo-Other-Pass-43")
        again.onEmailSignUpSubmit()
        // A second view model for the same e-mail gets the server's refusal as a password error,
        // and nobody is signed in.
        idleUntil { again.passwordError.value != null }
        assertFalse(engine.isLoggedInAny)
    }
}
