/*
 * Drives a car search results screen: it loads cars for the current search parameters, keeps the
 * raw response and a filtered, price-sorted copy, and turns that copy into list visuals for the
 * view. Filter tags live in State.filterTags. Tapping a tag opens a picker or resets the tag, and
 * the picked tag is written back through updateFilterTags, which triggers a delayed refilter and
 * redisplay. Results, tags, the selected car id and the open detail are all held in State, so
 * onStart can rebuild the screen without a new request when results are already stored. On
 * dual-pane devices a result is also kept selected and highlighted next to its detail.
 */
package com.draviria.android.search.cars.viewmodel

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.ICarsResultsView
import com.draviria.android.search.cars.engine.CarsEngine
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.cars.network.CarResponse
import com.draviria.android.search.cars.network.ResultCars
import com.draviria.android.search.fragment.OnTagClickListener
import com.draviria.android.search.picker.viewmodel.BaseCarsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.CarPriceTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.InsuranceTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.SeatsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.TransmissionTagPickerViewModel
import com.draviria.android.search.tracking.SearchEventTracker
import com.draviria.android.search.viewmodel.BasePickerHostViewModel
import com.draviria.android.search.viewmodel.TagVisual
import com.draviria.mobile.util.extension.hash
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.logging.event.model.enums.Source
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Each opened picker is recorded as a Picker subtype (CarTags or CarsPicker) so it can be reopened
 * later.
 */
class CarsResultsViewModel : BasePickerHostViewModel<ICarsResultsView, CarsResultsViewModel.Arguments, CarsResultsViewModel.State>() {
    companion object {
        /**
         * Number of placeholder rows passed to createLoadingVisualList while a request or refilter
         * runs.
         */
        private const val LOADING_ITEM_COUNT = 20
        /**
         * Milliseconds to wait after showing results before selecting a row in dual pane.
         */
        private const val ANIMATIONS_DELAY = 350L
    }

    /**
     * Emits HideDetail when loading starts on dual pane; as a PublishSubject it does not replay to
     * late subscribers.
     */
    val masterActionSubject = PublishSubject.create<MasterAction>()
    /**
     * BehaviorSubject, so a new subscriber immediately gets the latest HeaderState; fed by
     * updateHeader and by every non-empty results display.
     */
    val headerStateSubject = BehaviorSubject.create<HeaderState>()
    /**
     * The running cars request; disposed before a new one starts and nulled in doFinally when it
     * ends.
     */
    private var requestsDisposable: Disposable? = null
    /**
     * Disposed before each new detail is shown, so only one detail's actions reach
     * onResultDetailAction.
     */
    private var showResultDetailDisposable: Disposable? = null
    private val carsEngine: CarsEngine by inject()
    private val carTagsFactory: CarTagsFactory by inject()
    private val deviceHelper: DeviceHelper by inject()
    private val networkHelper: NetworkHelper by inject()
    private val resources: ResourcesHelper by inject()
    private val carsResultVisualFactory: CarsResultVisualFactory by inject()
    private val searchEventTracker: SearchEventTracker by inject()
    /**
     * Raw cars from the last response; emptied by resetResults.
     */
    private var results = listOf<CarResponse>()
    /**
     * Raw results after all selected tags are applied, sorted by base price ascending; click
     * indexes refer to this list.
     */
    private var filteredResults = listOf<CarResponse>()
    /**
     * Checks the raw list, so onStart reloads only when no response is stored, not when filters
     * hide every car.
     */
    val areResultsEmpty get() = results.isEmpty()

    override fun createDefaultArguments() = Arguments(carsParams = CarsSearchParams.createDefaultSearchParams())

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    /**
     * Reopens a tag picker from the tag saved in its record; CarsResultDetail is not handled here
     * but through State.displayedResultDetail in onStart.
     */
    override fun reattachOpenedPicker(picker: BasePickerHostViewModel.Picker) {
        when (picker) {
            is CarTags.CategoryTagPicker -> showCategoryTagPicker(picker.tag)
            is CarTags.TransmissionTagPicker -> showTransmissionTagPicker(picker.tag)
            is CarTags.PriceTagPicker -> showPriceTagPicker(picker.tag)
            is CarTags.SeatsTagPicker -> showSeatsTagPicker(picker.tag)
            is CarTags.InsuranceTagPicker -> showInsuranceTagPicker(picker.tag)
        }
    }

