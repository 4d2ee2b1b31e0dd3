/*
 * Turns a stored refund application into the title, status subtitle and subtitle color of a refund
 * button. The reason picks the title, and the refund state picks both the subtitle text and its
 * color, all resolved through the resources helper.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.RefundApplicationReason
import com.draviria.android.managemybooking.model.RefundApplicationRefundState
import com.draviria.android.managemybooking.model.ui.RefundButtonVisual
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RRefundApplication

class RefundButtonVisualFactory(
    private val resources: ResourcesHelper
) {

    fun from(refundApplication: RRefundApplication): RefundButtonVisual {
        return RefundButtonVisual(
            title = getTitle(refundApplication.reasonType),
            subtitle = getSubtitle(refundApplication.refundStateType),
            subtitleColor = getSubtitleColorResId(refundApplication.refundStateType)
        )
    }

    /**
     * Public, unlike the other helpers. Only ASSISTED_REFUND and PRIORITY_REFUND have a title; any
     * other reason gives an empty string.
     */
    fun getTitle(reason: RefundApplicationReason): String {
        return when (reason) {
            RefundApplicationReason.ASSISTED_REFUND -> {
                resources.getString(R.string.mobile_mmb_booking_detail_messages_request_button_assisted_refund)
            }
            RefundApplicationReason.PRIORITY_REFUND -> {
                resources.getString(R.string.mobile_mmb_booking_detail_messages_request_button_priority_refund)
            }
            else -> ""
        }
    }

    /**
     * A state with no mapped label gives an empty subtitle rather than failing.
     */
    private fun getSubtitle(state: RefundApplicationRefundState): String {
        return when (state) {
            RefundApplicationRefundState.REQUESTED -> resources.getString(R.string.mobile_mmb_booking_detail_messages_request_label_requested)
            RefundApplicationRefundState.WAITING_FOR_CARRIER -> resources.getString(R.string.mobile_mmb_booking_detail_messages_request_label_waiting_for_carrier)
            RefundApplicationRefundState.CARRIER_IS_REFUNDING -> resources.getString(R.string.mobile_mmb_booking_detail_messages_request_label_carrier_refunding)
            RefundApplicationRefundState.REFUNDED -> resources.getString(R.string.mobile_mmb_booking_detail_messages_request_label_refunded)
            RefundApplicationRefundState.NON_REFUNDABLE -> resources.getString(R.string.mobile_mmb_booking_detail_messages_request_label_non_refundable)
            else -> ""
        }
    }

    /**
     * The three in-progress states share blue, REFUNDED is green, and everything else,
     * NON_REFUNDABLE included, is orange. The chosen color resource id is passed to
     * resources.getColor, and that result is returned instead of the id itself.
     */
    private fun getSubtitleColorResId(state: RefundApplicationRefundState): Int {
        return when (state) {
            RefundApplicationRefundState.REQUESTED,
            RefundApplicationRefundState.WAITING_FOR_CARRIER,
            RefundApplicationRefundState.CARRIER_IS_REFUNDING -> R.color.blue_normal
            RefundApplicationRefundState.REFUNDED -> R.color.green_normal
            else -> R.color.orange_normal
        }.run(resources::getColor)
    }

}
