package com.draviria.android.feature.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.impl.domain.DataStoreMapper
import com.draviria.android.feature.account.impl.domain.DataStoreProvider
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration

/** The profile tab as App's Koin graph builds it: it greets the signed-in user by name. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    companion object {
        private val server = StandInServer()

        @BeforeClass
        @JvmStatic
        fun setUpClass() {
            server.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun tearDownClass() = server.stop()
    }

    // As the splash leaves it: the app is initialised.
    private val others = module {
        single<IBaseInitEngine> { IBaseInitEngine { true } }
    }

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        loadKoinModules(others)
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theProfileTabShowsTheSignedInUser() {
        runBlocking {
            getKoin().get<DataStoreProvider>().provide().edit {
                it[DataStoreMapper.Keys.firstName] = "Ada"
                it[DataStoreMapper.Keys.lastName] = "Lovelace"
            }
        }
        server.signInStoredAccount("u-ada", "ada@example.com", "ada-token")

        val intent = getKoin().get<ITabNavigationContracts>()
            .createTabNavigationScreen(TabNavigationArguments(targetScreen = TargetScreen.PROFILE))
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

        awaitUntil("the user's name") { texts(activity).contains("Ada Lovelace") }
        val texts = texts(activity)
        val signOut = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getString(com.draviria.android.feature.profile.impl.R.string.mobile_core_profile_button_sign_out)
        assertTrue(texts.toString(), texts.contains(signOut))
    }

    private fun awaitUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
