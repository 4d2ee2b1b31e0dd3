/*
 * Drives the saved cards feature under Robolectric. savedCards signs an account in on the
 * WithStandInServer server, hosts the graph from ISavedCardsNavContracts in a NavHost inside a
 * bare AppCompatActivity, and waits until both card rows show. openMenu taps a row by its text and
 * returns the view of the CardMenuPickerFragment it opens, and the tests click that menu's buttons
 * as plain views. The helpers at the end read the Compose semantics tree afresh on each call, so
 * each wait sees the current screen, and results are checked on screen and in server.data.
 */
package com.draviria.android.feature.savedcards

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsNode
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.savedcards.api.navigation.ISavedCardsNavContracts
import com.draviria.android.feature.savedcards.api.navigation.SavedCardsRootDestination
import com.draviria.android.feature.savedcards.ui.fragment.picker.CardMenuPickerFragment
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.rememberNavController
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.composable
import com.draviria.navigationcompose.typed.navigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.click
import com.draviria.android.feature.composeNodes
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.texts

/** The saved cards as the profile opens them: the account's cards are listed and one is deleted through its menu. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsTest : WithStandInServer() {

    @Test
    fun theAccountsCardsAreListedAndACardIsDeletedFromItsMenu() {
        // ada's account is signed in, with both cards listed, before anything is tapped.
        val activity = savedCards("ada")
        val menu = openMenu(activity, "•••• 4444")
        // The button is looked up by id in the menu's own view, and !! fails the test at once if
        // the layout lacks it.
        menu.findViewById<View>(com.draviria.android.feature.savedcards.ui.R.id.delete_button)!!.performClick()
        // The delete is confirmed in an alert.
        idleUntil { ShadowAlertDialog.getLatestDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Waiting for the deleted card's text to vanish covers both the server call and the list's
        // refresh.
        idleUntil { "•••• 4444" !in texts(activity) }
        // The menu closed, not the cards behind it.
        assertTrue(activity.supportFragmentManager.fragments.none { it is CardMenuPickerFragment } && "•••• 1111" in texts(activity))
        // Of the two cards, only card-1 is left on the server, under the email that savedCards
        // derived from "ada".
        assertEquals(listOf("card-1"), server.data.cards["ada@example.com"]!!.map { it.id })
    }

    @Test
    fun theDefaultCardsMenuDoesNotOfferToMakeItDefault() {
        val menu = openMenu(savedCards("bea"), "•••• 1111")
        // GONE, not INVISIBLE: the button takes no space in the menu of the card this test treats
        // as the default.
        assertEquals(View.GONE, menu.findViewById<View>(com.draviria.android.feature.savedcards.ui.R.id.make_default_button)!!.visibility)
    }

    /** The saved cards of [name], signed in, once both of the server's are listed. */
    private fun savedCards(name: String): AppCompatActivity {
        server.signInStoredAccount("u-$name", "$name@example.com", "$name-token")
        // The saved cards graph as the profile's host adds it and navigates to it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                val navController = rememberNavController()
                // The start destination is an empty "profile" screen, so the saved cards root is
                // pushed on top of it, as when the profile opens it.
                NavHost(navController, "profile") {
                    composable("profile") {}
                    getKoin().get<ISavedCardsNavContracts>().navigationGraph(this, navController)
                }
                // LaunchedEffect(Unit) runs once after the first composition, when the graph is
                // already registered, so the root is navigated to a single time.
                LaunchedEffect(Unit) { navController.navigate(SavedCardsRootDestination) }
            }
        }
        idleUntil { texts(activity).containsAll(listOf("•••• 1111", "•••• 4444")) }
        return activity
    }

    /** The menu of the card shown as [card], opened by a tap on it: its view. */
    private fun openMenu(activity: AppCompatActivity, card: String): View {
        tap(activity) { card in it.texts() }
        // Waiting until the fragment has a view keeps requireView from throwing while the view is
        // still null.
        idleUntil { activity.supportFragmentManager.fragments.any { it is CardMenuPickerFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is CardMenuPickerFragment }.requireView()
    }

    private fun tap(activity: Activity, match: (SemanticsNode) -> Boolean) {
        // Waiting first keeps first(match) from throwing NoSuchElementException before the node is
        // composed.
        idleUntil { nodes(activity).any(match) }
        nodes(activity).first(match).click()
    }

    private fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() }

    /**
     * The nodes are re-read from the window's decor view on each call, so they are never a stale
     * snapshot.
     */
    private fun nodes(activity: Activity): List<SemanticsNode> = composeNodes(activity.window.decorView)
}
