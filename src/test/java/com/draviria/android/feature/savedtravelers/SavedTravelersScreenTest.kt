/*
 * Tests the saved travellers feature in two ways. One way uses view models taken from Koin:
 * TravelersListViewModel and TravelerEditViewModel are driven by their actions and navigation
 * events, as a screen would drive them. The other way hosts the graph from
 * ISavedTravelerNavContracts through openTravelers and taps tagged semantics nodes through
 * screenNode. Travellers and user names are seeded into server.data before or right after the
 * account is signed in. Results are checked through the fragment manager's fragments, the texts on
 * screen and the records on the server.
 */
package com.draviria.android.feature.savedtravelers

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.composable
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.click
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.savedtravelers.api.ISavedTravelerNavContracts
import com.draviria.android.feature.savedtravelers.api.navigation.SavedTravelersRootDestination
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.screenNodes
import com.draviria.android.feature.tag
import com.draviria.android.feature.texts
import com.draviria.android.feature.tree
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.rememberNavController
import com.draviria.navigationcompose.typed.navigate
import org.robolectric.Robolectric
import server.DataSet
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerEmitter
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel.EditTravelerNavigationAction.ShowNationalityPicker
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel.EditTravelerScreenAction
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelersListViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.locale.Nationality
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import android.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.content.DialogInterface
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase.ComponentsSet
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.savedtravelers.ui.activity.CoTravelerActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import com.draviria.android.feature.WithStandInServer

/**
 * The saved travellers screens as App's Koin graph builds them: the list opens the form, the form
 * is filled in (the nationality through its picker) and saved, and the list shows the traveller.
 */
@RunWith(RobolectricTestRunner::class)
class SavedTravelersScreenTest : WithStandInServer() {

    @Test
    fun aTravellerFilledInOnTheFormIsSavedToTheAccountAndListed() {
        server.signInStoredAccount("u-lea", "lea@example.com", "lea-token")
        // The list's view model is built by Koin with the profile as its source.
        val list = getKoin().get<TravelersListViewModel> { parametersOf(Source.PROFILE) }
        // The list is kept while a screen shows it.
        val screen = MainScope().launch { list.travelers.collect {} }

        list.onAddTravelerClick()
        // Waits at most five seconds for the first navigation event after the add click.
        val open = runBlocking { withTimeout(5_000) { list.navigationAction.first() } }
        val arguments = (open as TravelersListViewModel.NavigationAction.ShowEditTraveler).arguments
        // The navigation arguments go into a SavedStateHandle, which is how the editor receives
        // them when it is opened as a destination.
        val form = getKoin().get<TravelerEditViewModel> { parametersOf(SavedStateHandle(arguments.createArgumentsMap())) }
        val shown = mutableListOf<BaseNavigationAction>()
        // observeForever records every navigation action of the LiveData without a lifecycle
        // owner, so none is dropped while nothing is resumed.
        form.navigationAction.observeForever { shown += it }

        form.onAction(EditTravelerScreenAction.NameChangeAction("Lea"))
        form.onAction(EditTravelerScreenAction.SurnameChangeAction("Horak"))
        form.onAction(EditTravelerScreenAction.GenderClickAction(Gender.FEMALE))
        // The month is counted from 0: (1985, 6, 20) is stored as "1985-07-20", as checked below.
        form.onBirthdateSet(1985, 6, 20)
        form.onAction(EditTravelerScreenAction.NationalityClickAction)
        idleUntil { shown.any { it is ShowNationalityPicker } }
        val picker = shown.filterIsInstance<ShowNationalityPicker>().single()
        // The pick is emitted under the pickerId the form asked for; the form only updates its
        // nationality once a pick carries that id.
        getKoin().get<NationalityPickerEmitter>().emit(picker.pickerId, Nationality("at", "Austria", "+43"))
        idleUntil { form.nationalityState.value.formField == "at" }

        form.onSave()
        // The list refreshes on its own after the save and shows the new traveller by full name.
        idleUntil { list.travelers.value.map { it.name } == listOf("Lea Horak") }
        val kept = server.data.travelers["lea@example.com"]!!.single()
        assertEquals(listOf("Lea", "Horak", "1985-07-20", "FEMALE", "at"), listOf(kept.first, kept.last, kept.birthdate, kept.gender, kept.nationality))
        assertEquals(kept.id, list.travelers.value.single().id)
        // Stops collecting the list, so the coroutine does not outlive the test.
        screen.cancel()
    }