    /**
     * Back is consumed only while the back button is visible; the result depends on nothing else.
     */
    override fun onBack(goToParent: Boolean): Boolean {
        return if (state.isBackButtonVisible.get()) {
            onBack()
            true
        } else {
            false
        }
    }

    /**
     * Order matters: tags are rebuilt before results are shown, because both display paths read
     * state.filterTags to build tag visuals and to filter.
     */
    override fun onStart() {
        Timber.d("onStart()")
        super.onStart()
        state.filterTags.clear()
        state.filterTags.addAll(carTagsFactory.getAllTags())
        updateHeader()

        if (areResultsEmpty) {
            loadResults()
        } else {
            handleResultsFromState()
        }

        // showResultDetail's doOnSubscribe sets displayedResultDetail again, so the detail
        // survives repeated starts.
        state.displayedResultDetail?.let { showResultDetail(it.carResponse) }
    }

    fun onClose() {
        Timber.d("onClose()")
        view?.back(state.fromDeepLink)
    }

    fun onBack() {
        Timber.d("onBack()")
        searchEventTracker.trackSearchCloseTapped(Source.RESULT_LIST)
        state.isTryAgainButtonVisible.set(false)
        state.isBackButtonVisible.set(false)
    }

    fun onTryAgain() {
        Timber.d("onTryAgain()")
        loadResults()
    }

    /**
     * clickData.index selects from filteredResults, while adapterPosition is used only for
     * highlighting in dual pane.
     */
    fun onResultClick(clickData: ResultClickData, adapterPosition: Int) {
        Timber.d("onResultClick() $clickData")
        handleItemSelection(clickData.index, adapterPosition)
    }

    fun onHeaderDateClick(headerDateVisual: HeaderDateVisual) {
        Timber.d("onHeaderDateClick(): headerDateVisual: %s", headerDateVisual)
    }

    /**
     * The position indexes state.filterTags. REGULAR opens a picker and RESET puts the default in
     * place; the returned tag is the one read before either change.
     */
    fun onTagClicked(tagClickEvent: OnTagClickListener.TagClickEvent): CarsTag {
        val tag = state.filterTags[tagClickEvent.position]
        when (tagClickEvent.type) {
            OnTagClickListener.TagClickEventType.REGULAR -> handleTagSelected(tag)
            OnTagClickListener.TagClickEventType.RESET -> handleTagReset(tag)
            else -> Unit
        }
        return tag
    }

    /**
     * Clearing first means areResultsEmpty stays true until a response arrives.
     */
    private fun loadResults() {
        resetResults()
        executeRequest()
    }

    private fun executeRequest() {
        // Disposing the previous request keeps a slower earlier response from overwriting newer
        // results.
        requestsDisposable?.dispose()
        requestCars(state.carsParams)
    }

    private fun requestCars(requestData: CarsSearchParams) {
        // addAllResults runs in map, before observeOn, so results are stored on whatever thread
        // the engine emits on. doFinally clears the disposable and hides loading on success, error
        // or disposal, and doOnSuccess handles a deep link before onGetCarsNext displays the list.
        requestsDisposable = carsEngine.getCars(requestData)
                .map { response ->
                    addAllResults(response.result)
                    response
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    requestsDisposable = null
                    hideLoading()
                }
                .doOnSubscribe { showLoading() }
                .doOnSuccess { response -> handleDeepLinkIfNeed(response) }
                .subscribe({ onGetCarsNext() },
                           { onGetCarsError(it) })
                .also { disposable -> disposable.storeDisposable(this) }
    }

