/*
 * Turns loyalty transactions into display rows, newest first, as either a full list or a short
 * preview. Both public builders sort with sortByDate and then send each transaction through
 * fromTransaction, which picks the gain, loss or expired builder. Those builders share the date,
 * description and points formatters and differ only in the row Type they choose, where pending
 * always wins. The short list may end with an extra ALL_BUTTON row.
 */
package com.draviria.android.loyalty.model.ui

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.loyalty.model.logic.LoyaltyTransaction
import com.skypicker.main.R
import org.joda.time.DateTime

/**
 * Serves both as the number of rows kept in the short list and as the size the input must exceed
 * before the ALL_BUTTON row is added.
 */
private const val MAX_SHORT_LIST_COUNT_THRESHOLD = 4

class LoyaltyTransactionVisualFactory(private val unitsHelper: UnitsHelper, private val resources: ResourcesHelper) {

    /**
     * Every transaction becomes a row; no ALL_BUTTON row is added here.
     */
    fun createAllTransactionList(transactions: List<LoyaltyTransaction>): List<LoyaltyTransactionVisual> {
        return sortByDate(transactions).map { fromTransaction(it) }
    }

    fun createShortTransactionList(transactions: List<LoyaltyTransaction>): List<LoyaltyTransactionVisual> {
        val shortList = sortByDate(transactions)
            .take(MAX_SHORT_LIST_COUNT_THRESHOLD)
            .map { fromTransaction(it) }

        // This checks the size of the input, not of shortList. For 6 transactions the result is
        // the 4 newest rows plus the button, 5 items in all, while exactly 4 transactions give 4
        // rows and no button.
        return if (transactions.size > MAX_SHORT_LIST_COUNT_THRESHOLD) {
            // shortList is read-only, so it is copied to a mutable list before the button is
            // appended last.
            shortList.toMutableList().apply { add(createAllButton()) }
        } else {
            shortList
        }
    }

    private fun fromTransaction(transaction: LoyaltyTransaction): LoyaltyTransactionVisual = when (transaction.transactionType) {
        LoyaltyTransaction.Type.POINT_EXPIRATION -> createExpiredVisual(transaction)
        LoyaltyTransaction.Type.ANCILLARY_DISCOUNT,
        LoyaltyTransaction.Type.BOOKING_DISCOUNT -> createLossVisual(transaction)
        LoyaltyTransaction.Type.BOOKING_BONUS,
        LoyaltyTransaction.Type.ANCILLARY_BONUS,
        LoyaltyTransaction.Type.LOYALTY_ACTIVATION,
        LoyaltyTransaction.Type.MOBILE_APP_ACTIVATION,
        LoyaltyTransaction.Type.REFUND -> createGainVisual(transaction)
        // Both public builders reach this, so a single unset type in the input makes the whole
        // list fail.
        LoyaltyTransaction.Type.NONE -> throw IllegalArgumentException("Transaction type not set")
    }

    private fun createGainVisual(transaction: LoyaltyTransaction): LoyaltyTransactionVisual {
        return LoyaltyTransactionVisual(
            transaction.id,
            transaction.transactionType.toFormattedDescription(),
            transaction.date.toFormattedDate(),
            transaction.points.toFormattedPoints(),
            when {
                transaction.isPending -> LoyaltyTransactionVisual.Type.PENDING
                // Pending is tested first, so a pending refund shows as PENDING, not REFUNDED.
                transaction.transactionType == LoyaltyTransaction.Type.REFUND -> LoyaltyTransactionVisual.Type.REFUNDED
                else -> LoyaltyTransactionVisual.Type.GAIN
            }
        )
    }

    private fun createLossVisual(transaction: LoyaltyTransaction): LoyaltyTransactionVisual {
        return LoyaltyTransactionVisual(
            transaction.id,
            transaction.transactionType.toFormattedDescription(),
            transaction.date.toFormattedDate(),
            transaction.points.toFormattedPoints(),
            if (transaction.isPending) LoyaltyTransactionVisual.Type.PENDING else LoyaltyTransactionVisual.Type.LOSS
        )
    }

    private fun createExpiredVisual(transaction: LoyaltyTransaction): LoyaltyTransactionVisual {
        return LoyaltyTransactionVisual(
            transaction.id,
            transaction.transactionType.toFormattedDescription(),
            transaction.date.toFormattedDate(),
            transaction.points.toFormattedPoints(),
            if (transaction.isPending) LoyaltyTransactionVisual.Type.PENDING else LoyaltyTransactionVisual.Type.EXPIRED
        )
    }

    /**
     * Only the Type identifies this row. Its id and text fields are empty strings, so it is told
     * apart from real rows by ALL_BUTTON alone.
     */
    private fun createAllButton(): LoyaltyTransactionVisual {
        return LoyaltyTransactionVisual(
            "",
            "",
            "",
            "",
            LoyaltyTransactionVisual.Type.ALL_BUTTON
        )
    }

    private fun DateTime.toFormattedDate(): String {
        return unitsHelper.formatTime(this, UnitsHelper.TimeOutput.DATE)
    }

    /**
     * Maps the type to a string resource id, then the let resolves it to text through resources.
     * NONE never arrives here through fromTransaction, which rejects it first, but the branch
     * keeps the when exhaustive.
     */
    private fun LoyaltyTransaction.Type.toFormattedDescription(): String = when (this) {
        LoyaltyTransaction.Type.POINT_EXPIRATION -> R.string.mobile_mmb_my_compass_loyalty_program_label_points_expired
        LoyaltyTransaction.Type.ANCILLARY_DISCOUNT -> R.string.mobile_mmb_my_compass_loyalty_program_label_ancillary_discount
        LoyaltyTransaction.Type.BOOKING_DISCOUNT -> R.string.mobile_mmb_my_compass_loyalty_program_label_booking_discount
        LoyaltyTransaction.Type.BOOKING_BONUS -> R.string.mobile_mmb_my_compass_loyalty_program_label_booking_bonus
        LoyaltyTransaction.Type.ANCILLARY_BONUS -> R.string.mobile_mmb_my_compass_loyalty_program_label_ancillary_bonus
        LoyaltyTransaction.Type.LOYALTY_ACTIVATION -> R.string.mobile_mmb_my_compass_loyalty_program_label_compass_activated
        LoyaltyTransaction.Type.MOBILE_APP_ACTIVATION -> R.string.mobile_mmb_my_compass_loyalty_program_label_signed_up_to_app
        LoyaltyTransaction.Type.REFUND -> R.string.mobile_mmb_my_compass_loyalty_program_label_refund
        LoyaltyTransaction.Type.NONE -> throw IllegalArgumentException("Transaction type not set")
    }.let { resources.getString(it) }

    // Non-negative values get an explicit "+" sign
    private fun Int.toFormattedPoints() =
        resources.getString(R.string.mobile_mmb_my_compass_loyalty_program_label_points, toString().takeIf { this < 0 } ?: "+$this")

    // Newest transactions first
    private fun sortByDate(list: List<LoyaltyTransaction>) = list.sortedWith(Comparator { i1, i2 ->
        when {
            // Returns 1 when i1 is earlier, which places it after i2, so later dates come first.
            // An earlier transaction compared with a later one gives 1, and the later one leads.
            i1?.date?.isBefore(i2?.date) == true -> 1
            // Equal dates compare as 0, and sortedWith is stable, so transactions with the same
            // date keep their input order.
            i1?.date == i2?.date -> 0
            else -> -1
        }
    })
}