    @Test
    fun withInvitationOnATravellerAddedByHandIsSavedAndListed() {
        server.signInStoredAccount("u-ivo", "ivo@example.com", "ivo-token")
        // Waiting for remote config lets the invitation flag take effect before the screens read
        // it.
        runBlocking { getKoin().get<RemoteConfig>().awaitInitialization() } // co-traveller invitation on
        val activity = openTravelers()
        // With invitations on, the add button opens a choice, and manual entry is the path that
        // leads to the form.
        screenNode { it.tag == "add_traveler_button" }.click()
        screenNode { it.tag == "add_details_manually_button" }.click()
        // Only the editor fragment is shown at this point.
        idleUntil { activity.supportFragmentManager.fragments.map { it.javaClass.simpleName } == listOf("TravelerEditFragment") }

        // The editor's view model is taken from the fragment's ViewModelStore, so the form is
        // filled in without typing into fields.
        val form = ViewModelProvider(activity.supportFragmentManager.fragments.single())[TravelerEditViewModel::class.java]
        form.onAction(EditTravelerScreenAction.NameChangeAction("Ivo"))
        form.onAction(EditTravelerScreenAction.SurnameChangeAction("Kral"))
        form.onAction(EditTravelerScreenAction.GenderClickAction(Gender.MALE))
        form.onBirthdateSet(1980, 1, 2)
        getKoin().get<NationalityPickerEmitter>().emit("nationality", Nationality("cz", "Czechia", "+420")) // the editor's picker id
        idleUntil { form.nationalityState.value.formField == "cz" }
        screenNode { it.tag == "save_traveler_button" }.click()
        // The editor closes after the save, leaving no fragments, and the list on screen gains
        // "Ivo Kral".
        idleUntil { activity.supportFragmentManager.fragments.isEmpty() && screenNodes().any { "Ivo Kral" in it.texts() } }
    }

    @Test
    fun theEditorsNationalityPickerClosesOnAPickAndTheEditorOnSave() {
        // The server holds one traveller with nationality "at", so the "cz" checked at the end can
        // only come from the pick.
        server.data.travelers["ema@example.com"] = mutableListOf(DataSet.Traveler("t-ema", "Ema", "Novak", "1992-03-03", "FEMALE", "at", null, null, null, null, null, null))
        server.signInStoredAccount("u-ema", "ema@example.com", "ema-token")
        val activity = openTravelers()
        screenNode { "Ema Novak" in it.texts() }.click()
        screenNode { it.tag == "edit_traveler_nationality_picker" }.click()
        screenNode { "Czechia" in it.texts() }.click()
        // The pick closes the nationality picker and leaves the editor as the only fragment.
        idleUntil { activity.supportFragmentManager.fragments.map { it.javaClass.simpleName } == listOf("TravelerEditFragment") }

        screenNode { it.tag == "save_traveler_button" }.click()
        idleUntil { activity.supportFragmentManager.fragments.isEmpty() && screenNodes().any { "Ema Novak" in it.texts() } }
        assertEquals("cz", server.data.travelers["ema@example.com"]!!.single().nationality)
    }

