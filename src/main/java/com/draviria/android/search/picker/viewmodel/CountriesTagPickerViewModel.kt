/*
 * Backs a dialog for choosing countries from the countries of the given stopover airports. When
 * the view animates in, it loads those airports from the places cache off the main thread, builds
 * a name-sorted list of their distinct countries and, unless the user is already editing, seeds
 * the selection from the incoming tag. It then applies the filter query and refreshes the visuals
 * on the main thread. Item clicks and the header button change the selected id set in State, and
 * each change updates the save button and the visuals. Save completes with a tag built from that
 * selection, and close completes with an empty result.
 */
package com.draviria.android.search.picker.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.ICountriesTagPickerView
import com.draviria.android.search.picker.adapter.TagSearchAdapterHeader.HeaderVisual
import com.draviria.android.search.travelresults.model.tag.CountriesTag
import com.draviria.android.search.travelresults.model.tag.CountriesTagFactory
import com.draviria.android.util.extension.removeDiacritics
import com.draviria.mobile.util.extension.containsSubstringIgnoreCase
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.formatHtml
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.realm.RCountry
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.utils.SortComparators.CountryNameComparator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject
import timber.log.Timber

/**
 * View Model of Countries tag picker dialog.
 *
 * @property filterText filter label, final text is [resources]' "common_filter" + ":"
 * @property headerItemVisual visual of header
 * @property countriesVisual visual of all countries item
 */
