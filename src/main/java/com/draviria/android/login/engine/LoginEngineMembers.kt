package com.draviria.android.login.engine

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.evtevia.skypicker.realm.RUser
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import org.koin.java.KoinJavaComponent

/**
 * What the old screens read of the signed-in account under the old engine's names. The app's
 * login engine (feature/account) implements it; the old LoginEngine.kt beside this file is its
 * second copy.
 */
interface LoginEngine : ILoginEngine {

    /**
     * The user's token, a single-booking guest's simple token, or "" when nobody is signed in.
     */
    val token: String

    val bearerToken: String
        get() = "Bearer $token"

    /**
     * Null whenever nobody is signed in.
     */
    val email: String?

    /**
     * The account as the old user model; the empty user when nobody is signed in.
     */
    val userSubject: BehaviorSubject<RUser>

    fun isUserSignLevelSufficient(requiredSignInLevel: RUser.SignInLevel, email: String?): Boolean {
        // A null user is treated as level NONE. Levels below NSU pass without any email check. At
        // NSU or above, the stored email must equal the given one exactly: "a@b" against "A@B"
        // fails, and null equals null.
        val user = userSubject.value
        val userSignInLevel = user?.signInLevel ?: RUser.SignInLevel.NONE
        val requiredLevelValue = requiredSignInLevel.level
        return when {
            userSignInLevel.level < requiredLevelValue -> false
            requiredLevelValue < RUser.SignInLevel.NSU.level -> true
            else -> user?.email == email
        }
    }

    /**
     * Signs out through the app's login facade (and on the server too when asked).
     */
    fun signOut(requestOnServer: Boolean): Completable = rxCompletable {
        KoinJavaComponent.get<ILoginFacade>(ILoginFacade::class.java).signOut(requestOnServer)
    }

    /**
     * Signs a booking's guest in as that single booking's account through the app's login facade
     * (the booking's token opens it); emits the user given.
     */
    fun signInAsNsu(user: RUser, simpleToken: String, bookingId: Int): Single<RUser> = rxSingle {
        KoinJavaComponent.get<ILoginFacade>(ILoginFacade::class.java).signInAsSingleBooking(user.email, simpleToken, bookingId)
        user
    }

    class NotSignedInException : Exception()
}
