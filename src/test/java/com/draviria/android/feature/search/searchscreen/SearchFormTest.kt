/*
 * Mounts the native search screen fragment that the Koin nav contract builds and drives its
 * Compose travel and cars forms, plus two cars checks that need no screen. Setup registers stubs
 * for the rooms form and for third-party navigation, then prepares the app instance. The stubbed
 * car-rental factory only records the requested CarParams in rental. Screen tests go through show,
 * node and waitUntil. show attaches the fragment, node searches the semantics trees of the
 * activity window and the latest dialog, and waitUntil runs the main looper and forces a
 * fixed-size layout between checks. Started intents and the recorded rental are then read back to
 * check what each form launched.
 */
package com.draviria.android.feature.search.searchscreen

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.ancillaries.thirdparty.api.IThirdPartyNavContracts
import com.draviria.android.feature.ancillaries.thirdparty.api.cars.CarParams
import com.draviria.android.feature.search.cars.api.CarsFormLocationParams
import com.draviria.android.feature.search.cars.api.CarsSearchParams
import com.draviria.android.feature.search.cars.api.ICarsParamsRepository
import com.draviria.android.feature.search.cars.api.ICarsSimplePlaceRepository
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.search.rooms.api.IRoomsFormNavContracts
import com.draviria.android.feature.search.rooms.api.IRoomsFormUiContracts
import com.draviria.android.feature.search.rooms.api.IRoomsPreferences
import com.draviria.android.feature.search.rooms.api.IRoomsSimplePlaceRepository
import com.draviria.android.feature.search.rooms.api.RoomsSearchParams
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import com.draviria.android.feature.search.searchscreen.api.ISearchNativeScreenNavContracts
import com.draviria.android.feature.search.searchscreen.api.SearchMode
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.ui.view.extension.getArguments
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.texts
import com.draviria.android.feature.composeNodes

/** The native search screen as App's graph builds it: its travel form searches, its cars form opens the rental. */
@RunWith(RobolectricTestRunner::class)
class SearchFormTest : WithStandInServer() {

    /** The car rental the cars form asked the partner's page for. */
    private var rental: CarParams? = null

    @Before
    fun setUp() {
        // Stand-ins for the rooms form and the partner's pages (the car rental asked for is kept in rental).
        loadKoinModules(
            module {
                // The rooms form: its tab (not shown here) and the params a search prefills.
                single<IRoomsFormNavContracts> {
                    object : IRoomsFormNavContracts {
                        /**
                         * The rooms tab adds no destinations to the nav graph.
                         */
                        override fun NavGraphBuilder.navigationGraph(navController: NavController) = Unit
                    }
                }
                single<IRoomsFormUiContracts> {
                    object : IRoomsFormUiContracts {
                        /**
                         * The rooms widget composes nothing.
                         */
                        @Composable
                        override fun RoomsFormWidget(navController: NavController) = Unit
                    }
                }
                // Rooms params live only in memory here and start as null.
                single<IRoomsPreferences> { object : IRoomsPreferences { override var roomsParams: RoomsSearchParams? = null } }
                single<IRoomsSimplePlaceRepository> {
                    object : IRoomsSimplePlaceRepository {
                        /**
                         * Both lookups come back empty.
                         */
                        override suspend fun getPlaces(placeName: String) = emptyList<SimplePlace>()
                        override suspend fun getPlace(placeName: String): SimplePlace? = null
                    }
                }
                single<IThirdPartyNavContracts> {
                    object : IThirdPartyNavContracts {
                        /**
                         * Returns a placeholder intent with the action "car_rental" and records
                         * the params. The other arguments are ignored, so tests check only what
                         * the cars form asked for.
                         */
                        override fun createCarRental(carParams: CarParams, adplat: String, campaignId: Int?, source: Source) =
                            android.content.Intent("car_rental").also { rental = carParams }
                    }
                }
            },
        )
        // Blocks until the app instance is prepared, so setup finishes before any test body runs.
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
    }

    @Test
    fun theTravelFormsSearchOpensTheResultsOfItsTrip() {
        val prague = Place("City:prague_cz", "prague_cz", "Prague", PlaceType.CITY)
        val london = Place("City:london_gb", "london_gb", "London", PlaceType.CITY)
        // A one-way trip from Prague to London with a single departure date, passed to the screen
        // as its arguments.
        val trip = TravelParams(
            travelType = TravelType.ONE_WAY,
            sectors = listOf(TravelParamsSector(Departure.Places(listOf(prague)), Destination.Places(listOf(london)), TravelStatus(DateRange(LocalDate(2027, 1, 12))))),
        )
        val activity = show(ISearchNativeScreenNavContracts.Arguments(travelParams = trip))

        // Waits until the prefilled destination is shown before pressing search.
        node(activity) { "London" in it.texts() }
        node(activity) { it.config.getOrNull(SemanticsProperties.TestTag) == "SearchButton" }.click()

        var started: android.content.Intent? = null
        // nextStartedActivity hands out each started intent only once, so the captured value is
        // kept in started.
        waitUntil(activity) { started = shadowOf(activity).nextStartedActivity; started != null }
        // The results open through tab navigation, whose arguments travel in the intent's extras.
        val results = started!!.extras!!.getArguments<TabNavigationArguments>()!!
        assertEquals(TargetScreen.SEARCH, results.targetScreen)
        // The cast fails the test unless the target arguments are the search screen's.
        val searched = (results.targetScreenArguments as ISearchScreenNavContracts.Arguments).travelParams!!
        assertEquals(TravelType.ONE_WAY, searched.travelType)
        // Compares the departure and destination places of the only sector as one pair.
        assertEquals(listOf(prague) to listOf(london), searched.sectors.single().let { it.departure.allPlaces to it.destination.allPlaces })
    }