    /**
     * Replaces the list with placeholders and blocks touches. In dual pane it also drops the
     * selection and asks for the detail to be hidden. The tag row becomes one blank TagVisual per
     * tag until real tag visuals are set.
     */
    @VisibleForTesting
    internal fun showLoading() {
        val list = carsResultVisualFactory.createLoadingVisualList(LOADING_ITEM_COUNT)
        state.isLoadingProgressVisible.set(true)
        view?.setResults(list, true)
        view?.setResultsTouchable(false)

        if (deviceHelper.isDualPane()) {
            state.selectedCarId = null
            masterActionSubject.onNext(MasterAction.HideDetail)
        }

        view?.setFilterTags(state.filterTags.map { TagVisual() }, true)
    }

    /**
     * Returns -1 when no CarVisual's uniqueId equals selectedCarId.
     */
    private fun getSelectedVisualPosition(visualResults: List<IResultVisual>): Int {
        return visualResults.indexOfFirst { it is CarVisual && it.uniqueId == state.selectedCarId }
    }

    /**
     * Runs at most once per State: setShown(true) is set before the search, so a deep-linked car
     * missing from the response is never looked for again. The search uses the raw response, not
     * filteredResults.
     */
    @VisibleForTesting
    internal fun handleDeepLinkIfNeed(response: ResultCars) {
        if (state.fromDeepLink && state.isShown().not()) {
            state.setShown(true)
            val index = response.result.indexOfFirst { car -> car.vehicle.id == state.carId }
            if (index > -1) {
                showResultDetail(response.result[index])
                // Stored as a string because it is compared with CarVisual.uniqueId when the list
                // is highlighted.
                state.selectedCarId = state.carId.toString()
            }
        }
    }

    /**
     * copy is the state list itself, so edits apply in place. A tag replaces the one of the same
     * concrete class or is appended, then the list is re-sorted by order; e.g. [order 0, order 2]
     * plus a new order-1 tag becomes [0, 1, 2].
     */
    private fun updateFilterTags(carsTag: CarsTag) {
        val copy = state.filterTags
        val index = copy.indexOfFirst { it::class.java == carsTag::class.java }

        if (index > -1) {
            copy[index] = carsTag
        } else {
            copy.add(carsTag)
        }

        val sorted = copy.sortedBy { it.order }
        copy.clear()
        copy.addAll(sorted)
        executeFilterChange()
    }

    /**
     * Only clears the flag; the placeholder rows stay until handleResultsFromState or handleError
     * replaces them.
     */
    @VisibleForTesting
    internal fun hideLoading() {
        Timber.d("hideLoading()")
        state.isLoadingProgressVisible.set(false)
    }

    /**
     * The results were already stored by addAllResults in the request's map step.
     */
    @VisibleForTesting
    internal fun onGetCarsNext() {
        Timber.d("onGetCarsNext()")
        handleResultsFromState()
        state.isTryAgainButtonVisible.set(false)
    }

    @VisibleForTesting
    internal fun onGetCarsError(throwable: Throwable) {
        Timber.e(throwable, "onGetCarsError(): ")
        handleError()
    }

    /**
     * The flag passed to createErrorVisualList is true when no internet connection is available.
     * The list stays touchable so the error rows can be used.
     */
    private fun handleError() {
        resetResults()
        hideLoading()
        state.isTryAgainButtonVisible.set(true)
        val list = carsResultVisualFactory.createErrorVisualList(!networkHelper.isInternetAvailable)
        view?.setResults(list)
        view?.setResultsTouchable(true)
    }

    /**
     * An empty filteredResults falls back to the factory's empty-state list. If the visual list is
     * still empty, the previous rows and header stay. Tag visuals are refreshed in every case.
     */
    private fun handleResultsFromState() {
        val list = filteredResults.ifEmpty { null }
                ?.let { carsResultVisualFactory.convertCarsResponseToVisual(it, state.selectedCarId) }
                ?: carsResultVisualFactory.createEmptyVisualList()
        if (list.isNotEmpty()) {
            headerStateSubject.onNext(HeaderState(carParams = state.carsParams))
            view?.setResults(list)
            view?.setResultsTouchable(true)

            if (deviceHelper.isDualPane()) {
                selectPreviousOrDefaultResult(list)
            }
        }
        view?.setFilterTags(getFilterTagVisuals())
    }

    private fun getFilterTagVisuals() = state.filterTags.map { it.createVisual(resources) }

