/*
 * Shows one check-in segment from a CheckInSegmentVisual in a card and forwards button, cell and
 * passenger events to listeners. Assigning checkInSegment rebinds the layout and shows or hides
 * the card. It also refreshes header tap handling and the carrier icon, then flushes the bindings.
 * Once a header with cells has been set up, rebinds pass through one OnRebindCallback. That
 * callback builds an expand/collapse transition, and a flag raised only during a header tap
 * decides whether the listener or this view starts it. onPrimaryButtonViewBind fires on each
 * assignment of checkInSegment or segmentListener while both are non-null.
 */
package com.draviria.android.managemybooking.widget.checkin

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView
import androidx.databinding.OnRebindCallback
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.draviria.android.managemybooking.model.checkin.ui.CheckInSegmentVisual
import com.draviria.android.managemybooking.viewmodel.checkin.CheckInCellListener
import com.draviria.android.managemybooking.viewmodel.checkin.CheckInPassengerListener
import com.draviria.android.managemybooking.viewmodel.checkin.CheckInSegmentListener
import com.draviria.android.search.travelform.viewmodel.CarrierType
import com.draviria.android.shared.utils.formatAirlineImageUrl
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetCheckInSegmentBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.setInvisible
import com.evtevia.skypicker.extension.setVisible

class CheckInSegmentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the widget's views become children of this CardView.
     */
    private val binding = WidgetCheckInSegmentBinding.inflate(LayoutInflater.from(context), this, true)
    @Suppress("MemberVisibilityCanBePrivate")
    var checkInSegment: CheckInSegmentVisual? = null
        set(value) {
            field = value
            binding.setCheckInSegment(value)
            setVisible(value != null)
            setupExpandableLayoutClickListener()
            setupSegmentCarrierIcon()
            maybeCallOnPrimaryButtonViewBind()
            // Applies the binding now rather than on the next frame, so views reflect the new
            // segment when the setter returns.
            binding.executePendingBindings()
        }

    @Suppress("MemberVisibilityCanBePrivate")
    var segmentListener: CheckInSegmentListener? = null
        set(value) {
            field = value
            // The click lambdas read checkInSegment and segmentListener at click time, so later
            // changes to either take effect.
            setupButtonListener(binding.checkInButtonPrimary)
            setupButtonListener(binding.checkInButtonSecondary)
            maybeCallOnPrimaryButtonViewBind()
        }
    @Suppress("MemberVisibilityCanBePrivate")
    var cellListener: CheckInCellListener? = null
        set(value) {
            field = value
            // The same listener is handed to all four step views.
            binding.checkInStepAirline.cellListener = value
            binding.checkInStepBoardingPass.cellListener = value
            binding.checkInStepPassports.cellListener = value
            binding.checkInStepProcessing.cellListener = value
        }
    @Suppress("MemberVisibilityCanBePrivate")
    var passengerListener: CheckInPassengerListener? = null
        set(value) {
            field = value
            binding.checkInStepAirline.passengerListener = value
            binding.checkInStepBoardingPass.passengerListener = value
            binding.checkInStepPassports.passengerListener = value
            binding.checkInStepProcessing.passengerListener = value
        }
    /**
     * Passed unchanged to onSegmentExpanded; stays -1 unless assigned.
     */
    var index: Int = -1
    /**
     * True only while the header click handler runs, letting onPreBind tell tap-driven rebinds
     * from ones caused by assigning checkInSegment.
     */
    private var isTransitionInvokedByClick = false
    /**
     * setupExpandableLayoutClickListener runs on every segment assignment, and this keeps it from
     * stacking a second rebind callback.
     */
    private var isRebindCallbackAdded = false

    private fun setupButtonListener(button: View) {
        // Repeated taps within a 1000 ms window are debounced.
        button.clickWithDebounce(1000) {
            checkInSegment?.let { segment ->
                segmentListener?.onSegmentButtonClick(segment.routeId, segment.buttonType)
            }
        }
    }

    private fun setupExpandableLayoutClickListener() {
        // A segment with no cells has nothing to expand, so the chevron is hidden and header taps
        // are ignored.
        if (checkInSegment?.hasNoCells() == true) {
            binding.checkInShowMoreLessIcon.setVisible(false)
            binding.checkInHeaderContainer.setOnClickListener(null)
        } else {
            binding.checkInShowMoreLessIcon.setVisible(true)
            binding.checkInHeaderContainer.setOnClickListener {
                isTransitionInvokedByClick = true
                // Mutates isExpanded on the shared segment object itself, then rebinds so the
                // layout follows it.
                checkInSegment?.let { it.isExpanded = !it.isExpanded }
                binding.setCheckInSegment(checkInSegment)
                binding.executePendingBindings()
                // Reset only after executePendingBindings, because onPreBind runs synchronously
                // inside that call.
                isTransitionInvokedByClick = false
            }
            if (isRebindCallbackAdded) return
            isRebindCallbackAdded = true
            binding.addOnRebindCallback(object : OnRebindCallback<WidgetCheckInSegmentBinding>() {
                override fun onPreBind(binding: WidgetCheckInSegmentBinding): Boolean {

                    val set = TransitionSet()
                    // Below Lollipop the set stays empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        set.interpolator = FastOutSlowInInterpolator()

                        val transition = ChangeBounds()
                        // The header's own children are excluded, so only the surrounding bounds
                        // animate.
                        transition.excludeChildren(binding.checkInHeaderContainer, true)
                        set.addTransition(transition)

                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            checkInSegment?.let {
                                // Runs after the toggle, so isExpanded is already the new state.
                                // Expanding fades the container and divider in, and collapsing
                                // fades them out.
                                val fade = Fade(if (it.isExpanded) Fade.IN else Fade.OUT)
                                fade.addTarget(binding.checkInExpandableContainer)
                                fade.addTarget(binding.checkInTopDivider)
                                set.addTransition(fade)
                            }
                        }
                        // The bounds change and the fade run at the same time.
                        set.ordering = TransitionSet.ORDERING_TOGETHER
                    }

                    // A click-driven change lets the listener run the transition; otherwise it runs here
                    val listener = segmentListener
                    if (isTransitionInvokedByClick && listener != null) {
                        // The listener receives the set, the new expanded state and index, and
                        // becomes responsible for starting the transition.
                        listener.onSegmentExpanded(set, checkInSegment?.isExpanded ?: false, index)
                    } else {
                        // Animates the layout change this rebind is about to make, including
                        // rebinds from assigning checkInSegment.
                        TransitionManager.beginDelayedTransition(this@CheckInSegmentLayout, set)
                    }
                    return super.onPreBind(binding)
                }
            })
        }
    }

    private fun setupSegmentCarrierIcon() {
        // A segment without cells shows the progress bar in place of the carrier icon.
        if (checkInSegment?.hasNoCells() == true) {
            binding.checkInCarrierIcon.setInvisible(true)
            binding.checkInProgressBar.setInvisible(false)
        } else {
            binding.checkInCarrierIcon.setInvisible(false)
            binding.checkInProgressBar.setInvisible(true)
            loadSegmentCarrierIcon()
        }
    }

    private fun loadSegmentCarrierIcon() {
        // A null header or any other carrier type falls back to the airplane icon.
        val iconRes = when (checkInSegment?.header?.carrierType) {
            CarrierType.TRAIN -> R.drawable.ic_train_gray
            CarrierType.BUS -> R.drawable.ic_bus_gray
            else -> R.drawable.ic_airplane_up
        }
        binding.checkInCarrierIcon.setPlaceholderResource(iconRes)
        // A remote logo is requested only when a carrier code exists; otherwise the placeholder
        // stays.
        checkInSegment?.header?.carrierCode?.let {
            binding.checkInCarrierIcon.setImageUrl(it.formatAirlineImageUrl())
        }
    }

    private fun maybeCallOnPrimaryButtonViewBind() {
        // Requires both a segment and a listener, whichever setter ran last.
        checkInSegment?.let { segment ->
            segmentListener?.onPrimaryButtonViewBind(binding.checkInButtonPrimary, segment.routeId, segment.buttonType)
        }
    }

    /**
     * True only when all four cell slots are null.
     */
    private fun CheckInSegmentVisual.hasNoCells(): Boolean =
        passportsCell == null && airlineCell == null && processingCell == null && boardingPassCell == null
}
