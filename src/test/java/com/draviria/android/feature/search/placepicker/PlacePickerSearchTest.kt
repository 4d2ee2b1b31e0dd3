/*
 * Drives the place picker against the server answers provided by the WithStandInServer base class,
 * using the app's Koin graph with a few definitions loaded over it. Every test first calls
 * engine(), which loads those definitions, prepares the app instance and returns the place search
 * engine. The tests then cover search results, the recent-places store, suggestions, the picker
 * view model's results, and the full picker fragment under Compose. View model results are read
 * from its navigationAction flow, and UI steps pump the main looper and draw the screen until the
 * expected node or result appears. Definitions a test loads later replace the ones in place for
 * anything Koin resolves after that point.
 */
package com.draviria.android.feature.search.placepicker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.placepicker.api.PlacePickerResult
import com.draviria.android.feature.search.placepicker.impl.ui.IPlacePickerVisual
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerViewModel
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerViewModel.NavigationAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertFalse
import org.koin.core.parameter.parametersOf
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.search.base.domain.EitherResult
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.domain.RecentPlacesEngine
import com.draviria.android.feature.search.placepicker.impl.domain.model.CityParent
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.model.StationDetail
import com.draviria.android.feature.search.placepicker.impl.domain.model.StationParent
import com.draviria.android.feature.search.placepicker.impl.network.IPlaceSearchEngine
import com.draviria.android.feature.search.placepicker.impl.network.IPlaceSuggestionEngine
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerSource
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerSuggestion
import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.places.api.domain.model.Place as CorePlace
import kotlinx.coroutines.flow.MutableStateFlow
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.units.preference.IUnitsPreferenceRepository
import androidx.fragment.app.FragmentContainerView
import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.draviria.android.shared.serialization.moshi.adapter.RetrographRequestAdapter
import com.draviria.android.shared.serialization.moshi.adapter.RetrographResponseAdapter
import com.draviria.mobile.retrograph.model.Response
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.texts
import com.draviria.android.feature.composeNodes