    @Test
    fun theOwnersFormOffersNoRemoveAndACoTravellersRemoveDeletesIt() {
        // This record carries a userId of its own, unlike the account owner's.
        server.data.travelers["oto@example.com"] = mutableListOf(DataSet.Traveler("t-eva", "Eva", "Dvorak", "1990-04-04", "FEMALE", "cz", null, null, null, null, null, null, userId = "u-eva"))
        server.signInStoredAccount("u-oto", "oto@example.com", "oto-token")
        // The owner's names are set after sign-in so that the owner's row reads "Oto Beran".
        server.data.users["oto@example.com"]!!.apply { firstName = "Oto"; lastName = "Beran" }
        val activity = openTravelers()
        screenNode { "Oto Beran" in it.texts() }.click()
        screenNode { it.tag == "edit_traveler_phone_number_picker" } // the owner's form, loaded
        // The owner's form is loaded by the time of this check, so the absence of the remove
        // button is not just a screen still loading.
        assertTrue(screenNodes().none { it.tag == "remove_traveler_button" })

        // Back leaves the owner's form for the list.
        activity.onBackPressedDispatcher.onBackPressed()
        screenNode { "Eva Dvorak" in it.texts() }.click()
        // The delete control is found by a content description containing "Delete", not by a tag.
        screenNode { "Delete" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.click()
        idleUntil { ShadowAlertDialog.getLatestDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the confirmation the editor closes and Eva's row is gone from the list.
        idleUntil { activity.supportFragmentManager.fragments.isEmpty() && screenNodes().none { "Eva Dvorak" in it.texts() } }
        // The owner's list on the server is left empty.
        assertEquals(0, server.data.travelers["oto@example.com"]!!.size)
    }

    @Test
    fun aLinkedCoTravellersDetailShowsTheBannerInItsAlert() {
        server.data.travelers["ida@example.com"] = mutableListOf(DataSet.Traveler("t-jan", "Jan", "Mach", "1991-05-05", "MALE", "cz", null, null, null, null, null, null, userId = "u-jan"))
        server.signInStoredAccount("u-ida", "ida@example.com", "ida-token")
        val activity = openTravelers()
        screenNode { "Jan Mach" in it.texts() }.click()

        // Every text in the banner's subtree is collected.
        val alert = screenNode { it.tag == "co_traveler_banner" }.tree().flatMap { it.texts() }
        // The banner shows exactly one text: the co-traveller banner string from the resources.
        assertEquals(listOf(activity.getString(R.string.mobile_saved_traveler_co_traveler_detail_label_banner)), alert)
    }

    @Test
    fun thePhoneNumberTakesTheContactRowBesideItsCode() {
        server.signInStoredAccount("u-pia", "pia@example.com", "pia-token")
        // Naming the owner lets the test open the owner's form by "Pia Sova".
        server.data.users["pia@example.com"]!!.apply { firstName = "Pia"; lastName = "Sova" }
        openTravelers()
        screenNode { "Pia Sova" in it.texts() }.click()

        val number = screenNode { it.tag == "edit_traveler_phone_number_picker" }.size.width
        // The number field must be more than twice as wide as the code picker in the same row; for
        // a code picker 100 px wide, the number needs more than 200 px.
        assertTrue(number > 2 * screenNode { it.tag == "edit_traveler_phone_code_picker" }.size.width)
    }

    @Test
    fun anInviteLinkOpensTheInvitationInTheApp() {
        server.signInStoredAccount("u-uma", "uma@example.com", "uma-token")
        runBlocking { getKoin().get<RemoteConfig>().awaitInitialization() } // co-traveller invitation on
        // !! fails the test if no invite link is produced.
        val link = runBlocking { getKoin().get<ITravelerFacade>().prepareInviteTravelerUrl(null) }!!

        // The link is parsed as an HttpUrl with the default component order, and the result is
        // null if nothing matches it.
        val navigable = getKoin().get<IParseDeeplinkUseCase>()(link.toHttpUrl(), ComponentsSet.DefaultOrder)
        // The link must resolve to CoTravelerActivity; a null result fails the comparison.
        assertEquals(CoTravelerActivity::class.java, navigable?.activityClass)
    }

    // The saved travellers as the profile opens them: over the profile's own screen.
    private fun openTravelers(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply {
        setContent {
            AppTheme {
                val navController = rememberNavController()
                // An empty "profile" start destination puts the saved travellers root on top of it
                // in the back stack.
                NavHost(navController, "profile") {
                    composable("profile") {}
                    getKoin().get<ISavedTravelerNavContracts>().navigationGraph(this, navController)
                }
                // Runs once after the first composition and navigates with the profile as the
                // source.
                LaunchedEffect(Unit) { navController.navigate(SavedTravelersRootDestination(Source.PROFILE)) }
            }
        }
    }
}
