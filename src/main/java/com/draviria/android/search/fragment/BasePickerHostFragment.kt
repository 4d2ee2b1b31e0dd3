/*
 * Opens the search pickers for fragments that implement IBasePickerHostView, so subclasses only
 * supply their view, view model and binding types. Calendar, journey and place pickers are opened
 * without returning anything to the caller. Guest and age pickers go through the activity-scoped
 * sliding overlay and return a Single of the picker's view model, reusing a fragment of the same
 * type if the overlay already shows one. The time picker returns a Maybe that succeeds with the
 * chosen Time or completes on dismissal.
 */
package com.draviria.android.search.fragment

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.SlidingOverlayHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.IBasePickerHostView
import com.draviria.android.search.calendar.openCalendarPicker
import com.draviria.android.search.cars.fragment.AgePickerFragment
import com.draviria.android.search.picker.viewmodel.AgePickerViewModel
import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel
import com.draviria.android.search.rooms.fragment.GuestsPickerFragment
import com.draviria.android.search.simpleplacepicker.fragment.SimplePlacePickerFragment
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.travelform.fragment.TravelFormPickerFragment
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import com.draviria.android.search.viewmodel.BasePickerHostViewModel
import com.evtevia.skypicker.fragment.base.BaseFragment
import com.evtevia.skypicker.model.Time
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import io.reactivex.Maybe
import io.reactivex.Single
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class BasePickerHostFragment<TView : IBasePickerHostView,
        TViewModel : BasePickerHostViewModel<TView, *, *>,
        TBinding : ViewDataBinding>
    : BaseFragment<TView, TViewModel, TBinding>(), IBasePickerHostView {

    /**
     * Supplies the message text in showAlertDialog.
     */
    protected val resources: ResourcesHelper by inject()

    // Resolved from the hosting activity's scope on every access
    protected val slidingOverlayHelper: SlidingOverlayHelper by object : ReadOnlyProperty<Any, SlidingOverlayHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): SlidingOverlayHelper =
            getActivityScope().get()
    }

    /**
     * Decides whether a newly created time dialog uses a 24-hour clock.
     */
    private val unitsHelper: UnitsHelper by inject()

    // Resolved from the hosting activity's scope on every access
    private val pickerHelper: PickerHelper by object : ReadOnlyProperty<Any, PickerHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): PickerHelper =
            getActivityScope().get()
    }

    override fun showCalendarPicker(arguments: CalendarPickerArguments) {
        openCalendarPicker(arguments)
    }

    /**
     * Only shows the picker; no result comes back through this call.
     */
    override fun showModifyJourneyPicker(arguments: TravelFormViewModel.Arguments) {
        pickerHelper.showPicker(TravelFormPickerFragment.newInstance(arguments))
    }

    override fun showSimplePlacePicker(arguments: SimplePlacePickerViewModel.Arguments) {
        pickerHelper.showPicker(SimplePlacePickerFragment.newInstance(arguments))
    }

    /**
     * The new fragment is built before the lookup but is opened only when no GuestsPickerFragment
     * is found. The Single then takes the first value of the chosen fragment's viewModelSubject,
     * and fails if that subject ends without emitting one.
     */
    override fun showGuestPicker(arguments: GuestPickerViewModel.Arguments): Single<GuestPickerViewModel> {
        val fragment = GuestsPickerFragment.newInstance(arguments)
        val helper = slidingOverlayHelper
        // Reuse an already opened picker of the same type, otherwise open the new one
        val existingPicker = (if (helper.isAttachedToWindow()) Maybe.just(true) else helper.attachToWindow().firstElement())
            .flatMap {
                (helper.findFragment() as? GuestsPickerFragment)?.let { Maybe.just(it) } ?: Maybe.empty()
            }
        // If the overlay is not attached, findFragment() runs only after attachToWindow() emits
        // its first element. An empty result, whether from nothing attached or from a fragment of
        // another type, falls through to switchIfEmpty.
        return existingPicker
            .switchIfEmpty(Single.fromCallable {
                // Runs only on subscription, and only when no guest picker was found. It reads
                // slidingOverlayHelper again, which resolves it from the activity scope a second
                // time.
                slidingOverlayHelper.open(fragment, true, 0L)
                fragment
            })
            .flatMap { it.viewModelSubject.firstOrError() }
    }

    /**
     * Same flow as showGuestPicker, but it matches AgePickerFragment and passes false instead of
     * true as open's second argument.
     */
    override fun showAgePicker(arguments: AgePickerViewModel.Arguments): Single<AgePickerViewModel> {
        val fragment = AgePickerFragment.newInstance(arguments)
        val helper = slidingOverlayHelper
        // Reuse an already opened picker of the same type, otherwise open the new one
        val existingPicker = (if (helper.isAttachedToWindow()) Maybe.just(true) else helper.attachToWindow().firstElement())
            .flatMap {
                (helper.findFragment() as? AgePickerFragment)?.let { Maybe.just(it) } ?: Maybe.empty()
            }
        return existingPicker
            .switchIfEmpty(Single.fromCallable {
                slidingOverlayHelper.open(fragment, false, 0L)
                fragment
            })
            .flatMap { it.viewModelSubject.firstOrError() }
    }

    override fun showTimePicker(
        currentTime: Time,
        minimalTime: Time,
        maximalTime: Time
    ): Maybe<Time> {

        Timber.d(
            "showTimePicker(): currentTime: %s, minimalTime: %s, maximalTime: %s",
            currentTime,
            minimalTime,
            maximalTime
        )

        // Without an attached activity the call fails at once with IllegalStateException rather
        // than building the Maybe.
        val fragmentManager = activity?.supportFragmentManager ?: return Maybe.error(
            IllegalStateException("No fragment manager found")
        )
        // The lookup runs per subscription, so each subscriber either binds to a dialog already
        // shown under the tag or shows a new one.
        return Maybe.create { emitter ->
            val fragment = fragmentManager.findFragmentByTag("time_picker_tag")
            // An existing dialog gets listeners bound to this emitter, so the result reaches the
            // current subscriber. Its current, minimum and maximum times are not reset from the
            // arguments.
            if (fragment is TimePickerDialog) {
                fragment.setOnTimeSetListener { _, hourOfDay, minute, _ ->
                    emitter.onSuccess(Time(hourOfDay, minute))
                }
                fragment.setOnDismissListener {
                    // If onSuccess ran first, the emitter is already terminated and RxJava drops
                    // this onComplete.
                    emitter.onComplete()
                }
            } else {
                val timePickerDialog = TimePickerDialog.newInstance(
                    { _, hourOfDay, minute, _ ->
                        emitter.onSuccess(Time(hourOfDay, minute))
                    },
                    currentTime.hours,
                    currentTime.minutes,
                    unitsHelper.is24HourFormatEnabled()
                )
                timePickerDialog.setOnDismissListener {
                    emitter.onComplete()
                }
                // The bounds come straight from the arguments; for example, a minimalTime of 8:30
                // becomes Timepoint(8, 30), and earlier times cannot be chosen.
                timePickerDialog.setMinTime(Timepoint(minimalTime.hours, minimalTime.minutes))
                timePickerDialog.setMaxTime(Timepoint(maximalTime.hours, maximalTime.minutes))
                timePickerDialog.show(fragmentManager, "time_picker_tag")
            }
        }
    }

    override fun showAlertDialog(stringId: Int) {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setMessage(resources.getString(stringId))
        alertDialog.setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
        }
        // Back presses and outside touches don't close the dialog, so the OK button is the only
        // way to dismiss it.
        alertDialog.setCancelable(false)
        alertDialog.create().show()
    }
}