    /**
     * Single.timer runs on the computation scheduler, so the position is looked up there and the
     * view is called on the main thread. If there is no previous selection, row 0 is chosen; with
     * no cars, handleItemSelection does nothing.
     */
    private fun selectPreviousOrDefaultResult(visualResults: List<IResultVisual>) {
        Single.timer(ANIMATIONS_DELAY, TimeUnit.MILLISECONDS)
                .map { getSelectedVisualPosition(visualResults) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adapterPosition ->
                    if (adapterPosition >= 0) {
                        selectItem(adapterPosition)
                        view?.scrollResultsToPosition(adapterPosition)
                    } else {
                        handleItemSelection(0, 0)
                    }
                }.storeDisposable(this)
    }

    /**
     * The detail opens on every device; recording and highlighting the selection happens only in
     * dual pane.
     */
    private fun handleItemSelection(index: Int, adapterPosition: Int) {
        retrieveSelectedResult(index)?.let { car ->
            showResultDetail(car)

            if (deviceHelper.isDualPane()) {
                state.selectedCarId = car.vehicle.id.toString()
                selectItem(adapterPosition)
            }
        }
    }

    /**
     * Returns null only for an empty list; index must otherwise be within filteredResults.
     */
    private fun retrieveSelectedResult(index: Int): CarResponse? {
        return if (filteredResults.isEmpty()) null else filteredResults[index]
    }

    private fun selectItem(adapterPosition: Int) {
        view?.selectItem(adapterPosition)
    }

    /**
     * Nothing happens without a view. doOnSubscribe records the shown car so onStart can reopen
     * it. doAfterTerminate clears it when the stream completes or fails; disposal does not run
     * doAfterTerminate, so the record stays.
     */
    private fun showResultDetail(car: CarResponse, shouldWaitTillOverlayCloses: Boolean = false) {
        val view = view ?: return
        showResultDetailDisposable?.dispose()
        view.showResultDetail(CarsResultDetailViewModel.Arguments(car, state.carsParams, !deviceHelper.isDualPane(), false), shouldWaitTillOverlayCloses)
                .flatMapObservable { viewModel -> viewModel.resultSubject }
                .doOnSubscribe { state.displayedResultDetail = CarsPicker.CarsResultDetail(car) }
                .doAfterTerminate { state.displayedResultDetail = null }
                .subscribe({ action -> onResultDetailAction(action) },
                            { Timber.e(it, "onShowResultDetailError()") })
                .also { disposable -> disposable.storeDisposable(this) }
                .also { disposable -> showResultDetailDisposable = disposable }
    }

    /**
     * Book goes to bookCar; every other action closes the sliding overlay.
     */
    private fun onResultDetailAction(action: CarsResultDetailViewModel.ResultAction) {
        when (action) {
            is CarsResultDetailViewModel.ResultAction.Book -> bookCar(action)
            else -> view?.closeSlidingOverlay()
        }
    }

    private fun bookCar(action: CarsResultDetailViewModel.ResultAction.Book): CarResponse? {
        return action.car
    }

    /**
     * Called for each response: it replaces the raw list, refilters with the current tags, then
     * updates which tags can be used.
     */
    @VisibleForTesting
    internal fun addAllResults(results: List<CarResponse>) {
        resetResults()
        this.results = results
        filterResults()
        updateTagsAvailability()
    }

    /**
     * Only InsuranceTag changes here; it is disabled when carTagsFactory reports insurance
     * unavailable for the raw results.
     */
    private fun updateTagsAvailability() {
        state.filterTags.forEach { tag ->
            when (tag) {
                is InsuranceTag -> {
                    tag.isDisabled = carTagsFactory.isInsuranceTagAvailable(results).not()
                }
            }
        }
    }

    /**
     * Selected tags run in list order, each on the previous output; e.g. 10 cars, a category tag
     * keeping 6, then a seats tag keeping 4, gives those 4 sorted by base price. Unselected tags
     * are skipped.
     */
    private fun filterResults() {
        var list = results.toList()
        state.filterTags.filter { it.isSelected }.forEach { tag ->
            list = tag.apply(list)
        }
        filteredResults = list.sortedBy { it.price.basePrice }
    }

