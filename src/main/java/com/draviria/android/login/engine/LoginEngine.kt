/*
 * The engine holds the current user's session and runs the sign-up, sign-in, sign-out,
 * password-reset and startup-restore flows against the login, account and bookings services. The
 * email, Facebook, Google and magic-link paths post credentials and turn the response into either
 * an exception or a stored token and account id. They then fetch the identity in getUserInfo,
 * which hands an RUser to performSignIn. performSignIn clears the previous session through
 * signOut, writes the user to Realm, publishes it on userSubject and registers messaging again.
 * The token, accountId and userSubject are shared mutable state touched from the main, io and
 * default threads, and each token write is persisted to preferences. initialize must run before
 * any request, because it sets appId, restores the token and user from storage, and signs out when
 * the server reports the token invalid.
 */
package com.draviria.android.login.engine

import android.content.Context
import android.os.Build
import android.util.Base64
import android.webkit.CookieManager
import androidx.core.app.NotificationManagerCompat
import com.facebook.login.LoginManager
import com.draviria.android.account.network.model.UserIdentityResponse
import com.draviria.android.account.network.service.GraphQLAccountRequestService
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.core.Initializable
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.domain.model.ErrorType
import com.draviria.android.login.domain.model.exception.AccountBlockedException
import com.draviria.android.login.domain.model.exception.InvalidCredentialsException
import com.draviria.android.login.domain.model.exception.InvalidLoginException
import com.draviria.android.login.domain.model.exception.InvalidTokenException
import com.draviria.android.login.domain.model.exception.InvalidUserInfoException
import com.draviria.android.login.domain.model.exception.MagicSignInException
import com.draviria.android.login.domain.model.network.CreateMagicLinkRequest
import com.draviria.android.login.domain.model.network.MagicSignInErrorResponse
import com.draviria.android.login.domain.model.network.MagicSignInResponse
import com.draviria.android.login.domain.tracking.LoginEventTracker
import com.draviria.android.messaging.helper.MessagingHelper
import com.draviria.android.notification.tracking.PushNotificationsEventTracker
import com.draviria.android.search.watchdog.viewmodel.WatchdogWidgetFactory
import com.draviria.mobile.retrograph.model.Response
import com.draviria.mobile.retrograph.request
import com.skypicker.main.R
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.user.CheckEmailMutation
import com.draviria.android.feature.account.impl.network.FacebookSignIn
import com.evtevia.skypicker.model.user.FacebookSignInResponse
import com.evtevia.skypicker.model.user.ForgottenPasswordResponse
import com.draviria.android.feature.account.impl.network.GoogleSignIn
import com.evtevia.skypicker.model.user.GoogleSignInResponse
import com.draviria.android.feature.account.impl.network.SignIn
import com.evtevia.skypicker.model.user.SignInResponse
import com.draviria.android.feature.account.impl.network.SignUp
import com.evtevia.skypicker.model.user.SignUpResponse
import com.evtevia.skypicker.model.user.factory.CheckEmailRequestFactory
import com.evtevia.skypicker.network.service.BookingsRequestService
import com.evtevia.skypicker.network.service.LoginRequestService
import com.evtevia.skypicker.realm.RUser
import com.evtevia.skypicker.utils.ThreadAssert
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.HttpException
import timber.log.Timber

/**
 * Both resources and resourcesHelper are ResourcesHelper instances. The first only supplies the
 * invalid-response string in onGetUserInfoError, and the second supplies the magic-link error
 * titles.
 */
