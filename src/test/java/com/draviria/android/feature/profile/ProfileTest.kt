package com.draviria.android.feature.profile

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.impl.domain.DataStoreMapper
import com.draviria.android.feature.account.impl.domain.DataStoreProvider
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.click
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.nationalitypicker.NationalityPickerNavContracts
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.profile.impl.ui.profile.ProfileNavHost
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.screenNodes
import com.draviria.android.feature.tag
import com.draviria.android.feature.texts
import com.draviria.android.feature.tree
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import com.draviria.android.shared.utils.AppVersion
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.draviria.android.feature.WithStandInServer

/** The profile tab as App's Koin graph builds it: it greets the signed-in user by name, and its rows open their screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : WithStandInServer() {

    // As the splash leaves it: the app is initialised.
    private val others = module {
        // The fun-interface lambda answers true on every call. It is loaded on top of the app's
        // graph.
        single<IBaseInitEngine> { IBaseInitEngine { true } }
    }

    @Before
    fun setUp() {
        loadKoinModules(others)
        // Blocks until preparation has finished, so each test starts with the app instance ready.
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
    }

    @Test
    fun theProfileTabShowsTheSignedInUser() {
        runBlocking {
            // The names are written to the account's DataStore before sign-in and before the
            // profile opens. The greeting is then expected as first and last name joined by one
            // space.
            getKoin().get<DataStoreProvider>().provide().edit {
                it[DataStoreMapper.Keys.firstName] = "Ada"
                it[DataStoreMapper.Keys.lastName] = "Lovelace"
            }
        }
        server.signInStoredAccount("u-ada", "ada@example.com", "ada-token")
        val activity = openProfile()

        screenNode { "Ada Lovelace" in it.texts() }
        // The sign-out label is read from its string resource rather than written as a literal, so
        // the check follows the resources.
        screenNode { activity.getString(R.string.mobile_core_profile_button_sign_out) in it.texts() }
    }

    @Test
    fun theProfileSignsOffWithTheAppsVersion() {
        // The footer must end with a space followed by the version name read from the graph.
        val version = getKoin().get<AppVersion>().name
        openProfile()

        screenNode { it.texts().any { text -> text.endsWith(" $version") } }
    }

    @Test
    fun theReferAFriendTileShowsTheInvitersReward() {
        server.signInStoredAccount("u-traveller", "traveller@example.com", "traveller-token")
        runBlocking { getKoin().get<RemoteConfig>().awaitInitialization() } // refer a friend on
        openProfile()

        // The banner only matches once some node beneath it, reached through tree(), shows a
        // digit, which means the reward has been rendered.
        screenNode { it.tag == "refer_friend_banner" && it.tree().any { node -> node.texts().any { text -> text.any(Char::isDigit) } } }
    }

    @Test
    fun aRowOpensItsScreenAfterComingBackFromAnother() {
        server.signInStoredAccount("u-bob", "bob@example.com", "bob-token")
        val activity = openProfile()
        tap(activity.getString(R.string.mobile_core_profile_text_saved_travelers))
        screenNode { it.tag == "travelers_profile_main_screen" }
        // Back pops saved travelers. The next tap checks that the profile's rows still open
        // screens after coming back.
        activity.onBackPressedDispatcher.onBackPressed()

        tap(activity.getString(R.string.mobile_core_profile_text_personal_details))
        screenNode { it.tag == "personal_details_screen" }
    }

    @Test
    fun personalDetailsOpenAndTheAccountIsDeleted() {
        server.signInStoredAccount("u-ada", "ada@example.com", "ada-token")
        val activity = openProfile()
        tap(activity.getString(R.string.mobile_core_profile_text_personal_details))
        screenNode { it.tag == "personal_details_screen" }
        tap("Delete account")

        // The deletion asks for the email as confirmation. The first node that accepts SetText
        // receives it.
        screenNode { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("ada@example.com"))
        // The confirm button, in the deletion's window over the personal details.
        screenNodes().last { "Delete account" in it.texts() }.click()
        idleUntil { server.data.users["ada@example.com"] == null }
        assertNull(server.data.sessions["ada-token"])
    }

    @Test
    fun thePhotoMenuOfPersonalDetailsAnswersEveryChoice() {
        server.signInStoredAccount("u-pia", "pia@example.com", "pia-token")
        val activity = openProfile()
        tap(activity.getString(R.string.mobile_core_profile_text_personal_details))
        // nextStartedActivity removes the intent it returns. The second round therefore waits for
        // a new start, which shows the menu works again after the first choice.
        repeat(2) {
            screenNode { it.tag == "edit_avatar" }.click()
            screenNode { it.tag == "choose_photo" }.click()
            // Each choice opens the gallery.
            idleUntil { shadowOf(activity).nextStartedActivity != null }
        }
    }

    @Test
    fun backAfterComingBackFromTheSignInGoesBackInTheTab() {
        val host = openTabHost()
        tap(host.get().getString(R.string.mobile_core_profile_text_price_alerts))
        screenNode { it.tag == "empty_screen_button" }.click()
        // Tapping the empty screen's button starts another activity. The test waits for that start
        // but does not build the activity.
        idleUntil { shadowOf(host.get()).nextStartedActivity != null }
        // The sign-in screen covers the tab host, then is left with back.
        host.pause().stop().restart().resume()

        // Back must pop price alerts inside the tab and land on the profile, not finish the host.
        host.get().onBackPressedDispatcher.onBackPressed()
        screenNode { it.tag == "profile_screen" }
        assertFalse(host.get().isFinishing)
    }

    @Test
    fun theProfileTabSelectedAgainGoesBackToTheProfile() {
        val host = openTabHost()
        tap(host.get().getString(R.string.mobile_core_profile_text_price_alerts))
        screenNode { it.tag == "empty_screen_button" }
        // Tapping "Profile" while its tab is already selected must bring back the profile's root
        // screen.
        tap("Profile")

        screenNode { it.tag == "profile_screen" }
    }

    @Test
    fun aPickerOverTheTabStaysWithItThroughATabSwitchAndPicks() {
        val host = openTabHost()
        // showPicker puts the nationality picker over the host. Seeing "Czechia" shows that its
        // list has loaded.
        host.get().showPicker(getKoin().get<NationalityPickerNavContracts>().createNationalityPicker("nationality", showPhoneCode = false))
        screenNode { "Czechia" in it.texts() }
        // The tab host saves the tab's back stack, the picker's entry with it, and brings it back.
        tap("Search")
        tap("Profile")

        tap("Czechia")
        // Picking a nationality closes the picker, so no fragment with that tag is left in the
        // host's fragment manager.
        idleUntil { host.get().supportFragmentManager.findFragmentByTag("NationalityPickerFragment") == null }
    }

    @Test
    fun backClosesAPickerOverAProfileScreenAndLeavesTheScreen() {
        val host = openTabHost()
        tap(host.get().getString(R.string.mobile_core_profile_text_price_alerts))
        screenNode { it.tag == "empty_screen_button" }
        host.get().showPicker(getKoin().get<NationalityPickerNavContracts>().createNationalityPicker("nationality", showPhoneCode = false))
        screenNode { "Czechia" in it.texts() }

        // With the picker over price alerts, one back closes only the picker and leaves price
        // alerts showing.
        host.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { host.get().supportFragmentManager.findFragmentByTag("NationalityPickerFragment") == null }
        screenNode { it.tag == "empty_screen_button" }
    }

    @Test
    fun editDetailsOpensTheFormWithTheOwnersNames() {
        server.signInStoredAccount("u-eda", "eda@example.com", "eda-token")
        server.data.users["eda@example.com"]!!.apply { firstName = "Eda"; lastName = "Marsh" }
        val activity = openProfile()
        tap(activity.getString(R.string.mobile_core_profile_text_personal_details))
        tap("Edit details")

        // EditableText matches the contents of a text field, not a label showing the same words.
        screenNode { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Eda" }
        screenNode { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Marsh" }
    }

    // The tab host, opened on the profile tab.
    private fun openTabHost(): ActivityController<AppCompatActivity> {
        // The intent targets PROFILE. Its component's class is loaded by name and built as an
        // activity with that intent.
        val intent = getKoin().get<ITabNavigationContracts>().createTabNavigationScreen(TabNavigationArguments(TargetScreen.PROFILE))
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
    }

    // The profile's graph as its tab hosts it.
    private fun openProfile(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setContent { AppTheme { ProfileNavHost() } } }

    /**
     * Matches only a node whose texts include exactly this string, not a node whose text merely
     * contains it.
     */
    private fun tap(text: String) = screenNode { text in it.texts() }.click()
}
