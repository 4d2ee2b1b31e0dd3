package com.draviria.android.feature.referfriend

import com.draviria.android.feature.referfriend.impl.ui.invitation.ErrorType
import com.draviria.android.feature.referfriend.impl.ui.invitation.InvitationDestinations
import com.draviria.android.feature.referfriend.impl.ui.invitation.InvitationScreenMode
import com.draviria.android.feature.referfriend.impl.ui.invitation.InvitationViewModel
import com.draviria.android.feature.referfriend.impl.ui.invitation.SuccessType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.parameter.parametersOf
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.currency.api.ICurrencyAppPrerequisite
import com.draviria.android.feature.referfriend.impl.domain.ReferFriendRepository
import com.draviria.android.feature.referfriend.impl.domain.model.SubmitReferralTokenResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import server.DataSet
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import com.draviria.android.feature.click
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.referfriend.impl.deeplink.ReferFriendParserComponent
import com.draviria.android.feature.screenNodes
import com.draviria.android.feature.tag
import com.draviria.android.feature.texts
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import server.ReferredFriend
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.windowRoots

/** Refer a friend as App's Koin graph builds it, against the server stand-in's Plexus referrals. */
@RunWith(RobolectricTestRunner::class)
class ReferFriendTest : WithStandInServer() {

    @Before
    fun setUp() {
        // Both preparations run blocking, one after the other, before each test.
        runBlocking {
            getKoin().get<IAppInstanceRepository>().prepare()
            getKoin().get<ICurrencyAppPrerequisite>().prepare()
        }
    }

    @Test
    fun theUsersInviteLinkStaysTheSameAndIsNoUseToThemselves() = runBlocking {
        server.signInStoredAccount("u-max", "max@example.com", "max-token")
        val repository = getKoin().get<ReferFriendRepository>()
        // The test fails here if no linkage comes back. A second call must return an equal
        // linkage, so the link stays stable.
        val linkage = repository.updateLinkage()!!
        assertEquals(linkage, repository.updateLinkage())
        assertTrue(linkage.shortenedInviteLink.endsWith(linkage.linkingToken))
        // Submitting the user's own token is answered with OwnLink.
        assertEquals(SubmitReferralTokenResult.OwnLink, repository.submitReferralToken(linkage.linkingToken))

        server.data.referrals["max@example.com"] = java.util.concurrent.CopyOnWriteArrayList(listOf(ReferredFriend("u-ivo", "Ivo", "REGISTERED")))
        assertEquals(listOf("Ivo"), repository.getReferFriendsConnection()!!.friends.map { it.nickname })
    }

    @Test
    fun claimingAnInvitationGivesTheSignedInUserThePromoCodeOrSaysWhyNot() {
        // The inviter is seeded directly with a token, and a different account is the one signed
        // in.
        server.data.users["nia@example.com"] = DataSet.User("u-nia", "nia@example.com", "pass-word1")
        server.data.referralTokens["nia@example.com"] = "nia-link"
        server.signInStoredAccount("u-ola", "ola@example.com", "ola-token")

        assertEquals(InvitationViewModel.NavigationAction.Success(SuccessType.SignedIn), claim("nia-link"))
        // The claim records the claimant's id under the inviter's email.
        assertEquals(listOf("u-ola"), server.data.referrals.getValue("nia@example.com").map { it.userId })
        assertEquals(InvitationViewModel.NavigationAction.Error(ErrorType.Expired), claim("gone-link"))
    }

    /**
     * NATIVE graphics mode gives Robolectric real bitmap drawing, which the wait loop below
     * depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anInvitationLinkOpensTheInvitationWhoseClaimReachesTheInviter() {
        loadKoinModules(module { single<IBaseInitEngine> { IBaseInitEngine { true } } })
        server.data.users["pia@example.com"] = DataSet.User("u-pia", "pia@example.com", "pass-word1")
        server.data.referralTokens["pia@example.com"] = "pia-link"
        server.signInStoredAccount("u-rex", "rex@example.com", "rex-token")
        // Exactly one registered parser component has this type. It turns the link, whose last
        // segment is the token, into a navigable that names an activity class.
        val navigable = getKoin().getAll<ParserComponent>().filterIsInstance<ReferFriendParserComponent>().single()
            .parseLink("https://www.draviria.com/en/user/refer-friend/pia-link".toHttpUrl())
        Robolectric.buildActivity(navigable.activityClass, navigable.toIntent(ApplicationProvider.getApplicationContext())).setup()

        var claim: SemanticsNode? = null
        idleUntil {
            // The screens are laid out when drawn, as a device draws each frame.
            windowRoots().filter { it.width > 0 }.forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            claim = screenNodes().firstOrNull { it.tag == "claim_promo_code_button" }
            claim != null
        }
        // A signed-in user is asked to claim the code, not to create an account.
        assertTrue(screenNodes().single { it.tag == "invitation_screen_title" }.texts().single().contains("title get promo code"))
        claim!!.click()
        idleUntil { server.data.referrals["pia@example.com"].orEmpty().any { it.userId == "u-rex" } }
    }

    /** What the invitation screen does next once [token]'s promo code was claimed. */
    private fun claim(token: String): InvitationViewModel.NavigationAction {
        // The destination carrying the token is passed to the view model as its Koin parameter.
        val model = getKoin().get<InvitationViewModel> { parametersOf(InvitationDestinations.Invitation(token)) }
        // onDisplay runs first because the screen mode checked next is only expected as SignedIn
        // after it.
        model.onDisplay()
        assertEquals(InvitationScreenMode.SignedIn, model.screenMode.value)
        model.onClaimPromoCodeClick()
        var action: InvitationViewModel.NavigationAction? = null
        idleUntil {
            // Each attempt waits up to 10 ms for the first navigation action. A timeout yields
            // null, and the loop tries again.
            action = runBlocking { withTimeoutOrNull(10) { model.navigationAction.first() } }
            action != null
        }
        return action!!
    }
}
