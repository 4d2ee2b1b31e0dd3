/*
 * Turns the booking's active step order into ViewPager pages, creating one fragment per
 * non-summary step and titling each page by its step tag. The page count and a snapshot of the
 * step list are held in fields and refreshed only inside notifyDataSetChanged. When the steps
 * change, getFragmentPosition asks StepsOrder how a fragment's step moved, comparing its index in
 * the snapshot with the current order.
 */
package com.draviria.android.booking.adapter

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.draviria.android.booking.adapter.base.TaggedFragmentStatePagerAdapter
import com.draviria.android.booking.engine.StepsEngine.IStepTag
import com.draviria.android.booking.engine.StepsEngine.IStepTag.Tag
import com.draviria.android.booking.fragment.steps.ancillaries.AncillariesStepFragment
import com.draviria.android.booking.fragment.steps.faretypes.FareTypesStepFragment
import com.draviria.android.booking.fragment.steps.payment.PaymentStepFragment
import com.draviria.android.booking.fragment.steps.servicepackages.ServicePackageStepFragment
import com.draviria.android.booking.fragment.steps.traveldetails.TravelDetailsFragment
import com.draviria.android.booking.model.logic.steps.BookingStep
import com.draviria.android.booking.model.logic.steps.SummaryStep
import com.draviria.android.booking.model.logic.steps.order.StepsOrder
import com.draviria.android.booking.model.logic.steps.order.indexByTag
import com.skypicker.main.R

/**
 * [TaggedFragmentStatePagerAdapter] for the active booking steps; the summary step gets no page.
 */
class StepsPagerAdapter(
    fragmentManager: FragmentManager,
    private val stepsOrder: StepsOrder,
    private val context: Context
) : TaggedFragmentStatePagerAdapter<Fragment>(fragmentManager) {

    private fun getActiveSteps(): List<BookingStep<*, *>> = stepsOrder.activeSteps
        .filter { it !is SummaryStep }

    private var fragmentListSize = getFragmentListSize()
    private var activeStepsCache = getActiveStepsCached()

    /**
     * The count is refreshed before super so the pager sees the new size, but the snapshot is
     * replaced only after super, so position lookups made during the update still find each
     * fragment's old index.
     */
    override fun notifyDataSetChanged() {
        fragmentListSize = getFragmentListSize()
        super.notifyDataSetChanged()
        activeStepsCache = getActiveStepsCached()
    }

    /**
     * Indexes the unfiltered activeSteps; a position that holds the summary step makes
     * createFragment return null and the !! throw.
     */
    override fun getItem(position: Int): Fragment {
        return createFragment(
            stepsOrder.activeSteps[position]
        )!!
    }

    /**
     * Cached value, so reading it between a step change and notifyDataSetChanged still gives the
     * old size.
     */
    override fun getCount() = fragmentListSize

    override fun getPageTitle(position: Int): String {
        val titleRes = when (stepsOrder.activeSteps[position].tag) {
            Tag.TravelDetails -> R.string.mobile_booking_header_my_booking
            Tag.FareTypes -> R.string.mobile_booking_fare_types_header_ticket_fare
            Tag.ServicePackage -> R.string.mobile_booking_service_packages_header_kiwi_services
            Tag.Payment -> R.string.booking_global_payment
            Tag.Ancillaries -> R.string.mobile_booking_ancillaries_header_trip_customisation
            Tag.Summary -> R.string.empty_string
        }
        return context.getString(titleRes)
    }

    override fun getTag(position: Int): String {
        return stepsOrder.activeSteps[position].tag.toString()
    }

    /**
     * The fragment must implement IStepTag or the cast throws. New gives the step's new index,
     * Unchanged keeps the page where it is, and None makes the pager drop it.
     */
    override fun getFragmentPosition(fragment: Fragment): Int {
        val change = stepsOrder.getStepPositionChange(
            step = stepsOrder.getStepByTag((fragment as IStepTag).tag),
            oldPosition = activeStepsCache.indexByTag(fragment),
        )
        return when (change) {
            is StepsOrder.Position.New -> change.index
            is StepsOrder.Position.Unchanged -> POSITION_UNCHANGED
            is StepsOrder.Position.None -> POSITION_NONE
        }
    }

    private fun createFragment(step: BookingStep<*, *>): DialogFragment? {
        return when (step.tag) {
            Tag.TravelDetails -> TravelDetailsFragment.newInstance()
            Tag.Payment -> PaymentStepFragment.newInstance()
            Tag.ServicePackage -> ServicePackageStepFragment.newInstance()
            Tag.FareTypes -> FareTypesStepFragment.newInstance()
            Tag.Ancillaries -> AncillariesStepFragment.newInstance()
            Tag.Summary -> null
        }
    }

    /**
     * A copy kept as the previous-order snapshot that getFragmentPosition reads.
     */
    private fun getActiveStepsCached() = getActiveSteps().toList()

    private fun getFragmentListSize() = getActiveSteps().size
}
