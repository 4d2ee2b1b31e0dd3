/*
 * Backs a screen where the user picks which carriers a search filter tag allows. When the view
 * animates in, the carrier IDs from the arguments are loaded from the airline cache on a
 * background thread and sorted by name. The stored tag is then turned into a set of selected IDs,
 * and the list is filtered by the current query. Item and header clicks change
 * `state.selectedCarriers` and rebuild the visuals. Saving turns the selection back into a tag:
 * the default tag, an include list or an exclude list. `state.isEditing` stops a reload from
 * overwriting a selection the user has started to change, and closing or saving resets it.
 */
package com.draviria.android.search.picker.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.ICarriersTagPickerView
import com.draviria.android.search.picker.adapter.TagSearchAdapterHeader.HeaderVisual
import com.draviria.android.search.travelresults.model.tag.CarriersTag
import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.draviria.android.util.extension.removeDiacritics
import com.draviria.mobile.util.extension.containsSubstringIgnoreCase
import com.skypicker.main.R
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.realm.RAirline
import com.evtevia.skypicker.utils.SortComparators.AirlineNameComparator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject
import timber.log.Timber

class CarriersTagPickerViewModel : BaseTagPickerViewModel<ICarriersTagPickerView, CarriersTagPickerViewModel.Result, CarriersTagPickerViewModel.Arguments, CarriersTagPickerViewModel.State>() {
    /**
     * `onClose` completes with `isEmpty = true` and the default tag. `onSave` completes with the
     * tag built from the selection.
     */
    class Result(tag: CarriersTag = defaultCarrierTag, isEmpty: Boolean = false) : TagResult<CarriersTag>(tag, isEmpty)

    companion object Default {
        val defaultCarrierTag = CarriersTag.create(TravelFilters.Default.SELECTED_CARRIERS, false)
    }

    open class Arguments(
        val availableCarriers: List<String> = emptyList(),
        val tag: CarriersTag = defaultCarrierTag,
    ) : PersistentData()

    class State(
        availableCarriers: List<String> = emptyList(),
        tag: CarriersTag = defaultCarrierTag,
    ) : Arguments(availableCarriers, tag) {
        /**
         * Copies the carriers and tag from the arguments; every editing field starts fresh.
         */
        constructor(arguments: Arguments) : this(arguments.availableCarriers, arguments.tag)

        var isEditing = false
        var carriersFilterQuery = ""
        var initiallySelectedCarriers: MutableSet<String> = mutableSetOf()
        var selectedCarriers: MutableSet<String> = mutableSetOf()
        val isSaveButtonVisible = ObservableBoolean(false)
        var isLoading = true

        fun updateSaveButton() {
            // The sets are compared by content, so reselecting exactly the starting carriers hides
            // the button again, and so does clearing every carrier.
            isSaveButtonVisible.set(selectedCarriers.isNotEmpty() && selectedCarriers != initiallySelectedCarriers)
        }
    }

