package com.draviria.android.feature.savedcards

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import com.draviria.android.feature.WithStandInServer

/** The saved cards as the profile opens them: the account's cards are listed and one is deleted through its menu. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsTest : WithStandInServer() {

    @Test
    fun theAccountsCardsAreListedAndACardIsDeletedFromItsMenu() {
        server.signInStoredAccount("u-ada", "ada@example.com", "ada-token")
        // The saved cards graph as the profile's host adds it and navigates to it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                val navController = rememberNavController()
                NavHost(navController, "profile") {
                    composable("profile") {}
                    getKoin().get<ISavedCardsNavContracts>().navigationGraph(this, navController)
                }
                LaunchedEffect(Unit) { navController.navigate(SavedCardsRootDestination) }
            }
        }
        awaitUntil("the cards", activity) { texts(activity).containsAll(listOf("•••• 1111", "•••• 4444")) }

        tap(activity) { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "•••• 4444" } }
        awaitUntil("the card menu") { activity.supportFragmentManager.fragments.any { it is CardMenuPickerFragment && it.view != null } }
        val menu = activity.supportFragmentManager.fragments.first { it is CardMenuPickerFragment }
        menu.requireView().findViewById<View>(com.draviria.android.feature.savedcards.ui.R.id.delete_button)!!.performClick()
        // The delete is confirmed in an alert.
        awaitUntil("the confirmation") { ShadowAlertDialog.getLatestDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitUntil("the card gone", activity) { "•••• 4444" !in texts(activity) }
        // The menu closed, not the cards behind it.
        assertTrue(activity.supportFragmentManager.fragments.none { it is CardMenuPickerFragment } && "•••• 1111" in texts(activity))
        assertEquals(listOf("card-1"), server.data.cards["ada@example.com"]!!.map { it.id })
    }

    private fun tap(activity: Activity, match: (SemanticsNode) -> Boolean) {
        awaitUntil("a node to tap") { nodes(activity).any(match) }
        // The clickable node is the matched one, one inside it or one holding it.
        val node = nodes(activity).first(match)
        (all(node) + generateSequence(node.parent) { it.parent }).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun awaitUntil(what: String, activity: Activity? = null, done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what: ${activity?.let { texts(it) }}")
    }

    private fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