class LoginEngine(
    private val context: Context,
    private val dispatchers: Dispatchers,
    private val resources: ResourcesHelper,
    private val preferencesHelper: PreferencesHelper,
    private val eventTracker: LoginEventTracker,
    private val resourcesHelper: ResourcesHelper,
    private val messagingHelper: MessagingHelper,
    private val realmHelper: RealmHelper,
    private val notificationManager: NotificationManagerCompat,
    private val moshi: Moshi,
    private val pushNotificationsEventTracker: PushNotificationsEventTracker,
    private val loginRequestService: LoginRequestService,
    private val accountRequestService: GraphQLAccountRequestService,
    private val bookingsRequestService: BookingsRequestService,
) : Engine(), Initializable {

    /**
     * Stays empty until initialize assigns it. buildAppIdRequestQuery and the Basic sign-out
     * header read it at call time, so requests built earlier carry whatever value it held then.
     */
    private var appId = ""
    /**
     * Session token of the current user. It is set by the sign-in response handlers, performSignIn
     * and initializeToken, and cleared in clearUserDataFromPreferencesAndServices.
     */
    var token = ""
        /**
         * Each assignment, including the clear during sign-out, overwrites the stored preference,
         * which lets initializeToken restore the last value on the next start.
         */
        private set(value) {
            field = value
            preferencesHelper.setUserToken(value)
        }

    /**
     * Filled from the user id of the last successful sign-in response and passed into the RUser
     * built in getUserInfo. signOut does not reset it; only the next successful response
     * overwrites it.
     */
    private var accountId = ""
    /**
     * Starts with the empty RUser, so the value!! reads in isLoggedIn and email find a user before
     * initialize restores one. finishSignOut resets it to a fresh empty instance.
     */
    val userSubject = BehaviorSubject.createDefault(RUser.getEmptyInstance())
    /**
     * Emits without replay: performSignIn emits only when the new user differs from the current
     * value, and finishSignOut emits the empty user on every sign-out.
     */
    val userChangedSubject = PublishSubject.create<RUser>()

    val isLoggedIn: Boolean
        get() = userSubject.value!!.isLoggedIn

    /**
     * True for a user who is not fully logged in but whose stored sign-in method is NSU, as set up
     * through signInAsNsu.
     */
    val isLoggedInNsu: Boolean
        get() = !isLoggedIn && signInMethod == RUser.SignInMethod.NSU

    val isLoggedInAny: Boolean
        get() = isLoggedIn || isLoggedInNsu

    /**
     * Null unless the user is fully logged in or signed in as NSU, so a leftover email on an empty
     * user is never exposed.
     */
    val email: String?
        get() = if (isLoggedIn || isLoggedInNsu) userSubject.value!!.email else null

    val bearerToken: String
        get() = "Bearer $token"

    /**
     * Falls back to UNKNOWN when the subject has no value, so isLoggedInNsu cannot throw here.
     */
    val signInMethod: RUser.SignInMethod
        get() = userSubject.value?.signInMethod ?: RUser.SignInMethod.UNKNOWN

    /**
     * Returns the raw service stream and changes no token or user state, so the caller must sign
     * in afterwards.
     */
    fun signUpWithEmail(email: String, password: String): Observable<SignUpResponse> {
        Timber.d("signUpWithEmail(): email: %s", email)
        return loginRequestService.signUp(buildSignUpWithEmailRequestBody(email, password), buildAppIdRequestQuery(appId))
    }

    /**
     * Skips server authentication and the identity lookup: the given RUser goes straight into
     * performSignIn, which still signs out any existing session first.
     */
    fun signInAsNsu(user: RUser): Single<RUser> {
        Timber.d("signInAsNsu(): user: %s", user)
        return performSignIn(user)
    }

    // region SignIn with email / facebook / google
    fun signInWithEmail(email: String, password: String, source: Source): Single<RUser> {
        // The first doOnError sees only failures of the service call itself, while the second sees
        // those too and also any error from the response handler or getUserInfo. A transport
        // failure therefore runs both onSignInWithEmailError and onGetUserInfoError, and each can
        // start a sign-out.
        Timber.d("signInWithEmail(): email: %s", email)
        // firstOrError keeps only the first emission of the service Observable; an empty stream
        // becomes a NoSuchElementException error.
        return loginRequestService.signIn(buildSignInWithEmailRequestBody(email, password), buildAppIdRequestQuery(appId))
            .firstOrError()
            .doOnError { throwable: Throwable -> onSignInWithEmailError(throwable, email) }
            .flatMap { response: SignInResponse? -> handleSignInWithEmailResponse(email, source, response!!) }
            .doOnError { error: Throwable -> onGetUserInfoError(error) }
    }

    fun signInWithFacebook(email: String, token: String, source: Source): Single<RUser> {
        // The token parameter is the Facebook access token sent in the request body, and it
        // shadows the session token field. The email is used only for logs and tracking.
        Timber.d("signInWithFacebook(): email: %s", email)
        return loginRequestService.facebookSignIn(buildSignInWithFacebookRequestBody(token), buildAppIdRequestQuery(appId))
            .firstOrError()
            .doOnError { throwable: Throwable -> onSignInWithFacebookError(throwable, email) }
            .flatMap { response: FacebookSignInResponse? -> handleSignInWithFacebookResponse(email, source, response!!) }
            .doOnError { error: Throwable -> onGetUserInfoError(error) }
    }

    fun signInWithGoogle(email: String, token: String, source: Source): Single<RUser> {
        // Same chain as the Facebook path, with the Google token in the body and the
        // Google-specific tracking calls on failure.
        Timber.d("signInWithGoogle(): email: %s", email)
        return loginRequestService.googleSignIn(buildSignInWithGoogleRequestBody(token), buildAppIdRequestQuery(appId))
            .firstOrError()
            .doOnError { throwable: Throwable -> onSignInWithGoogleError(throwable, email) }
            .flatMap { response: GoogleSignInResponse? -> handleSignInWithGoogleResponse(email, source, response!!) }
            .doOnError { error: Throwable -> onGetUserInfoError(error) }
    }

    fun signInWithMagicLink(token: String, source: Source): Single<RUser> {
        // Service failures are first rewritten by getMagicSignInException, so both later handlers
        // see a MagicSignInException. Neither handler on this path calls onSignInError or
        // onGetUserInfoError, so a failed magic-link sign-in never triggers a sign-out; it only
        // tracks an error title.
        Timber.d("signInWithMagicLink()")
        return loginRequestService.magicSignIn(token, buildAppIdRequestQuery(appId))
            .onErrorResumeNext { throwable -> getMagicSignInException(throwable) }
            .doOnError { throwable: Throwable -> onSignInWithMagicError(throwable) }
            .flatMap { response: MagicSignInResponse -> handleSignInWithMagicResponse(response, source) }
            .doOnError { error: Throwable ->
                eventTracker.onAuthLoginTokenErrorWhenRetrievingUserInfo(convertThrowableToMagicErrorType(error).getTitle.invoke(resourcesHelper))
            }
    }
    // endregion

    // region SignIn
    private fun handleSignInWithEmailResponse(email: String, source: Source, response: SignInResponse): Single<RUser> {
        // Checks run in order: an unsuccessful response fails first, then a missing token, and
        // only then is the session stored. A missing user_id throws inside flatMap, which RxJava
        // turns into an error of the returned Single.
        Timber.d("handleSignInWithEmailResponse(): email: %s, response: %s", email, response)
        val errorString = response.message ?: ""
        return when {
            !response.isSuccess -> {
                // The match is case-sensitive, so a message containing "blocked" yields
                // AccountBlockedException, while one containing only "Blocked" falls through to
                // InvalidCredentialsException.
                val exception: Throwable = if (errorString.contains("blocked")) {
                    AccountBlockedException(response)
                } else {
                    InvalidCredentialsException(response)
                }
                Single.error(exception)
            }
            response.token == null -> {
                Single.error(InvalidTokenException(response))
            }
            else -> {
                // Setting token here persists it and is needed before getUserInfo, whose identity
                // request authenticates with bearerToken built from this field.
                token = response.token!!
                accountId = response.user_id!!
                eventTracker.onSuccessfulEmailSignInLogs(email, token, errorString, source)
                getUserInfo(method = RUser.SignInMethod.EMAIL, token = token)
            }
        }
    }

    /**
     * Tracks the failed attempt with the error message and then clears any partial session through
     * onSignInError.
     */
    private fun onSignInWithEmailError(e: Throwable, email: String) {
        Timber.e(e, "onSignInWithEmailError()")
        eventTracker.onUnsuccessfulEmailSignInLogs(email, e.message)
        onSignInError(e)
    }

    /**
     * Unlike the email path, there is no blocked-account check: any unsuccessful response maps to
     * InvalidCredentialsException.
     */
    private fun handleSignInWithFacebookResponse(email: String, source: Source, response: FacebookSignInResponse): Single<RUser> {
        Timber.d("handleSignInWithFacebookResponse(): email: %s, response: %s", email, response)
        val errorString = response.message ?: ""
        return when {
            !response.isSuccess -> {
                Single.error(InvalidCredentialsException(response))
            }
            response.token == null -> {
                Single.error(InvalidTokenException(response))
            }
            else -> {
                token = response.token!!
                accountId = response.user_id!!
                eventTracker.onSuccessfulFacebookSignInLogs(email, token, errorString, source)
                getUserInfo(method = RUser.SignInMethod.FACEBOOK, token = token)
            }
        }
    }

    private fun onSignInWithFacebookError(e: Throwable, email: String) {
        Timber.e(e, "onSignInWithFacebookError()")
        eventTracker.onUnsuccessfulFacebookSignInLogs(email, e.message)
        onSignInError(e)
    }

    private fun handleSignInWithGoogleResponse(email: String, source: Source, response: GoogleSignInResponse): Single<RUser> {
        Timber.d("handleSignInWithGoogleResponse(): email: %s, response: %s", email, response)
        val errorString = response.message ?: ""
        return when {
            !response.isSuccess -> {
                Single.error(InvalidCredentialsException(response))
            }
            response.token == null -> {
                Single.error(InvalidTokenException(response))
            }
            else -> {
                token = response.token!!
                accountId = response.user_id!!
                eventTracker.onSuccessfulGoogleSignInLogs(email, token, errorString, source)
                getUserInfo(method = RUser.SignInMethod.GOOGLE_PLUS, token = token)
            }
        }
    }

    private fun onSignInWithGoogleError(e: Throwable, email: String) {
        Timber.e(e, "onSignInWithGoogleError()")
        eventTracker.onUnsuccessfulGoogleSignInLogs(email, e.message)
        onSignInError(e)
    }

    /**
     * The magic response carries userId rather than user_id. Tracking gets a fixed description
     * instead of an email, because no email is available on this path.
     */
    private fun handleSignInWithMagicResponse(response: MagicSignInResponse, source: Source): Single<RUser> {
        Timber.d("handleSignInWithMagicResponse() %s", source)
        val errorString = response.message ?: ""
        return when {
            !response.isSuccess -> {
                Single.error(InvalidCredentialsException(response))
            }
            response.token == null -> {
                Single.error(InvalidTokenException(response))
            }
            else -> {
                token = response.token!!
                accountId = response.userId!!
                eventTracker.onSuccessfulMagicSignInLogs("Magic link, no email currently provided", errorString, token, source)
                getUserInfo(method = RUser.SignInMethod.MAGIC, token = token)
            }
        }
    }

    /**
     * Always returns an error Single, so the later flatMap only ever sees real responses. For an
     * HttpException, the JSON error body is parsed with Moshi and its errorCode is mapped through
     * ErrorType.forValue. An IOException while reading, or any non-HTTP error, falls through to a
     * MagicSignInException without an explicit error type.
     */
    private fun getMagicSignInException(e: Throwable): Single<MagicSignInResponse> {
        if (e is HttpException) {
            try {
                val exception = MagicSignInException(cause = e, errorType = ErrorType.forValue(moshi.adapter(MagicSignInErrorResponse::class.java).fromJson(e.response()!!.errorBody()!!.string())!!.errorCode))
                return Single.error(exception)
            } catch (error: IOException) {
                Timber.e(error, "getMagicSignInException()")
            }
        }
        return Single.error(MagicSignInException(cause = e))
    }

    /**
     * Anything that is not a MagicSignInException maps to DEFAULT. For example, an
     * InvalidTokenException from handleSignInWithMagicResponse is reported with the default title.
     */
    fun convertThrowableToMagicErrorType(error: Throwable): ErrorType {
        return if (error is MagicSignInException) {
            error.magicSignInErrorType
        } else {
            ErrorType.DEFAULT
        }
    }

    /**
     * Only logs and tracks the error title; no sign-out is started here.
     */
    private fun onSignInWithMagicError(e: Throwable) {
        Timber.e(e, "onSignInWithMagicError()")
        val type = convertThrowableToMagicErrorType(e)
        eventTracker.onUnsuccessfulMagicSignInLogs(type.getTitle.invoke(resourcesHelper), null)
    }

    /**
     * Starts a fire-and-forget sign-out on io that also notifies the server. Its outcome is only
     * logged and never reaches the caller of the failed sign-in, and the subscription is handed to
     * storeDisposable.
     */
    private fun onSignInError(e: Throwable) {
        Timber.e(e, "onSignInError()")
        val disposable = signOut(requestOnServer = true)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Timber.d("onSignOutNext()") },
                { error: Throwable -> Timber.e(error, "onSignOutError()") },
            )
        storeDisposable(disposable)
    }
    // endregion

    // region SignOut
    fun signOut(requestOnServer: Boolean): Completable {
        // Every step is assembled when signOut is called, so the server request and messaging
        // unregister receive the token and login state from before clearing. Those two run merged
        // and each swallows its own errors, so a failure there cannot stop local clearing. The
        // main-thread subject reset and the logged-out messaging registration follow in sequence.
        Timber.d("signOut()")
        return sendSignOutRequestIfRequested(requestOnServer)
            .mergeWith(unsubscribeFromMessaging())
            .andThen(clearUserData())
            .andThen(finishSignOut().subscribeOn(AndroidSchedulers.mainThread()))
            .andThen(subscribeToMessaging(isLoggedIn = false).subscribeOn(Schedulers.io()))
    }

    /**
     * Runs on the main thread because signOut subscribes it there. It publishes the empty user on
     * both subjects, cancels all notifications, refreshes the watchdog widget and re-tracks user
     * info.
     */
    private fun finishSignOut(): Completable {
        return Completable.fromAction {
            userSubject.onNext(RUser.getEmptyInstance())
            userChangedSubject.onNext(RUser.getEmptyInstance())
            notificationManager.cancelAll()
            WatchdogWidgetFactory.requestUpdate(context)
            eventTracker.trackUserInfo()
        }
    }

    /**
     * Server errors are turned into completion so that an offline device still finishes the local
     * sign-out.
     */
    private fun sendSignOutRequestIfRequested(requestOnServer: Boolean): Completable {
        return if (requestOnServer) {
            sendSignOutRequest(appId, token).onErrorComplete()
        } else {
            Completable.complete()
        }
    }

    /**
     * Authenticates with a Basic header built from appId and the token captured when signOut was
     * assembled.
     */
    private fun sendSignOutRequest(appId: String, token: String): Completable {
        return loginRequestService.signOut(buildAuthorizationHeader(appId, token), buildAppIdRequestQuery(appId))
    }

    /**
     * The preference and service clearing runs on the main thread via the outer subscribeOn, and
     * the Realm user removal then runs on io. Only completion of the Realm stream is kept.
     */
    private fun clearUserData(): Completable {
        Timber.d("clearUserData()")
        return clearUserDataFromPreferencesAndServices()
            .andThen(realmHelper.removeUserData().ignoreElements().subscribeOn(Schedulers.io()))
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Clears the token, which also wipes the stored one, and logs out of the Facebook SDK. It then
     * clears all WebView cookies, resets the three messaging preferences to their defaults and
     * zeroes both booking timestamps.
     */
    private fun clearUserDataFromPreferencesAndServices(): Completable {
        return Completable.fromAction {
            Timber.d("clearUserDataFromPreferencesAndServices()")
            token = ""
            LoginManager.getInstance().logOut()
            val cookieManager = CookieManager.getInstance()
            // removeAllCookies is asynchronous and only reports completion in the callback, while
            // removeAllCookie is the synchronous call for older API levels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeAllCookies { cookiesCleared: Boolean ->
                    Timber.d("clearUserDataFromPreferencesAndServices(): cookiesCleared: %b", cookiesCleared)
                }
            } else {
                cookieManager.removeAllCookie()
            }
            preferencesHelper.messagingToken = PreferencesHelper.Default.MESSAGING_TOKEN
            preferencesHelper.messagingTokenOld = PreferencesHelper.Default.MESSAGING_TOKEN_OLD
            preferencesHelper.messages = PreferencesHelper.Default.MESSAGES
            preferencesHelper.bookingsAllTimestamp = 0
            preferencesHelper.bookingsListTimestamp = 0
        }
    }
    // endregion

    // region base method
    private fun getUserInfo(method: RUser.SignInMethod, token: String): Single<RUser> = rxSingle {
        // Any failure of the identity request is swallowed to null, and only a Viewer.User with a
        // non-null identity proceeds. A null response, an Unauthorized viewer or a missing
        // identity all throw InvalidUserInfoException, which fails the returned Single. After
        // performSignIn completes, identifyUserForAffil runs, and its failures only get logged.
        val response = runCatching {
            accountRequestService.getUserIdentity(bearerToken, UserIdentityResponse::class.request())
        }.getOrNull()
        val identity = when (val viewer = response?.data?.viewer) {
            is UserIdentityResponse.Viewer.User -> viewer.identity ?: throw InvalidUserInfoException(response)
            else -> throw InvalidUserInfoException(response)

        }
        // performSignIn signs out the previous session locally, without notifying the server,
        // before storing this user.
        performSignIn(RUser(method, identity, token, accountId)).await().also {
            identifyUserForAffil(token)
        }
    }

    /**
     * signOut(false) clears the token, and doOnComplete restores it from the new user on the main
     * thread before Realm stores the user. Because signOut has just pushed the empty instance,
     * changed is true for any user not equal to RUser.getEmptyInstance(). Messaging is then
     * registered as logged in, and its errors are swallowed, so the Single always ends with the
     * stored user unless clearing or the Realm write fails.
     */
    private fun performSignIn(user: RUser): Single<RUser> {
        Timber.d("performSignIn(): user: %s", user)
        return signOut(requestOnServer = false)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { token = user.token }
            .andThen(setUserToRealm(user).subscribeOn(Schedulers.io()))
            .map { usr: RUser ->
                val changed = (userSubject.value != usr)
                userSubject.onNext(usr)
                if (changed) {
                    userChangedSubject.onNext(usr)
                }
                usr
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Asserts that the observeOn above moved execution to the main thread before the
                // widget refresh.
                ThreadAssert.isOnMainThread()
                WatchdogWidgetFactory.requestUpdate(context)
            }
            .flatMap { usr: RUser ->
                subscribeToMessaging(isLoggedIn = true).subscribeOn(Schedulers.io())
                    .andThen(Single.just(usr))
            }
    }

    /**
     * singleOrError fails when the Realm stream is empty or emits more than once. initializeUser
     * swallows that failure, leaving userSubject at its current value.
     */
    private fun getUserFromRealm(token: String): Single<RUser> {
        return realmHelper.getUserByTokenUnmanaged(token).singleOrError()
    }

    /**
     * Restoring at startup publishes on userSubject only, not on userChangedSubject. Tracking runs
     * only for a non-empty user.
     */
    private fun onGetUserFromRealmSuccess(user: RUser) {
        Timber.d("onGetUserFromRealmSuccess(): user: %s", user)
        userSubject.onNext(user)
        if (!user.isEmpty) {
            eventTracker.trackUserInfo()
        }
    }

    private fun onGetUserFromRealmError(e: Throwable) {
        Timber.e(e, "onGetUserFromRealmError()")
    }

    private fun setUserToRealm(user: RUser): Single<RUser> {
        Timber.d("setUserToRealm()")
        return realmHelper.createUser(user).singleOrError()
    }

    /**
     * Errors that are InvalidLoginException instances end here with no tracking and no sign-out.
     * Every other error is tracked with the invalid-response string and clears the session.
     */
    private fun onGetUserInfoError(e: Throwable) {
        Timber.e(e, "onGetUserInfoError()")
        if (e is InvalidLoginException) {
            return
        }
        eventTracker.onAuthLoginTokenErrorWhenRetrievingUserInfo(resources.getString(R.string.value_invalid_response))
        onSignInError(e)
    }
    // endregion

    override fun initialize(): Completable {
        // Steps run in order: set appId, read the stored token on io, restore the matching user
        // from Realm, then validate the token with the server. A failed user lookup completes
        // silently, so startup continues logged out.
        return Completable.fromAction {
            Timber.d("initialize()")
            appId = "YOUR_APP_ID"
        }
            .observeOn(Schedulers.io())
            .andThen(initializeToken())
            .flatMapCompletable { token: String -> initializeUser(token) }
            .andThen(signOutOnInvalidToken())
    }

    /**
     * Assigning through the setter writes the just-read value straight back to preferences.
     */
    private fun initializeToken(): Single<String> {
        return Single.fromCallable {
            Timber.d("initializeToken()")
            token = preferencesHelper.getUserToken()
            token
        }
    }

    private fun initializeUser(token: String): Completable {
        Timber.d("initializeUser()")
        return getUserFromRealm(token)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { user: RUser -> onGetUserFromRealmSuccess(user) }
            .doOnError { throwable: Throwable -> onGetUserFromRealmError(throwable) }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * Runs on the default dispatcher and returns early unless the user is fully logged in, so NSU
     * sessions are never validated. Only a token judged invalid leads to a sign-out that also
     * notifies the server.
     */
    private fun signOutOnInvalidToken(): Completable = rxCompletable(dispatchers.default) {
        if (!isLoggedIn) return@rxCompletable
        val isTokenValid = validateToken(token)
        if (!isTokenValid) {
            signOut(requestOnServer = true).await()
        }
    }

    /**
     * Returns false only for an Unauthorized viewer whose reason is exactly "INVALID_TOKEN". An
     * empty token, a failed request, a User viewer or any other reason counts as valid, so a
     * device that is offline at startup keeps its session.
     */
    suspend fun validateToken(token: String): Boolean {
        if (token.isEmpty()) return true
        val response = runCatching {
            accountRequestService.getUserIdentity(bearerToken, UserIdentityResponse::class.request())
        }.getOrNull()
        return when (val viewer = response?.data?.viewer) {
            is UserIdentityResponse.Viewer.Unauthorized -> {
                viewer.reason != "INVALID_TOKEN"
            }

            else -> true
        }
    }

    /**
     * Registration failures are logged, reported to push tracking and then turned into completion,
     * so messaging problems never fail a sign-in or sign-out.
     */
    private fun subscribeToMessaging(isLoggedIn: Boolean): Completable {
        Timber.d("subscribeToMessaging(): isLoggedIn: %s", isLoggedIn)
        return messagingHelper.refreshTokenAndPerformPendingActions(token, isLoggedIn)
            .doOnComplete { Timber.d("onSubscribeToMessagingComplete()") }
            .doOnError { throwable: Throwable ->
                Timber.e(throwable, "onSubscribeToMessagingError()")
                pushNotificationsEventTracker.onError("Failed to register messaging token: " + throwable.message)
            }
            .onErrorComplete()
    }

    /**
     * Same error policy as subscribeToMessaging. The token and login state are read when the
     * Completable is built inside signOut.
     */
    private fun unsubscribeFromMessaging(): Completable {
        Timber.d("unsubscribeFromMessaging()")
        return messagingHelper.unregisterToken(token, isLoggedIn)
            .doOnComplete { Timber.d("onUnsubscribeFromMessagingComplete()") }
            .doOnError { throwable: Throwable ->
                Timber.e(throwable, "onUnsubscribeFromMessagingError()")
                pushNotificationsEventTracker.onError("Failed to unregister messaging token: " + throwable.message)
            }
            .onErrorComplete()
    }

    /**
     * Reuses the SignIn body with a null password, so only the email is supplied.
     */
    fun forgottenPasswordWithEmail(email: String): Observable<ForgottenPasswordResponse> {
        Timber.d("forgottenPasswordWithEmail(): email: %s", email)
        return loginRequestService.forgottenPassword(buildForgottenPasswordWithEmailRequestBody(email), buildAppIdRequestQuery(appId))
    }

    // region validation
    fun isUserSignLevelSufficient(requiredSignInLevel: RUser.SignInLevel, email: String?): Boolean {
        // Fails whenever the user's level is below the required one. When the required level is
        // below NSU's level, any user at or above it passes regardless of email. Otherwise the
        // stored email must equal the given one, and two nulls count as equal.
        val user = userSubject.value
        val userSignInLevel = user?.signInLevel ?: RUser.SignInLevel.NONE
        val requiredLevelValue = requiredSignInLevel.level
        return when {
            userSignInLevel.level < requiredLevelValue -> false
            requiredLevelValue < RUser.SignInLevel.NSU.level -> true
            else -> user?.email == email
        }
    }

    fun checkEmailExists(email: String?): Single<CheckEmailMutation.Response.CheckEmail.Result> {
        // The email must be non-null; a null throws here at call time instead of through the
        // returned Single.
        val request = CheckEmailRequestFactory().createCheckEmailRequest(email!!)
        return loginRequestService.checkEmail(request)
            .doOnError { e: Throwable -> Timber.e(e, "checkEmailExists()") }
            .map { response: Response<CheckEmailMutation.Response> -> response.component1()!! }
            .map { it.checkEmail.result }
    }

    fun requestMagicLink(email: String): Completable {
        Timber.d("requestMagicLink(): email: %s", email)
        return loginRequestService.requestMagicLink(buildCreateMagicLinkRequestBody(email), buildAppIdRequestQuery(appId))
    }
    // endregion

    // region Builders
    private fun buildAppIdRequestQuery(appId: String): Map<String, String> {
        // Every request that takes a query map sends the application id under the app_id key.
        return mapOf("app_id" to appId)
    }

    private fun buildAuthorizationHeader(appId: String, token: String): String {
        // NO_WRAP keeps a line break out of the header value. For example, appId "a" and token "t"
        // encode "a:t" to "YTp0", giving "Basic YTp0".
        return "Basic ${Base64.encode("$appId:$token".toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8)}"
    }

    private fun buildSignUpWithEmailRequestBody(email: String, password: String): SignUp {
        return SignUp("", "", email, password)
    }

    private fun buildSignInWithEmailRequestBody(email: String, password: String): SignIn {
        return SignIn(email, password)
    }

    private fun buildSignInWithFacebookRequestBody(token: String): FacebookSignIn {
        return FacebookSignIn(token)
    }

    private fun buildSignInWithGoogleRequestBody(token: String): GoogleSignIn {
        return GoogleSignIn(token)
    }

    private fun buildForgottenPasswordWithEmailRequestBody(email: String): SignIn {
        return SignIn(email, null)
    }

    private fun buildCreateMagicLinkRequestBody(email: String): CreateMagicLinkRequest {
        return CreateMagicLinkRequest(email)
    }
    // endregion

    class NotSignedInException : Exception()

    /**
     * Passes the raw session token to the bookings service after a successful sign-in. Any
     * exception is only logged, so this call can never fail or undo the sign-in.
     */
    private suspend fun identifyUserForAffil(token: String) {
        try {
            bookingsRequestService.getUserInfo(token)
        } catch (e: Exception) {
            Timber.e(e, "getUserInfo()")
        }
    }
}