/** The place picker's search as App's graph builds it: the places query against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlacePickerSearchTest : WithStandInServer() {

    /**
     * Must run before anything is fetched from Koin in a test, because it loads the replacement
     * definitions and prepares the app instance that requests depend on.
     */
    private fun engine(): IPlaceSearchEngine {
        // The locale (a stand-in) and the location provider, loaded over sharedBaseModule's; the
        // Moshi is the retrograph part of the app's.
        loadKoinModules(
            module {
                // Built by moshi() below, with the adapters for request and Response types.
                single { moshi() }
                single<ILocaleProvider> { LocaleProviderDouble }
                // Built from Koin's own dependencies plus a PlayServicesChecker, because the
                // suggestions ask for nearby places.
                single { LocationProvider(get(), get(), PlayServicesChecker(get())) }
                // Metric units (the distances in the rows).
                single<IUnitsPreferenceRepository> {
                    // Always reports metric units; setting units does nothing.
                    object : IUnitsPreferenceRepository {
                        override fun isUsingMetricSystem() = MutableStateFlow(true)
                        override fun setUsingMetricSystem(isMetric: Boolean) = Unit
                    }
                }
            },
        )
        // In App's order: the app instance first (every request carries its visitor id).
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
        // The return type makes Koin resolve the IPlaceSearchEngine binding.
        return getKoin().get()
    }

    @Test
    fun searchFindsThePlacesOfTheIncludedTypesLessTheExcludedOnes() = runBlocking {
        val engine = engine()

        // With city and airport types included, the city comes first and its airports follow.
        val all = engine.search("London", listOf(PlaceType.CITY, PlaceType.AIRPORT), emptyList()).get()
        assertEquals(listOf("london_gb", "LHR", "STN"), all.map { it.id })
        val city = all.first()
        assertEquals(PlaceType.CITY, city.type)
        // The city has an empty subdivision name and only the country filled.
        assertEquals(CityParent(subdivisionName = "", countryName = "United Kingdom"), city.parent)
        val heathrow = all[1]
        assertEquals(PlaceType.AIRPORT, heathrow.type)
        assertEquals("LHR", (heathrow.detail as StationDetail).code)
        // A station's parent carries the city's legacy id, full id, name and country.
        assertEquals(StationParent("london_gb", "City:london_gb", "London", "United Kingdom"), heathrow.parent)

        // A picked station goes to the search with the city it lies in.
        val picked: Place = heathrow.asPlace()
        // asPlace() gives the station a full id and keeps the airport code as the legacy id.
        assertEquals("Station:airport:LHR", picked.id)
        assertEquals("LHR", picked.legacyId)
        // The station's parent is turned into the Place's city.
        assertEquals(Place.City("City:london_gb", "london_gb", "London"), picked.city)

        // Only airports, and not the one already picked.
        val airports = engine.search("London", listOf(PlaceType.AIRPORT), listOf(picked)).get()
        assertEquals(listOf("STN"), airports.map { it.id })
        assertTrue(airports.all { it.type == PlaceType.AIRPORT })

        // An unknown query succeeds with an empty list rather than a failure, even with no types
        // included.
        val none: List<PlacePicker> = engine.search("Atlantis", emptyList(), emptyList()).get()
        assertTrue(none.isEmpty())
    }

    @Test
    fun recentPlacesKeepTheLastTwoPickedWithoutTheirDistance() = runBlocking {
        val found = engine().search("London", listOf(PlaceType.CITY, PlaceType.AIRPORT), emptyList()).get()
        // Destructuring needs at least three results: the city and two airports, in search order.
        val (london, heathrow, stansted) = found
        val recent = getKoin().get<RecentPlacesEngine>()
        // Same airport, but with a distance of 1200 set, to show that the store drops it.
        val far = heathrow.copy(detail = (heathrow.detail as StationDetail).copy(distance = 1200))

        // Stored in pick order, so far (Heathrow) is the last picked.
        recent.store(IPlacePickerNavContracts.Mode.TO, listOf(london, far))
        // The last picked comes first, stored without its distance.
        assertEquals(listOf(heathrow, london), recent.getToPlaces())

        // AT shares the TO list; a place picked again moves up and the list keeps two.
        recent.store(IPlacePickerNavContracts.Mode.AT, listOf(stansted, heathrow))
        assertEquals(listOf(heathrow, stansted), recent.getToPlaces())
        // Destinations do not fill the departure list.
        assertTrue(recent.getFromPlaces().isEmpty())
    }

    @Test
    fun suggestionsFillTheListsTheirOriginCallsFor() = runBlocking {
        val engine = engine()
        // The account's home locations, loaded over App's: Vienna here.
        val vienna = CorePlace.City("City:vienna_at", "vienna_at", "Vienna", null, null)
        // Loaded after engine(), so the suggestion engine resolved below is built with this home
        // location source.
        loadKoinModules(
            module {
                single<IHomeLocationEngine> {
                    object : IHomeLocationEngine {
                        /**
                         * Always holds just Vienna; setting home locations does nothing.
                         */
                        override val homeLocations = MutableStateFlow(listOf<CorePlace>(vienna))

                        override suspend fun setHomeLocations(places: List<CorePlace>, source: Source) = Unit
                    }
                }
            },
        )
        // Fetched only after the override above, so it sees Vienna.
        val suggestions = getKoin().get<IPlaceSuggestionEngine>()
        val prague = engine.search("Prague", listOf(PlaceType.CITY), emptyList()).get().single()
        // Puts Prague in the destination list, so it shows up as a recent place.
        getKoin().get<RecentPlacesEngine>().store(IPlacePickerNavContracts.Mode.TO, listOf(prague))

        // To: top destinations (cities only) and the recent destinations, nothing nearby.
        val to = suggestions.suggest(IPlacePickerNavContracts.Mode.TO, prague.asPlace(), emptyList(), emptyList()).get()
        assertEquals(PlacePickerSuggestion.Origin.EmptySearchTo, to.origin)
        assertTrue(to.topDestinations.isNotEmpty() && to.topDestinations.all { it.type == PlaceType.CITY })
        assertEquals(listOf(prague), to.recentPlaces)
        // Home locations carry their source, so the list can tell them from other suggestions.
        assertEquals(listOf("vienna_at" to PlacePickerSource.HOME_LOCATION), to.homeLocations.map { it.id to it.source })
        assertTrue(to.nearbyPlaces.isEmpty())

        // From: nearby places of the included types, no recent departures yet.
        val from = suggestions.suggest(IPlacePickerNavContracts.Mode.FROM, null, listOf(PlaceType.AIRPORT), emptyList()).get()
        assertEquals(PlacePickerSuggestion.Origin.EmptySearchFrom, from.origin)
        assertTrue(from.nearbyPlaces.isNotEmpty() && from.nearbyPlaces.all { it.type == PlaceType.AIRPORT })
        assertTrue(from.topDestinations.isEmpty() && from.recentPlaces.isEmpty())

        // Alternatives to a picked place: only the places around it, named after it.
        val alternatives = suggestions.suggest(prague, emptyList(), listOf(prague.asPlace())).get()
        // This origin carries the picked place's name.
        assertEquals(PlacePickerSuggestion.Origin.Alternatives("Prague"), alternatives.origin)
        assertTrue(alternatives.homeLocations.isEmpty() && alternatives.recentPlaces.isEmpty())
        // The picked place itself is not among its alternatives.
        assertTrue(alternatives.nearbyPlaces.none { it.id == prague.id })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickerScreenShowsTheServersPlacesAsTheUserTypesAndHandsThePickedOneBack() {
        engine()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val contracts = getKoin().get<IPlacePickerNavContracts>()
        var result: PlacePickerResult? = null
        // Registered before the picker is added, under the request key for the SEARCH source, so
        // the result sent when Choose is clicked is caught.
        activity.supportFragmentManager.setFragmentResultListener(contracts.getRequestKey(Source.SEARCH), activity) { _, bundle ->
            result = bundle.getSerializable("place_picker_result") as PlacePickerResult
        }
        // A return-trip destination picker with default types and nothing selected or excluded.
        val picker = contracts.createPlacePicker(
            IPlacePickerNavContracts.Arguments(
                type = IPlacePickerNavContracts.Type.RETURN,
                mode = IPlacePickerNavContracts.Mode.TO,
                supportedTypes = IPlacePickerNavContracts.SupportedTypes.DEFAULT,
                selectedPlaces = emptyList(),
                excludedPlaces = emptyList(),
                departurePlace = null,
                source = Source.SEARCH,
            ),
        )
        // A generated id gives the fragment a container it can be added to; commitNow adds the
        // picker before the queries below.
        val container = FragmentContainerView(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction().add(container.id, picker).commitNow()

        // Types "London" through the query field's SetText action rather than key events.
        node(activity) { it.config.getOrNull(SemanticsProperties.TestTag) == "QueryTag" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("London"))
        // Clicks the London city row by its text; click() walks up to the clickable row.
        node(activity) { "London, United Kingdom" in it.texts() }.click()
        // Confirms the selection with the Choose button.
        node(activity) { "Choose" in it.texts() }.click()
        // Keeps pumping the looper and drawing until the listener has stored a result.
        waitUntil(activity) { result != null }

        val full = result as PlacePickerResult.Full
        assertEquals(IPlacePickerNavContracts.Mode.TO, full.mode)
        val places = (full.selection as PlacePickerResult.Selection.Places).places
        // Only the London city is handed back, with its full id and name.
        assertEquals(listOf("City:london_gb" to "London"), places.map { it.id to it.name })
    }

    @Test
    fun choosingAndAnywhereAnswerAsThePickerTypeAllows() {
        engine()
        // A home location picker may be confirmed empty, and answers with place ids only.
        val home = viewModel(IPlacePickerNavContracts.Type.HOME_LOCATION)
        // Choose with nothing picked, then Anywhere: together they yield exactly one result, an
        // Ids result with no ids.
        home.choose()
        home.onAnywhereClick()
        assertEquals(listOf(PlacePickerResult.Ids(emptyList())), results(home))

        // A search picker sends nothing while empty; Anywhere closes it with that selection.
        val search = viewModel(IPlacePickerNavContracts.Type.RETURN)
        // A search picker with no selection sends no result on Choose.
        search.choose()
        assertTrue(results(search).isEmpty())
        search.onAnywhereClick()
        // Anywhere closes with a Full result whose selection is Anywhere and which keeps the
        // picker's type.
        val anywhere = results(search).single() as PlacePickerResult.Full
        assertEquals(PlacePickerResult.Selection.Anywhere, anywhere.selection)
        assertEquals(IPlacePickerNavContracts.Type.RETURN, anywhere.type)
    }

    @Test
    fun backspaceOnAnEmptyQueryMarksTheLastPlaceThenRemovesIt() {
        engine()
        val prague = Place("City:prague_cz", "prague_cz", "Prague", PlaceType.CITY)
        val vienna = Place("City:vienna_at", "vienna_at", "Vienna", PlaceType.CITY)
        // A multi-city picker that starts with Prague and Vienna selected.
        val picker = viewModel(IPlacePickerNavContracts.Type.MULTI_CITY, listOf(prague, vienna))

        // The first press with an empty query is handled, returning true, and only marks Vienna,
        // the last place.
        assertTrue(picker.onBackspaceKeyPressed())
        assertEquals(listOf("prague_cz" to false, "vienna_at" to true), picker.visualFlow.value.selectedPlaces.map { it.id to it.isChecked })
        // A second press removes the marked place.
        assertTrue(picker.onBackspaceKeyPressed())
        assertEquals(listOf("prague_cz"), picker.visualFlow.value.selectedPlaces.map { it.id })

        // With text in the query the key deletes a character instead.
        picker.onQueryChange("Pa")
        // With text in the query the press is not handled, returning false, so the field deletes a
        // character and the selection stays.
        assertFalse(picker.onBackspaceKeyPressed())
        assertEquals(listOf("prague_cz"), picker.visualFlow.value.selectedPlaces.map { it.id })
        picker.choose()
        // Only Full results are kept, and there must be exactly one.
        val chosen = results(picker).filterIsInstance<PlacePickerResult.Full>().single()
        assertEquals(listOf(prague), (chosen.selection as PlacePickerResult.Selection.Places).places)
    }

    @Test
    fun aFailedSuggestionRequestEndsInTheEmptyListNotTheLoadingRow() {
        engine()
        // The suggestions can't be had (the request fails, as with no network).
        loadKoinModules(
            module {
                // Both overloads fail with a "network" code; this is loaded after engine(), so the
                // view model built below gets it.
                single<IPlaceSuggestionEngine> {
                    object : IPlaceSuggestionEngine {
                        override suspend fun suggest(mode: IPlacePickerNavContracts.Mode, departure: Place?, includedTypes: List<PlaceType>, excludedPlaces: List<Place>) =
                            EitherResult.failure<PlacePickerSuggestion>(code = "network")
                        override suspend fun suggest(selectedPlace: PlacePicker, includedTypes: List<PlaceType>, excludedPlaces: List<Place>) =
                            EitherResult.failure<PlacePickerSuggestion>(code = "network")
                    }
                }
            },
        )
        val picker = viewModel(IPlacePickerNavContracts.Type.RETURN)
        // Starts loading suggestions.
        picker.onDisplay()
        var tries = 0
        // Gives the loading up to 200 rounds of main-looper work with a 20 ms sleep each, stopping
        // as soon as it ends.
        while (picker.isLoadingFlow.value && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertFalse(picker.isLoadingFlow.value)
        // After a failure the list holds only the Empty item, with no loading row.
        assertEquals(listOf(IPlacePickerVisual.Empty), picker.visualFlow.value.items.toList())
    }

    private fun viewModel(type: IPlacePickerNavContracts.Type, selected: List<Place> = emptyList()): PlacePickerViewModel {
        // Every picker built here supports PLUS_ANYWHERE types and reports the SEARCH source.
        val arguments = PlacePickerViewModel.Arguments(
            type = type,
            supportedPlaceTypes = IPlacePickerNavContracts.SupportedTypes.PLUS_ANYWHERE,
            selectedPlaces = selected,
            source = Source.SEARCH,
        )
        // Each call builds a new view model with these arguments and a new SavedStateHandle.
        return getKoin().get { parametersOf(arguments, SavedStateHandle()) }
    }

    /** The results the picker handed back so far. */
    private fun results(picker: PlacePickerViewModel): List<PlacePickerResult> = runBlocking {
        val results = mutableListOf<PlacePickerResult>()
        while (true) {
            // Takes actions one at a time and stops once 100 ms pass with none.
            val action = withTimeoutOrNull(100) { picker.navigationAction.first() } ?: break
            // Only SaveAndClose results are collected; other navigation actions are skipped.
            if (action is NavigationAction.SaveAndClose) results += action.result
        }
        results
    }

    /** The first node on screen [matching], waiting for it while the picker loads. */
    private fun node(activity: AppCompatActivity, matching: (SemanticsNode) -> Boolean): SemanticsNode {
        var found: SemanticsNode? = null
        // Looks for the node again after each round of looper work and drawing, because the list
        // fills in as results load.
        waitUntil(activity) {
            found = composeNodes(activity.window.decorView).firstOrNull(matching)
            found != null
        }
        // Never null here, because waitUntil throws if the node does not appear.
        return found!!
    }

    /** Runs the main looper and draws the screen (Compose lays out a lazy list as it draws) until [condition]. */
    private fun waitUntil(activity: AppCompatActivity, condition: () -> Boolean) {
        val root = activity.window.decorView
        // At most 200 rounds, each 50 ms of looper time plus a 20 ms sleep, before failing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Draws into a throwaway bitmap the size of the root, which makes Compose lay out the
            // lazy list.
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun SemanticsNode.click() {
        // Goes from the node up through its parents to the first one with a click action, such as
        // a text inside a clickable row.
        generateSequence(this) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The retrograph parts of the app's Moshi. */
    private fun moshi(): Moshi = Moshi.Builder()
        .add(FallbackEnum.ADAPTER_FACTORY)
        .add(RetrographRequestAdapter())
        .add { type, _, moshi ->
            if (type is ParameterizedType && type.rawType == Response::class.java) {
                // Response types get the retrograph response adapter with their type arguments.
                RetrographResponseAdapter<Any>(moshi, type.actualTypeArguments)
            } else {
                // Returning null lets Moshi try its other adapters for this type.
                null
            }
        }
        .build()

    private fun <T> EitherResult<T>.get(): T {
        var result: T? = null
        // Stores the value only on success.
        onSuccess { result = it }
        // A failure throws with the result's text; a success that carries null throws too.
        return result ?: throw AssertionError("failed: $this")
    }

    /** The locale the places answer is in. */
    private object LocaleProviderDouble : ILocaleProvider {
        override val languageCode = "en"
        override val countryCode = "US"
        override val localeCode = "en-US"
        override val resourceLocaleCode = "en"
        override val localeFlow = kotlinx.coroutines.flow.flowOf(java.util.Locale.US)
        override fun getNationalityByCode(code: String) = null
        override fun getStatesOf(countryCode: String) = emptyList<com.draviria.android.shared.base.domain.model.CountryState>()
        override fun getLocationsApiLocale() = "en-US"
    }
}