class CountriesTagPickerViewModel :
    BaseTagPickerViewModel<ICountriesTagPickerView, CountriesTagPickerViewModel.Result, CountriesTagPickerViewModel.Arguments, CountriesTagPickerViewModel.State>() {

    val filterText = ObservableField<String>("")

    /**
     * A plain var, not observable, replaced by updateVisuals on every refresh; its button depends
     * on whether the selection is empty.
     */
    var headerItemVisual = HeaderVisual()
    /**
     * Updated with postValue, so refreshes may come from any thread.
     */
    val countriesVisual = MutableLiveData(CountriesVisual())

    private val countriesTagFactory by inject<CountriesTagFactory>()
    private val factory by inject<CountryItemVisualFactory>()
    private val headerVisualFactory by inject<HeaderItemVisualFactory>()
    private val placesCache by inject<PlacesCache>()
    private val resources by inject<ResourcesHelper>()
    /**
     * Filled by initTransientFields; kept outside State, so it is rebuilt each time the view
     * animates in.
     */
    private var allAirports = listOf<RPlace>()
    private var allCountries = listOf<RCountry>()
    /**
     * The subset of allCountries matching the current filter query; it is rewritten on a
     * computation thread.
     */
    private var filteredOnRouteStopoverCountries = listOf<RCountry>()


    class Arguments(val allStopoverAirports: List<String> = listOf(), val tag: CountriesTag = CountriesTagFactory.DEFAULT) : PersistentData()

    class State(val allStopoverAirports: List<String> = listOf(), val tag: CountriesTag = CountriesTagFactory.DEFAULT) : PersistentData() {

        constructor(arguments: Arguments) : this(arguments.allStopoverAirports, arguments.tag)

        // Set by every user change; it stops initTransientFields from overwriting the selection
        // with the tag's values on reload.
        var isEditing = false
        var stopoverCountriesFilterQuery = ""
        var countries = listOf<String>()
        var initiallySelectedCountries = mutableSetOf<String>()
        var selectedCountries = mutableSetOf<String>()

        val isSaveButtonVisible = ObservableBoolean(false)
        var isLoading = true

        fun updateSaveButton() {
            // Visible only when the selection differs from the initial one and not every country
            // is selected. With 3 countries and initial {A}, the selection {A,B} shows the button,
            // but {A,B,C} hides it.
            isSaveButtonVisible.set(selectedCountries != initiallySelectedCountries && selectedCountries.size != countries.size)
        }
    }


    class Result(tag: CountriesTag = CountriesTagFactory.DEFAULT, isEmpty: Boolean = false) : TagResult<CountriesTag>(tag, isEmpty)

    override fun onSave() {
        /**
         * Combines all loaded airports, every country id and the selected ids into the resulting
         * tag.
         */
        complete(Result(tag = countriesTagFactory.create(allAirports, state.countries, state.selectedCountries)))
        state.isEditing = false
    }

    override fun onClose() {
        // isEmpty marks the dialog as dismissed without a tag.
        complete(Result(isEmpty = true))
        state.isEditing = false
    }

    override fun onViewAnimatedIn() {
        super.onViewAnimatedIn()
        initTransientFields()
    }

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    override fun onBindView(view: ICountriesTagPickerView) {
        super.onBindView(view)

        filterText.set(String.format("%s:", resources.getString(R.string.common_filter)))
    }

    val excludedCountriesInfo get() = resources.getString(R.string.mobile_search_tags_excluded_countries_info).formatHtml()

    /**
     * With nothing selected the button selects every country; otherwise it clears the whole
     * selection.
     */
    fun onHeaderButtonClick() = if (state.selectedCountries.size == 0) onSelectAll() else onClearAll()

    fun onItemClick(countryItemVisual: CountryItemVisual) {
        countryItemVisual.id.let {
            // Toggles the id: it removes it when present and adds it otherwise.
            if (state.selectedCountries.contains(it)) state.selectedCountries.remove(it) else state.selectedCountries.add(it)
            state.isEditing = true
            updateView()
        }
    }

    @SuppressLint("CheckResult")
    fun setStopoverCountriesFilterQuery(query: String) {
        // Stored in State so the next reload in initTransientFields filters with the same query.
        state.stopoverCountriesFilterQuery = query

        prepareStopoverCountriesFilterQueryResults()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateVisuals() }) { Timber.e(it, "updateVisuals()") }
            .storeDisposable(this)
    }

    private fun updateVisuals() {
        // The click handler re-reads the selection at click time, so it stays correct after later
        // changes.
        headerItemVisual = headerVisualFactory.create(state.selectedCountries.isEmpty()) { onHeaderButtonClick() }
        countriesVisual.postValue(factory.createCountriesVisual(state, filteredOnRouteStopoverCountries, allCountries))
    }

    @SuppressLint("CheckResult")
    private fun initTransientFields() {
        // The chain's last subscribeOn moves this loading step to a computation thread. updateView
        // then runs on the main thread before the filter step runs on computation, and the final
        // block returns to main.
        Completable.fromAction {
            state.isLoading = true
            allAirports = placesCache.getPlacesByIds(state.allStopoverAirports, RPlace.PlaceType.AIRPORT)
            // toSet drops repeats when several airports share a country, and the result is sorted
            // by country name.
            allCountries = allAirports.map { it.airport.city.country }.toSet().sortedWith(CountryNameComparator())
            state.countries = allCountries.map { it.id }
            // Skipped while editing, so the user's selection survives a reload.
            if (!state.isEditing) {
                getSelectedCountries(state.tag, allCountries).run {
                    state.initiallySelectedCountries = this.toMutableSet()
                    state.selectedCountries = this.toMutableSet()
                }
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { updateView() }
            .andThen(prepareStopoverCountriesFilterQueryResults().subscribeOn(Schedulers.computation()))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // isLoading is cleared only after both the load and the filter steps have
                // completed.
                state.isLoading = false
                updateVisuals()
            }
            .subscribeOn(Schedulers.computation())
            .subscribe({ Timber.d("updateVisuals()") }, { Timber.e(it, "onPrepareStopoverCountryFilterQueryResultsError()") })
            .storeDisposable(this)
    }

    private fun onSelectAll() {
        // Replaces the set with a new set of every country id, not only the filtered ones.
        state.selectedCountries = getIdsFromPlaces(allCountries)
        state.isEditing = true
        updateView()
    }

    private fun onClearAll() {
        state.selectedCountries.clear()
        state.isEditing = true
        updateView()
    }

    fun getSelectedCountries(tag: CountriesTag, allCountries: List<RCountry>): Set<String> {
        return when {
            // Without countries the result is empty, whatever the tag says.
            allCountries.isEmpty() -> emptySet()
            // The default tag yields an empty set.
            tag.isDefaultSelected -> getIdsFromPlaces(listOf())
            // An inverted tag keeps every id except the excluded ones: countries A,B,C with
            // excluded {B} give {A,C}.
            tag.isCountryInverted -> getIdsFromPlaces(allCountries).apply { removeAll(tag.excludedCountries) }
            else -> tag.excludedCountries.toSet()
        }
    }

    /**
     * Returns a mutable set, so callers can add or remove ids afterwards.
     */
    private fun getIdsFromPlaces(places: List<RCountry>) = places.map { it.id }.toMutableSet()

    private fun prepareStopoverCountriesFilterQueryResults() = Completable.fromAction {
        // Reads allCountries and the stored query, so it runs only after allCountries is loaded.
        filteredOnRouteStopoverCountries = filterStopoverCountries(allCountries, state.stopoverCountriesFilterQuery)
    }

    private fun filterStopoverCountries(stopoverCountries: List<RCountry>, query: String): List<RCountry> {
        // Diacritics are removed from the query, name and region name; it is matched against id,
        // name and region name, ignoring case.
        val preparedQuery = query.removeDiacritics()

        // Filters into a new list and sorts it by name, leaving allCountries unchanged.
        return stopoverCountries.filterTo(mutableListOf()) {
            arrayOf(
                it.id,
                it.name.orEmpty().removeDiacritics(),
                it.region.name.orEmpty().removeDiacritics()
            ).containsSubstringIgnoreCase(preparedQuery)
        }.apply { this.sortWith(CountryNameComparator()) }
    }

    /**
     * The save button state is updated before the visuals are rebuilt.
     */
    private fun updateView() {
        state.updateSaveButton()
        updateVisuals()
    }

}