    val filterText = ObservableField("")
    private val airlinesCache: AirlinesCache by inject()
    private val factory: CarrierItemVisualFactory by inject()
    private val headerVisualFactory: HeaderItemVisualFactory by inject()
    private val resources: ResourcesHelper by inject()
    private var allCarriers: List<RAirline> = emptyList()
    private var filteredOnRouteCarriers: List<RAirline> = emptyList()
    var headerItemVisual = HeaderVisual()
    val carriersVisual = MutableLiveData(CarriersVisual())

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: CarriersTagPickerViewModel.Arguments) = State(arguments)

    override fun onBindView(view: ICarriersTagPickerView) {
        super.onBindView(view)
        // The label is the filter string resource followed by a colon.
        filterText.set(String.format("%s:", resources.getString(R.string.common_filter)))
    }

    override fun onViewAnimatedIn() {
        super.onViewAnimatedIn()
        initTransientFields()
    }

    override fun onClose() {
        complete(Result(isEmpty = true))
        state.isEditing = false
    }

    fun onHeaderButtonClick() {
        // Compares sizes only: when the selection is as large as the loaded list, the header
        // clears it; otherwise it selects every loaded carrier.
        if (state.selectedCarriers.size == allCarriers.size) {
            onClearAll()
        } else {
            onSelectAll()
        }
    }

    fun onItemClick(carrierItemVisual: CarrierItemVisual) {
        carrierItemVisual.id.run {
            if (state.selectedCarriers.contains(this)) {
                state.selectedCarriers.remove(this)
            } else {
                state.selectedCarriers.add(this)
            }
        }
        state.isEditing = true
        updateView()
    }

    override fun onSave() {
        complete(Result(getTagWithSelected()))
        state.isEditing = false
    }

    @SuppressLint("CheckResult")
    fun setCarriersFilterQuery(query: String) {
        state.carriersFilterQuery = query

        prepareCarrierFilterQueryResults()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateVisuals() }, { Timber.e(it, "updateVisuals()") })
            .storeDisposable(this)
    }

    private fun updateVisuals() {
        headerItemVisual = headerVisualFactory.create(state.selectedCarriers.size < allCarriers.size) {
            onHeaderButtonClick()
        }
        // `postValue` may be called from any thread; here it runs after `observeOn` has moved to
        // the main thread.
        carriersVisual.postValue(factory.createCarriersVisual(state, allCarriers, filteredOnRouteCarriers))
    }

    @SuppressLint("CheckResult")
    private fun initTransientFields() {
        Completable.fromAction {
            state.isLoading = true
            allCarriers = airlinesCache.getAirlinesByIds(state.availableCarriers).sortedWith(AirlineNameComparator())
            // Skipped while the user is editing, so a selection changed earlier survives a later
            // animate-in. It is rebuilt from the tag only after a save or close has reset
            // `isEditing`.
            if (!state.isEditing) {
                getSelectedCarriers(state.tag, allCarriers).run {
                    state.initiallySelectedCarriers = toMutableSet()
                    // Two separate copies, so toggling items never changes the baseline that
                    // `updateSaveButton` compares against.
                    state.selectedCarriers = this.toMutableSet()
                }
            }
        }
            .andThen(prepareCarrierFilterQueryResults().subscribeOn(Schedulers.computation()))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                state.isLoading = false
                updateVisuals()
            }
            .subscribe({ Timber.d("updateVisuals()") }, { Timber.e(it, "onInitTransientFieldsError()") })
            .storeDisposable(this)
    }

    private fun onSelectAll() {
        // Replaces the set with a new one holding every loaded ID, rather than adding to the old
        // set.
        state.selectedCarriers = getIdsFromCarriers(allCarriers)
        state.isEditing = true
        updateView()
    }

    private fun onClearAll() {
        state.selectedCarriers.clear()
        state.isEditing = true
        updateView()
    }

    /**
     * Examples with loaded carriers A, B, C: an exclude tag holding [A] gives {B, C}. An include
     * tag holding [B] gives {B}, and in that branch its IDs are returned even if they are not
     * loaded. With no loaded carriers the result is always empty.
     */
    fun getSelectedCarriers(tag: CarriersTag, allCarriers: List<RAirline>): Set<String> {
        return when {
            allCarriers.isEmpty() -> emptySet()

            tag.isDefaultSelected -> {
                getIdsFromCarriers(allCarriers)
            }

            tag.isExcludeSelected -> {
                getIdsFromCarriers(allCarriers).apply { removeAll(tag.selectedCarriers) }
            }

            else -> {
                tag.selectedCarriers.toSet()
            }
        }
    }

    private fun getIdsFromCarriers(carriers: List<RAirline>) = carriers.map { carrier -> carrier.id }.toMutableSet()

    /**
     * Examples with 10 loaded carriers: 10 selected gives the default tag. 6 selected gives 6 > 5,
     * so the tag stores the 4 unselected IDs with exclude set. 5 selected gives 5 > 5, which is
     * false, so the tag lists those 5 as includes. 0 selected gives an empty include list.
     */
    private fun getTagWithSelected(): CarriersTag {
        val selectedCarriersSize = state.selectedCarriers.size
        if (selectedCarriersSize == allCarriers.size) {
            return defaultCarrierTag
        }

        // When more than half of the carriers are selected, the tag stores the unselected ones as exclusions
        val shouldExclude = selectedCarriersSize > allCarriers.size / 2
        val tagCarriers = if (shouldExclude) {
            // A new set of all loaded IDs minus the selection, which leaves the carriers the user
            // turned off.
            getIdsFromCarriers(allCarriers).apply { removeAll(state.selectedCarriers) }
        } else {
            state.selectedCarriers
        }

        return CarriersTag.create(tagCarriers.toList(), shouldExclude)
    }

    /**
     * Deferred in a `Completable`, so the filter runs on whichever scheduler the caller subscribes
     * it on.
     */
    private fun prepareCarrierFilterQueryResults() = Completable.fromAction {
        filteredOnRouteCarriers = filterCarriers(allCarriers, state.carriersFilterQuery)
    }

    private fun filterCarriers(carriers: List<RAirline>, query: String): List<RAirline> {
        // The query and the carrier name lose their diacritics. The carrier ID is matched as stored.
        val transformedQuery = query.removeDiacritics()
        val resultCarriers = arrayListOf<RAirline>()
        for (carrier in carriers) {
            if (arrayOf(carrier.id, carrier.name.removeDiacritics()).containsSubstringIgnoreCase(transformedQuery)) {
                resultCarriers.add(carrier)
            }
        }
        // The result is sorted by name again after filtering.
        resultCarriers.sortWith(AirlineNameComparator())
        return resultCarriers
    }

    private fun updateView() {
        // The save button is updated before the visuals are rebuilt, so both reflect the same
        // selection.
        state.updateSaveButton()
        updateVisuals()
    }
}