    /**
     * Clears only the raw list; filteredResults keeps its previous contents.
     */
    private fun resetResults() {
        results = listOf()
    }

    /**
     * Each picker method follows the same path: open the picker, wait for one result while its
     * CarTags record is kept, then hand the result to onTagSelected.
     */
    private fun showCategoryTagPicker(carCategoryTag: CategoryTag) {
        view?.showCarCategoriesPicker(CategoryTagPickerViewModel.Arguments(carCategoryTag))
                ?.let { waitForPickerWithSingleResult(it, CarTags.CategoryTagPicker(carCategoryTag)) }
                ?.subscribe({ result -> onTagSelected(result) },
                            { Timber.e(it, "onCarCategoryTagSelectedError()") })?.storeDisposable(this)
    }

    private fun showTransmissionTagPicker(transmissionTag: TransmissionTag) {
        view?.showTransmissionPicker(TransmissionTagPickerViewModel.Arguments(transmissionTag))
                ?.let { waitForPickerWithSingleResult(it, CarTags.TransmissionTagPicker(transmissionTag)) }
                ?.subscribe({ result -> onTagSelected(result) },
                            { Timber.e(it, "onTransmissionTagSelectedError()") })?.storeDisposable(this)
    }

    private fun showPriceTagPicker(carPriceTag: CarPriceTag) {
        view?.showPricePicker(CarPriceTagPickerViewModel.Arguments(carPriceTag))
                ?.let { waitForPickerWithSingleResult(it, CarTags.PriceTagPicker(carPriceTag)) }
                ?.subscribe({ result -> onTagSelected(result) },
                            { Timber.e(it, "onCarPriceTagSelectedError()") })?.storeDisposable(this)
    }

    private fun showSeatsTagPicker(seatsTag: SeatsTag) {
        view?.showSeatsPicker(SeatsTagPickerViewModel.Arguments(seatsTag))
                ?.let { waitForPickerWithSingleResult(it, CarTags.SeatsTagPicker(seatsTag)) }
                ?.subscribe({ result -> onTagSelected(result) },
                            { Timber.e(it, "onCarPriceTagSelectedError()") })?.storeDisposable(this)
    }

    private fun showInsuranceTagPicker(insuranceTag: InsuranceTag) {
        view?.showInsurancePicker(InsuranceTagPickerViewModel.Arguments(insuranceTag))
                ?.let { waitForPickerWithSingleResult(it, CarTags.InsuranceTagPicker(insuranceTag)) }
                ?.subscribe({ result -> onTagSelected(result) },
                            { Timber.e(it, "onCarPriceTagSelectedError()") })?.storeDisposable(this)
    }

    /**
     * An empty result leaves tags and results unchanged and starts no refilter.
     */
    private fun onTagSelected(result: BaseCarsTagPickerViewModel.CarsTagResult<out CarsTag>) {
        if (result.isEmpty) return

        updateFilterTags(result.tag)
    }

    /**
     * The picker is chosen by the tag's concrete type.
     */
    private fun handleTagSelected(tag: CarsTag) {
        when (tag) {
            is CategoryTag -> showCategoryTagPicker(tag)
            is TransmissionTag -> showTransmissionTagPicker(tag)
            is CarPriceTag -> showPriceTagPicker(tag)
            is SeatsTag -> showSeatsTagPicker(tag)
            is InsuranceTag -> showInsuranceTagPicker(tag)
            else -> Timber.e("handleTagSelected(): invalid tag type")
        }
    }

    /**
     * The default replaces the tag of the same class in updateFilterTags, which then refilters.
     */
    private fun handleTagReset(tag: CarsTag) {
        updateFilterTags(tag.getDefault())
    }

