/*
 * Decides, once at construction, which of four LoginType variants the replace-user screen shows,
 * using the deep-link email and booking id from Arguments and the email of the account the login
 * engine currently holds. After that, the three click handlers each send a NavigationAction
 * through the delegate and then report the tap to the tracker, tagged with the same
 * arguments.source that onDisplay reports. The view model keeps no mutable state, so loginType
 * never changes after creation.
 */
package com.draviria.android.feature.login.impl.ui.magic

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.ui.magic.ReplaceUserViewModel.LoginType.BookingLoginWithEmail
import com.draviria.android.feature.login.impl.ui.magic.ReplaceUserViewModel.LoginType.BookingLoginWithoutEmail
import com.draviria.android.feature.login.impl.ui.magic.ReplaceUserViewModel.LoginType.MagicLoginWithEmail
import com.draviria.android.feature.login.impl.ui.magic.ReplaceUserViewModel.LoginType.MagicLoginWithoutEmail
import com.draviria.android.feature.login.impl.ui.magic.ReplaceUserViewModel.NavigationAction.ReplaceUserCloseAction
import com.draviria.android.feature.login.impl.ui.magic.ReplaceUserViewModel.NavigationAction.ReplaceUserLoginAction
import com.draviria.android.feature.login.impl.ui.magic.ReplaceUserViewModel.NavigationAction.UserReplacementAcceptedAction
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData
import timber.log.Timber

class ReplaceUserViewModel(
    loginEngine: ILoginEngine,
    private val arguments: Arguments,
    private val loginEventTracker: LoginEventTracker,
) : ComposeViewModel(),
    INavigationDelegate<ReplaceUserViewModel.NavigationAction> by NavigationDelegate()
{

    private val isLoggedIn = loginEngine.isLoggedInAny()

    /**
     * A null deep-link email becomes "", so the isNotEmpty checks below treat a missing email and
     * an empty one the same way.
     */
    private val deepLinkEmail = arguments.deepLinkEmail ?: ""
    /**
     * Falls back to "" when the engine holds no account, so every variant always gets a non-null
     * loggedEmail.
     */
    private val loggedEmail = loginEngine.account.value?.email ?: ""
    private val bookingId = arguments.bookingId
    /**
     * The booking id is checked first and email presence second. For example, bookingId = null
     * with email "" gives MagicLoginWithoutEmail, and bookingId = 5 with a non-empty email gives
     * BookingLoginWithEmail with bookingId 5. In the last two branches bookingId is smart-cast to
     * Int, because the null cases were caught earlier.
     */
    val loginType = when {
        bookingId == null && deepLinkEmail.isNotEmpty() -> MagicLoginWithEmail(
            deepLinkEmail = deepLinkEmail,
            loggedEmail = loggedEmail
        )
        bookingId == null -> MagicLoginWithoutEmail(
            loggedEmail = loggedEmail
        )
        deepLinkEmail.isNotEmpty() -> BookingLoginWithEmail(
            deepLinkEmail = deepLinkEmail,
            loggedEmail = loggedEmail,
            bookingId = bookingId
        )
        else -> BookingLoginWithoutEmail(
            loggedEmail = loggedEmail,
            bookingId = bookingId
        )
    }

    sealed class LoginType {
        class MagicLoginWithEmail(
            val deepLinkEmail: String,
            val loggedEmail: String,
        ) : LoginType()

        class MagicLoginWithoutEmail(
            val loggedEmail: String,
        ) : LoginType()

        class BookingLoginWithEmail(
            val deepLinkEmail: String,
            val loggedEmail: String,
            val bookingId: Int
        ) : LoginType()

        class BookingLoginWithoutEmail(
            val loggedEmail: String,
            val bookingId: Int
        ) : LoginType()

        /**
         * True only for the two variants that carry no booking id.
         */
        val isMagicLink get() = this is MagicLoginWithEmail || this is MagicLoginWithoutEmail
    }

    /**
     * source is passed to every tracker call; deepLinkEmail and bookingId drive loginType.
     */
    data class Arguments(
        val source: Source,
        val deepLinkEmail: String?,
        val bookingId: Int?
    ) : PersistentData

    fun onDisplay() {
        loginEventTracker.onReplaceUserDisplayed(arguments.source)
    }

    fun onSignInClick() {
        Timber.d("onSignInClick() ")

        // With no booking id, sign-in behaves like continue; with one, it requests login with the
        // deep-link email, which may be "".
        sendNavigationAction(
            if (bookingId == null) UserReplacementAcceptedAction
            else ReplaceUserLoginAction(deepLinkEmail)
        )
        loginEventTracker.onReplaceUserSignInButtonTapped(arguments.source)
    }

    fun onContinueClick() {
        Timber.d("onContinueClick() ")

        // Sent for every login type, unlike sign-in.
        sendNavigationAction(UserReplacementAcceptedAction)
        loginEventTracker.onReplaceUserGuestButtonTapped(arguments.source)
    }

    fun onCloseButtonClick() {
        Timber.d("onCloseButtonClick() ")

        sendNavigationAction(ReplaceUserCloseAction)
        loginEventTracker.onReplaceUserCloseButtonTapped(arguments.source)
    }

    /**
     * Emitted through the navigation delegate; only the login action carries data.
     */
    sealed interface NavigationAction {

        class ReplaceUserLoginAction(val email: String) : NavigationAction

        object ReplaceUserCloseAction : NavigationAction

        object UserReplacementAcceptedAction : NavigationAction
    }
}
