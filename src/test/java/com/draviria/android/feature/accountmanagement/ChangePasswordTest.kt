/*
 * Drives the change-password flow under Robolectric: a stored account is signed in, the tab
 * navigation activity opens on the profile tab, and the form is filled through Compose semantics
 * actions. The test then waits for the screen to close. It signs out and signs in again through
 * the login facade with the new password, which shows the server accepted the change. The tab's
 * composables are laid out only when drawn, so each lookup draws the decor view into a bitmap
 * before it reads the semantics nodes.
 */
package com.draviria.android.feature.accountmanagement

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.account.impl.domain.DataStoreMapper
import com.draviria.android.feature.account.impl.domain.DataStoreProvider
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.click
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.screenNodes
import com.draviria.android.feature.tag
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tree
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.draviria.android.feature.WithStandInServer

/** Changing the password from the profile tab, as App's Koin graph builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangePasswordTest : WithStandInServer() {

    @Before
    fun setUp() {
        // As the splash leaves it: the app is initialised.
        loadKoinModules(module { single<IBaseInitEngine> { IBaseInitEngine { true } } })
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
    }

    @Test
    fun theChangedPasswordClosesTheScreenAndSignsInNextTime() {
        // hasPassword is set in the same DataStore before signInStoredAccount runs the login
        // prerequisite, so the account is loaded with the flag already in place.
        runBlocking { getKoin().get<DataStoreProvider>().provide().edit { it[DataStoreMapper.Keys.hasPassword] = true } }
        server.signInStoredAccount("u-ada", "ada@example.com", "ada-token")
        // The contracts give back an intent rather than an activity class, and its extras pick the
        // profile tab as the first screen shown.
        val intent = getKoin().get<ITabNavigationContracts>().createTabNavigationScreen(TabNavigationArguments(targetScreen = TargetScreen.PROFILE))
        // The intent names its activity only by class name, so the class is loaded reflectively
        // and cast unchecked to build it with Robolectric.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        shown(activity, "change_password").click()
        // The current password must equal the one signInStoredAccount stored; the new one is what
        // the sign-in at the end uses.
        for ((field, text) in listOf("current_password" to "pass-word1", "new_password" to "new-Horse-Battery-9")) {
            // The tagged node itself may lack SetText, so its subtree is searched for the first
            // node that has it, and the text is set through that action without a keyboard.
            shown(activity, field).tree()
                .first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        }
        shown(activity, "confirm").click()
        // Each pass redraws before it looks, because the screen's removal shows only after a new
        // layout; the test treats the close as the sign that the change succeeded.
        idleUntil { draw(activity); screenNodes().none { it.tag == "change_password_screen" } }

        runBlocking {
            // invalidateServerToken drops the session as well, so the sign-in after it can only
            // succeed with the email and new password.
            getKoin().get<ILoginFacade>().signOut(invalidateServerToken = true)
            getKoin().get<ILoginFacade>().signInByEmail("ada@example.com", "new-Horse-Battery-9", Source.ACCOUNT)
        }
        assertTrue(getKoin().get<ILoginEngine>().isLoggedIn)
    }

    /** The node tagged [tag], once shown: the tab's screens are laid out when drawn, as a device draws each frame. */
    private fun shown(activity: Activity, tag: String): SemanticsNode {
        // idleUntil's condition returns only a Boolean, so the node is carried out through this
        // variable.
        var found: SemanticsNode? = null
        idleUntil {
            draw(activity)
            found = screenNodes().firstOrNull { it.tag == tag }
            found != null
        }
        // The !! relies on idleUntil returning only after its condition held, that is, after found
        // was set.
        return found!!
    }

    private fun draw(activity: Activity) {
        val root = activity.window.decorView
        // The bitmap is drawn into and then discarded, because only the drawing pass matters: it
        // makes the Compose content lay out. createBitmap throws on a zero width or height, so the
        // activity must already be set up and sized.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }
}