    /**
     * Each call starts its own timer and earlier timers are not cancelled, so quick changes each
     * refilter. After the delay the order is filterResults, then handleResultsFromState in the
     * subscriber, then hideLoading in doFinally.
     */
    @SuppressLint("CheckResult")
    private fun executeFilterChange() {
        // Each filter change waits 500 ms and then refilters on the main thread, where the tags
        // are edited. The outer subscribeOn makes showLoading run on the main thread first.
        Completable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe { showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { filterResults() }
                .doFinally { hideLoading() }
                .subscribe { handleResultsFromState() }
                .storeDisposable(this)
    }

    /**
     * Called from onStart so the header shows the current parameters before any response arrives.
     */
    private fun updateHeader() {
        headerStateSubject.onNext(HeaderState(carParams = state.carsParams))
    }

    /**
     * Built with defaults when none are supplied; the values are copied into State by its
     * secondary constructor.
     */
    class Arguments(
            val source: Source = Source.RESULT_LIST,
            var carsParams: CarsSearchParams,
            val fromDeepLink: Boolean = false,
            val carId: Long = -1
    ) : BasePickerHostViewModel.Arguments() {
        /**
         * The class check makes an instance of a subclass never equal to an instance of this
         * class, and the reverse.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if ((other == null) || other !is Arguments) return false
            return other::class.java == this::class.java
                    && source == other.source
                    && carsParams == other.carsParams
                    && fromDeepLink == other.fromDeepLink
                    && carId == other.carId
        }

        /**
         * Uses two of the four fields that equals compares; equal Arguments still always give
         * equal hashes.
         */
        override fun hashCode(): Int {
            return hash(carsParams, fromDeepLink)
        }
    }

    /**
     * Holds everything onStart needs to rebuild the screen: search values, visibility flags, tags,
     * selection and the open detail.
     */
    class State(
            val source: Source = Source.RESULT_LIST,
            var carsParams: CarsSearchParams,
            val fromDeepLink: Boolean = false,
            val carId: Long = -1
    ) : BasePickerHostViewModel.State() {

        /**
         * Guards the deep-link detail so it opens only once for this State.
         */
        private var isShown = false
        var isLoadingProgressVisible = ObservableBoolean(false)
        var isBackButtonVisible = ObservableBoolean(false)
        var isTryAgainButtonVisible = ObservableBoolean(false)
        /**
         * Kept sorted by tag order; tag click positions index into this list.
         */
        val filterTags = ArrayList<CarsTag>()
        /**
         * Set while a detail stream is subscribed; onStart reopens it when non-null.
         */
        var displayedResultDetail: CarsPicker.CarsResultDetail? = null
        /**
         * String form of a vehicle id, matched against CarVisual.uniqueId; null means nothing is
         * selected.
         */
        var selectedCarId: String? = null
        constructor(arguments: Arguments) : this(
                source = arguments.source,
                carsParams = arguments.carsParams,
                fromDeepLink = arguments.fromDeepLink,
                carId = arguments.carId
        )

        fun isShown(): Boolean {
            return isShown
        }

        fun setShown(shown: Boolean) {
            isShown = shown
        }

    }


    /**
     * Pushed through headerStateSubject on start and whenever a non-empty list is shown.
     */
    data class HeaderState(
            val carParams: CarsSearchParams
    )

    /**
     * The only action is HideDetail, sent by showLoading in dual pane.
     */
    sealed class MasterAction {
        object HideDetail : MasterAction()
    }

    /**
     * Records an open result detail, alongside the tag picker records in CarTags.
     */
    sealed class CarsPicker : BasePickerHostViewModel.Picker() {
        class CarsResultDetail(val carResponse: CarResponse) : CarsPicker()
    }

    /**
     * One record per tag picker, holding the tag the picker was opened with so
     * reattachOpenedPicker can reopen it.
     */
    sealed class CarTags : BasePickerHostViewModel.Picker() {
        class CategoryTagPicker(val tag: CategoryTag) : CarTags()
        class TransmissionTagPicker(val tag: TransmissionTag) : CarTags()
        class PriceTagPicker(val tag: CarPriceTag) : CarTags()
        class SeatsTagPicker(val tag: SeatsTag) : CarTags()
        class InsuranceTagPicker(val tag: InsuranceTag) : CarTags()
    }

    /**
     * Only index is read here, as a position in filteredResults.
     */
    data class ResultClickData(private val id: String, val index: Int)
}
