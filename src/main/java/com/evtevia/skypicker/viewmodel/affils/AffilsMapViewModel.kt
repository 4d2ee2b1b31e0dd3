/*
 * Drives a map screen where the user sets a pickup point and a drop-off point, and in some modes a
 * pickup time, then hands them back to the caller. All data lives in State, which copies the
 * launch Arguments and adds mutable screen state, so onBindView can redraw a recreated view from
 * it. onMapLoaded either geocodes the argument addresses or restores saved points. Map taps, long
 * presses and search selections then place points according to Mode. Every point change re-checks
 * whether both points exist, and only then can onConfirmClick emit a Result.
 */
package com.evtevia.skypicker.viewmodel.affils

import androidx.databinding.ObservableBoolean
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.GeocodingHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.util.extension.removeDiacritics
import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.model.affils.Address
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.viewmodel.base.ToolbarFragmentViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.LocalDateTime
import org.koin.core.component.inject
import timber.log.Timber

class AffilsMapViewModel :
        ToolbarFragmentViewModel<IAffilsMapView, AffilsMapViewModel.Arguments, AffilsMapViewModel.State>() {

    /**
     * Number of hourly slots offered before the pickup time when pickup is the primary action;
     * with 6 the picker lists 6 hours before down to 1 hour before.
     */
    private val defaultTimePickerItemCount = 6

    private val preferencesHelper: PreferencesHelper by inject()
    private val geocodingHelper: GeocodingHelper by inject()
    private val initEngine: InitEngine by inject()

    val mode: Mode
        get() = state.pickerMode

    /**
     * Hides the time picker, buttons and hints first, then re-applies them from state, so a
     * rebound view shows only what the state says rather than leftovers from its previous layout.
     */
    override fun onBindView(view: IAffilsMapView) {
        super.onBindView(view)

        view.hideTimePicker()
        view.hideButtons()
        view.hideSearchHints()
        setupTimePicker()
        view.setRecentHints(state.recentSearches)

        if (state.isHintOverlayShown) {
            showSearchHints()
        } else {
            hideSearchHints()
        }

        setMyAddressHint()
    }

    override fun onBack(fromToolbar: Boolean): Boolean {
        // going back while the search hints are shown cancels the search
        if (state.isHintOverlayShown) {
            onCancelClick()
            return true
        }
        // Returning false leaves the back press unconsumed, so normal back handling proceeds.
        return false
    }

    fun onMapLoaded() {
        Timber.d("onMapLoaded()")
        // A missing point on either side means the screen starts fresh, so both argument addresses
        // are geocoded; concatArray runs the drop-off lookup to completion before the pickup
        // lookup starts. Otherwise both points are already in state and are only redrawn.
        if (state.dropoffGeoPoint.isEmpty() || state.pickupGeoPoint.isEmpty()) {
            Completable.concatArray(
                    displayInitialDropoffPosition(),
                    displayInitialPickupPosition()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .subscribe(
                            {
                                // Runs once both lookups complete, even if either emitted nothing
                                // because its point came back empty.
                                updateTimePickerAndConfirmButtonVisibility()
                            },
                            {
                                Timber.e(it, "showTimePickerAndConfirmButton()")
                            }
                    ).storeDisposable(this)
        } else {
            setDropOffPosition(state.dropoffGeoPoint)
            setPickupPosition(state.pickupGeoPoint)
            // Uses the String overload, restoring whatever text was last stored, including typed
            // search text.
            setAddressLine(state.addressLine)
        }
    }

    /**
     * A tap places the mode's primary point; for example, FLEXIBLE_FROM_PLACE has
     * isPickupPrimaryAction false, so a tap moves the drop-off. The address line is then filled by
     * reverse geocoding the tapped position.
     */
    fun onMapClicked(position: GeoPoint) {
        Timber.d("onMapClicked()")
        if (state.pickerMode.isPickupPrimaryAction) {
            setPickupPosition(position)
        } else {
            setDropOffPosition(position)
        }
        setAddressFromMapPosition(position)
    }

    fun onMapLongClicked(position: GeoPoint) {
        Timber.d("onMapLongClicked()")
        // Single-point modes ignore long presses entirely; otherwise the long press places the
        // point that a tap would not.
        if (state.pickerMode.isSinglePointSelection) return
        if (!state.pickerMode.isPickupPrimaryAction) {
            setPickupPosition(position)
        } else {
            setDropOffPosition(position)
        }
    }

    fun onSearchStart() {
        showSearchHints()
        view?.apply {
            showCancelButton()
            hideTimePicker()
        }
    }

    /**
     * Every keystroke is stored as the address line, so the typed text survives a rebind. The view
     * is also told to clear its shown position and hide the time picker while searching.
     */
    fun onSearchTextChanged(text: String) {
        state.addressLine = text
        view?.apply {
            if (text.isEmpty()) {
                setRecentHints(state.recentSearches)
            } else {
                // only recently searched addresses are searchable
                setRecentHints(filterAddresses(text, state.recentSearches))
            }
            // Qualified so it calls the view model's showSearchHints rather than the view's; only
            // this one also updates isHintOverlayShown and isHelpVisible.
            this@AffilsMapViewModel.showSearchHints()
            showCancelButton()
            clearPosition()
            hideTimePicker()
        }
    }

    /**
     * The chosen address is shown, remembered and placed as the primary point; the point setter
     * already re-checks buttons, and the explicit call below runs after the hint overlay is
     * closed.
     */
    fun onAddressSelected(address: Address) {
        setAddressLine(address)
        addAddressToRecentSearches(address)
        val point = GeoPoint(address.latitude, address.longitude)

        if (state.pickerMode.isPickupPrimaryAction) {
            setPickupPosition(point)
        } else {
            setDropOffPosition(point)
        }

        hideSearchHints()
        updateTimePickerAndConfirmButtonVisibility()
        view?.hideKeyboard()
    }

    /**
     * The index is kept so setupTimePicker can reselect the same entry after a rebind; time may be
     * null.
     */
    fun onTimeSelected(time: LocalDateTime?, index: Int) {
        state.selectedTime = time
        state.timePickedIndex = index
    }

    /**
     * Both points are required; a missing time is sent as -1. The Result's address fields receive
     * "latitude,longitude" strings rather than address text.
     */
    fun onConfirmClick() {
        if (state.pickupGeoPoint.isEmpty() || state.dropoffGeoPoint.isEmpty()) return
        val resultTime = state.selectedTime?.millis ?: -1L
        val pickupCoordinate = state.pickupGeoPoint.getCoordinateString()
        val dropoffCoordinate = state.dropoffGeoPoint.getCoordinateString()

        view?.finishAndReturnAddress(Result(
            state.relevantId,
            pickupCoordinate,
            dropoffCoordinate,
            resultTime,
            state.pickerMode
        ))
    }

    fun onCancelClick() {
        hideSearchHints()
        view?.apply {
            hideKeyboard()
            clearFocus()
            // Brings the confirm button and time picker back if both points were already set
            // before searching began.
            updateTimePickerAndConfirmButtonVisibility()
        }
    }

    /**
     * Used when no arguments are supplied: no id, no addresses, pickup time is now, and
     * flexible-from mode.
     */
    override fun createDefaultArguments(): Arguments {
        return Arguments(
                "",
                null,
                null,
                LocalDateTime.now().millis,
                Mode.FLEXIBLE_FROM_PLACE
        )
    }

    override fun createDefaultState(arguments: Arguments): State {
        return State(arguments)
    }

    /**
     * Geocodes the pickup address. On error it falls back to the init engine's position, and empty
     * points are dropped. A surviving point becomes the pickup and centres the camera. Only in
     * pickup-primary modes is it then reverse-geocoded on the computation scheduler to fill the
     * address line on the main thread.
     */
    private fun displayInitialPickupPosition(): Completable {
        return geocodingHelper.getGeoPointFromAddress(state.pickupAddress)
                .onErrorReturn {
                    // fall back to the position known by the init engine
                    initEngine.position
                }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { !it.isEmpty() }
                .doOnNext(this::setPickupPosition)
                .doOnNext {
                    view?.setCameraToInitPosition(it)
                }
                .filter { state.pickerMode.isPickupPrimaryAction }
                .observeOn(Schedulers.computation())
                .flatMap {
                    getAddressFromPosition(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { setAddressLine(it) }
                .ignoreElements()
    }

    /**
     * Unlike the pickup lookup, errors become an empty point that the filter drops, so a failed
     * drop-off lookup leaves it unset and does not move the camera. The address line is filled
     * only when drop-off is the primary action.
     */
    private fun displayInitialDropoffPosition(): Completable {
        return geocodingHelper.getGeoPointFromAddress(state.dropOffAddress)
                .onErrorReturn {
                    GeoPoint.getEmptyInstance()
                }
                .filter { !it.isEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::setDropOffPosition)
                .filter { !state.pickerMode.isPickupPrimaryAction }
                .observeOn(Schedulers.computation())
                .flatMap {
                    getAddressFromPosition(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { setAddressLine(it) }
                .ignoreElements()
    }

    /**
     * State is updated before the view and before the visibility check, because that check reads
     * the state's points.
     */
    private fun setPickupPosition(position: GeoPoint) {
        Timber.d("setPickupPosition()")
        state.pickupGeoPoint = position
        view?.showPickupPosition(position)
        updateTimePickerAndConfirmButtonVisibility()
    }

    private fun setDropOffPosition(position: GeoPoint) {
        Timber.d("setDropOffPosition()")
        state.dropoffGeoPoint = position
        view?.showDropoffPosition(position)
        updateTimePickerAndConfirmButtonVisibility()
    }

    /**
     * Buttons are hidden while either point is empty; otherwise confirm is shown and the time
     * picker may be.
     */
    private fun updateTimePickerAndConfirmButtonVisibility() {
        Timber.d("updateTimePickerAndConfirmButtonVisibility()")
        if (!areBothPositionsSet()) {
            view?.hideButtons()
        } else {
            view?.showConfirmButton()
            showTimePicker()
        }
    }

    /**
     * Reverse-geocodes a position and wraps each geocoder result in an Address.
     */
    private fun getAddressFromPosition(position: GeoPoint): Observable<Address> {
        return geocodingHelper.geocodePositionToAddress(position)
                .map { Address(it) }
    }

    /**
     * The subscription is registered with the view model through storeDisposable.
     */
    private fun setAddressFromMapPosition(position: GeoPoint) {
        getAddressFromPosition(position)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())

                .subscribe(
                        { this.setAddressLine(it) },
                        { Timber.e(it, "onError in setAddressFromMapPosition()") }
                ).storeDisposable(this)
    }

    /**
     * Reverse-geocodes the init engine's position and offers the result to the view as a hint.
     */
    private fun setMyAddressHint() {
        getAddressFromPosition(initEngine.position)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())

                .subscribe(
                        { view?.addMyHint(it) },
                        { Timber.e(it, "onError in setMyAddressHint()") }
                ).storeDisposable(this)
    }

    private fun setAddressLine(address: Address) {
        setAddressLine(address.address)
    }

    private fun setAddressLine(address: String?) {
        state.addressLine = address
        view?.setAddress(state.addressLine)
    }

    /**
     * Duplicates are detected by address text alone, so a second selection with the same text but
     * other coordinates is not added. Only a new entry is written to preferences and pushed to the
     * view.
     */
    private fun addAddressToRecentSearches(recentAddress: Address) {
        val address = recentAddress.address

        val realSearch = state.recentSearches.find {
            address == it.address
        }

        if (realSearch == null) {
            state.recentSearches.add(recentAddress)
            // persist the updated recent searches
            preferencesHelper.lastSearchedAddresses = state.recentSearches
            view?.setRecentHints(state.recentSearches)
        }
    }

    /**
     * Both the filter text and each address pass through removeDiacritics and are then compared as
     * a case-insensitive substring; for example "pra" matches "Praha".
     */
    private fun filterAddresses(filterText: String, toFilter: List<Address>): List<Address> {
        val filter = filterText.removeDiacritics()
        return toFilter.filter {
            it.address.removeDiacritics().contains(filter, ignoreCase = true)
        }
    }

    /**
     * The overlay flag is only set when a view is bound, while help visibility is always switched
     * off; hideSearchHints mirrors this.
     */
    private fun showSearchHints() {
        view?.apply {
            showSearchHints()
            state.isHintOverlayShown = true
        }
        state.isHelpVisible.set(false)
    }

    private fun hideSearchHints() {
        view?.apply {
            hideSearchHints()
            state.isHintOverlayShown = false
        }
        state.isHelpVisible.set(true)
    }

    /**
     * With pickup primary and a pickup time of 12:00, the list is (06:00, 6), (07:00, 5) … (11:00,
     * 1), each time paired with its hour offset. In other modes the list holds only (pickup time,
     * 0).
     */
    private fun setupTimePicker() {
        val time = state.pickupTime.toLocalDateTime()

        if (state.pickerMode.isPickupPrimaryAction) {
            view?.setupTimePickerTitle()
        }

        val data = if (state.pickerMode.isPickupPrimaryAction) {
            (defaultTimePickerItemCount downTo 1).map {
                time.minusHours(it) to it
            }
        } else {
            listOf(time to 0)
        }
        view?.setupTimePicker(data, state.timePickedIndex)
    }

    /**
     * Only FIXED_TO_PLACE has both flags set, so only that mode ever shows the time picker.
     */
    private fun showTimePicker() {
        if (state.pickerMode.isSinglePointSelection && state.pickerMode.isPickupPrimaryAction) {
            view?.showTimePicker()
        }
    }

    private fun areBothPositionsSet(): Boolean {
        return !state.pickupGeoPoint.isEmpty() && !state.dropoffGeoPoint.isEmpty()
    }

    /**
     * For example, latitude 50.08 and longitude 14.42 give "50.08,14.42".
     */
    private fun GeoPoint.getCoordinateString(): String {
        return "$latitude,$longitude"
    }

    /**
     * isPickupPrimaryAction decides which point taps and search selections place.
     * isSinglePointSelection disables the long press that would place the other point.
     */
    enum class Mode(
            val isSinglePointSelection: Boolean,
            val isPickupPrimaryAction: Boolean
    ) {
        FIXED_FROM_PLACE(
                isSinglePointSelection = true,
                isPickupPrimaryAction = false
        ),

        FIXED_TO_PLACE(
                isSinglePointSelection = true,
                isPickupPrimaryAction = true
        ),

        FLEXIBLE_FROM_PLACE(
                isSinglePointSelection = false,
                isPickupPrimaryAction = false
        ),

        FLEXIBLE_TO_PLACE(
                isSinglePointSelection = false,
                isPickupPrimaryAction = true
        );
    }

    /**
     * Returned to the caller through finishAndReturnAddress; pickupTime is epoch millis or -1 when
     * no time was chosen.
     */
    data class Result(
            val relevantId: String?,
            val pickupAddress: String,
            val dropOffAddress: String,
            val pickupTime: Long,
            val pickerMode: Mode
    ) : JsonObject()

    open class Arguments(
            val relevantId: String?,
            val pickupAddress: String?,
            val dropOffAddress: String?,
            val pickupTime: Long,
            val pickerMode: Mode
    ) : PersistentData() {
        /**
         * Requires the exact same runtime class, so an Arguments never equals a State with
         * identical argument fields.
         */
        override fun equals(other: Any?): Boolean {
            return other === this ||
                    (other != null &&
                            other is Arguments &&
                            other.javaClass == this.javaClass &&
                            this.relevantId == other.relevantId &&
                            this.pickupAddress == other.pickupAddress &&
                            this.dropOffAddress == other.dropOffAddress &&
                            this.pickupTime == other.pickupTime &&
                            this.pickerMode == other.pickerMode
                            )
        }

        override fun hashCode(): Int {
            return hash(
                    relevantId,
                    pickupAddress,
                    dropOffAddress,
                    pickupTime,
                    pickerMode
            )
        }
    }

    /**
     * Starts from a copy of the arguments and adds the mutable screen state that the view model
     * reads and writes.
     */
    class State(arguments: Arguments) :
            Arguments(
                    arguments.relevantId,
                    arguments.pickupAddress,
                    arguments.dropOffAddress,
                    arguments.pickupTime,
                    arguments.pickerMode
            ) {
        var selectedTime: LocalDateTime? = null
        /**
         * Index into the list built by setupTimePicker; 0 selects its first entry.
         */
        var timePickedIndex: Int = 0
        var addressLine: String? = null
        var isHintOverlayShown = false
        var pickupGeoPoint: GeoPoint = GeoPoint.getEmptyInstance()
        var dropoffGeoPoint: GeoPoint = GeoPoint.getEmptyInstance()
        var recentSearches: ArrayList<Address> = arrayListOf()
        /**
         * Observable for data binding; it is left out of equals and hashCode.
         */
        val isHelpVisible: ObservableBoolean = ObservableBoolean(true)

        /**
         * Matches only objects whose class is exactly State, and compares the inherited argument
         * fields through super.equals before the screen fields.
         */
        override fun equals(other: Any?): Boolean {
            return other === this ||
                    (other != null &&
                            other is State &&
                            other.javaClass == State::class.java &&
                            super.equals(other) &&
                            this.selectedTime == other.selectedTime &&
                            this.timePickedIndex == other.timePickedIndex &&
                            this.addressLine == other.addressLine &&
                            this.isHintOverlayShown == other.isHintOverlayShown &&
                            this.pickupGeoPoint == other.pickupGeoPoint &&
                            this.dropoffGeoPoint == other.dropoffGeoPoint &&
                            this.recentSearches == other.recentSearches
                            )
        }

        override fun hashCode(): Int {
            return hash(
                    super.hashCode(),
                    selectedTime,
                    timePickedIndex,
                    addressLine,
                    isHintOverlayShown,
                    pickupGeoPoint,
                    dropoffGeoPoint,
                    recentSearches
            )
        }
    }
}
