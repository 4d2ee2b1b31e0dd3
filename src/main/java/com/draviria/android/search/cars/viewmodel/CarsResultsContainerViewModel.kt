/*
 * Hosts the car search results screen. Once subscribers are registered, it asks the view to show
 * results for the stored search arguments. It then listens to two streams on the returned results
 * view model: header-state events and master actions. A header-state event rebuilds the header
 * from the pickup and drop-off places and formatted times, but only when its params differ from
 * the ones last shown. The params last shown are cached, so a re-bound view gets its header back
 * without waiting for a new event.
 */
package com.draviria.android.search.cars.viewmodel

import android.annotation.SuppressLint
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.cars.ICarsResultsContainerView
import com.draviria.android.search.cars.model.CarLocationParams
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.mobile.util.extension.hash
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.viewmodel.base.BaseActivityViewModel
import io.reactivex.Completable
import org.koin.core.component.inject
import timber.log.Timber

class CarsResultsContainerViewModel : BaseActivityViewModel<ICarsResultsContainerView, CarsResultsContainerViewModel.Arguments, CarsResultsContainerViewModel.State>() {

    private val resources by inject<ResourcesHelper>()
    private val unitsHelper by inject<UnitsHelper>()

    /**
     * Stays null until the first header is set up, so onBindView draws nothing before then.
     */
    private var currentCarParams: CarsSearchParams? = null

    //region LIFECYCLE METHODS
    override fun onBindView(view: ICarsResultsContainerView) {
        super.onBindView(view)
        // Redraws the header for a newly bound view from the cached params; it is skipped while
        // the cache is null.
        currentCarParams?.apply(::setupHeader)
    }

    override fun registerSubscribers() {
        super.registerSubscribers()
        showResults()
    }
    //endregion

    //region ACTION HANDLING
    @SuppressLint("CheckResult")
    private fun showResults() {
        // With no view bound, the whole chain is skipped and nothing is subscribed; the debug log
        // runs only after both merged streams complete.
        view?.showResults(arguments.searchArguments)
            ?.flatMapCompletable { viewModel ->
                Completable.mergeArray(
                    viewModel.headerStateSubject
                        .doOnNext { handleHeaderStateChange(it) }
                        .ignoreElements(),
                    viewModel.masterActionSubject
                        .doOnNext { performMasterAction(it) }
                        .ignoreElements()
                )
            }
            ?.subscribe { Timber.d("showResults()") }
            ?.storeDisposable(this)
    }

    /**
     * Only HideDetail is handled, and it closes the result detail on the view.
     */
    private fun performMasterAction(action: CarsResultsViewModel.MasterAction) {
        when (action) {
            is CarsResultsViewModel.MasterAction.HideDetail -> view?.hideResultDetail()
        }
    }

    private fun handleHeaderStateChange(headerState: CarsResultsViewModel.HeaderState) {
        // Compares with CarsSearchParams equality, so a repeated header state with equal params
        // causes no redraw.
        if (currentCarParams != headerState.carParams) {
            setupHeader(headerState.carParams)
        }
    }
    //endregion

    //region UI
    private fun setupHeader(carParams: CarsSearchParams) {
        // The cache is written before the view check, so a later onBindView can still draw these
        // params if no view is bound now.
        currentCarParams = carParams
        view?.clearHeader()
        val tripFrom = carParams.pickUpLocationParams.placesToVisual()
        val tripTo = carParams.dropOffLocationParams.placesToVisual()

        val dateFrom = unitsHelper.formatTime(carParams.pickUpDateTime)
        val dateTo = unitsHelper.formatTime(carParams.dropOffDateTime)
        // Both entries use sector index 0; only the pickup date carries the "to" conjunction
        // string, and the drop-off date gets an empty one.
        val dateVisuals = listOf(
                HeaderDateVisual(0, dateFrom, resources.getString(R.string.mobile_search_travel_to_date)),
                HeaderDateVisual(0, dateTo, ""))

        view?.setHeader(tripFrom, tripTo, dateVisuals)
    }

    /**
     * The icon is set only when placeType equals "A"; any other type gives a null icon.
     */
    private fun CarLocationParams.placesToVisual() =
            HeaderCityVisual(name, R.drawable.ic_airplane_up.takeIf { placeType == "A" })
    //endregion

    //region ARGUMENTS + STATE
    override fun createDefaultArguments() = Arguments(CarsResultsViewModel.Arguments(carsParams = CarsSearchParams.createDefaultSearchParams()))

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    /**
     * Open so that State can extend it; both equality and hash depend only on searchArguments.
     */
    open class Arguments(val searchArguments: CarsResultsViewModel.Arguments) : PersistentData() {

        override fun equals(other: Any?) = when {
            other === this -> true
            other == null -> false
            other !is Arguments -> false
            // The class check stops an Arguments from equalling a State that has the same
            // searchArguments.
            javaClass != other.javaClass -> false
            else -> searchArguments == other.searchArguments
        }

        override fun hashCode() = hash(searchArguments)
    }

    /**
     * Carries the arguments' searchArguments over unchanged.
     */
    class State(arguments: Arguments) : Arguments(arguments.searchArguments)
    //endregion
}