    @Test
    fun theCarsFormSearchesOnlyWithBothPlacesAndOpensTheRentalOfItsParams() {
        // Pick-up is set 3 days ahead at 10:00, so it lies in the future.
        val ostrava = CarsFormLocationParams(locationId = 11, city = "Ostrava", name = "Ostrava Airport")
        val pickUp = LocalDateTime.now().plusDays(3).withTime(10, 0, 0, 0)
        val repository = getKoin().get<ICarsParamsRepository>()
        // The drop-off is a default location, which is what makes the first search ask for input.
        runBlocking { repository.update { CarsSearchParams(ostrava, pickUp, CarsFormLocationParams(isDefault = true), pickUp.plusDays(2), driverAge = 40, isDefaultAge = false) } }
        val activity = show(ISearchNativeScreenNavContracts.Arguments(searchMode = SearchMode.CARS))

        node(activity) { "Ostrava Airport" in it.texts() }
        // More than one node may carry the search_button tag; the ancestor tag limits the match to
        // the cars form.
        node(activity) { it.config.getOrNull(SemanticsProperties.TestTag) == "search_button" && "cars_form_screen" in it.ancestorTags() }.click()
        // No drop-off place: the form asks for it instead of searching.
        node(activity) { "Alert missing input" in it.texts() }
        // No rental was requested while the drop-off was missing.
        assertEquals(null, rental)

        runBlocking { repository.update { it.copy(dropOffLocationParams = ostrava) } }
        // A new screen is shown after the drop-off is stored, and the second click goes to that
        // screen.
        val again = show(ISearchNativeScreenNavContracts.Arguments(searchMode = SearchMode.CARS))
        node(again) { it.config.getOrNull(SemanticsProperties.TestTag) == "search_button" && "cars_form_screen" in it.ancestorTags() }.click()
        waitUntil(again) { rental != null }
        // Both ends name the same airport because the drop-off was set to the pick-up location.
        assertEquals(listOf("Ostrava Airport", "Ostrava Airport"), listOf(rental!!.pickUpLocationParams.name, rental!!.dropOffLocationParams.name))
        // The pick-up time and the driver age of 40 pass through unchanged.
        assertEquals(pickUp to 40, rental!!.pickUpTime to rental!!.driverAge)
    }

    @Test
    fun theCarsFormsDefaultPickUpIsNotInThePastDaysLaterInTheSameProcess() {
        // First call made before the clock moves. The test checks that a later call in the same
        // process still gives a pick-up that is not before the shifted now.
        CarsSearchParams.createDefaultSearchParams()
        // Moves Joda's clock 3 days forward.
        DateTimeUtils.setCurrentMillisOffset(Duration.ofDays(3).toMillis())
        try {
            val now = LocalDateTime.now()
            assertEquals(false, CarsSearchParams.createDefaultSearchParams().pickUpTime.isBefore(now))
        } finally {
            // Restores the system clock even when the assertion fails, so other tests see real
            // time.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun theCarsCityPickerFindsTheRentalCitiesAndAirportsOfTheName() {
        // blockingGet blocks until the lookup has produced its result.
        val places = getKoin().get<ICarsSimplePlaceRepository>().getPlaces("Prague").blockingGet()
        // The city comes before its airport, with place types "C" and "A".
        assertEquals(listOf("Prague" to "C", "Prague Václav Havel Airport" to "A"), places.map { it.name to it.placeType })
    }

    /** The native search screen, as its nav contract makes it, in an activity of its own. */
    private fun show(arguments: ISearchNativeScreenNavContracts.Arguments): AppCompatActivity {
        // Each call builds a new activity, so a screen shown again starts from nothing.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = getKoin().get<ISearchNativeScreenNavContracts>().createSearchScreen(arguments)
        // The container needs an id because the fragment transaction targets it by id.
        val container = FragmentContainerView(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        // commitNow attaches the fragment synchronously, so its views exist when show returns.
        activity.supportFragmentManager.beginTransaction().add(container.id, screen).commitNow()
        return activity
    }

    private fun node(activity: AppCompatActivity, matching: (SemanticsNode) -> Boolean): SemanticsNode {
        // Set inside the condition; it is non-null once waitUntil returns, because waitUntil
        // throws otherwise.
        var found: SemanticsNode? = null
        waitUntil(activity) {
            // Dialogs (the form's alerts) have windows of their own.
            val roots = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView)
            // Takes the first match across both roots, with the activity window searched first.
            found = roots.flatMap { composeNodes(it) }.firstOrNull(matching)
            found != null
        }
        return found!!
    }

    /** Runs the main looper and lays the screen out on a phone-sized window (the pager composes its page as it measures) until [condition]. */
    private fun waitUntil(activity: AppCompatActivity, condition: () -> Boolean) {
        val root = activity.window.decorView
        // Up to 200 rounds, each advancing the looper 50 ms (10 s of looper time in all) plus 20
        // ms of real sleep, before failing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Measures and lays out each round, so content that is composed during measuring
            // exists before the condition is checked.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            // Checked after layout, so the condition sees the nodes that layout produced.
            if (condition()) return
            // A short real-time pause between rounds, for work that does not run on the main
            // looper.
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun SemanticsNode.click() {
        // Walks up from this node to the nearest node, itself included, that has a click action
        // and invokes it. first throws if no such node exists.
        generateSequence(this) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Test tags from this node up to the root, nearest first, skipping untagged nodes.
     */
    private fun SemanticsNode.ancestorTags(): List<String> =
        generateSequence(this) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.toList()
}
