/*
 * Converts a network transaction node into a LoyaltyTransaction: create copies each field in
 * constructor order and passes the type through a one-to-one enum mapping.
 */
package com.draviria.android.loyalty.model.logic

import com.draviria.android.loyalty.model.network.LoyaltyWalletQuery

class LoyaltyTransactionFactory {

    /**
     * The when has no else branch, so as an expression it compiles only while it covers every
     * network type value; a value added to the network enum must get its own case here.
     */
    private fun getToTransactionType(type: LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type): LoyaltyTransaction.Type {
        return when (type) {
            LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type.BOOKING_BONUS -> LoyaltyTransaction.Type.BOOKING_BONUS
            LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type.ANCILLARY_BONUS -> LoyaltyTransaction.Type.ANCILLARY_BONUS
            LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type.ANCILLARY_DISCOUNT -> LoyaltyTransaction.Type.ANCILLARY_DISCOUNT
            LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type.BOOKING_DISCOUNT -> LoyaltyTransaction.Type.BOOKING_DISCOUNT
            LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type.LOYALTY_ACTIVATION -> LoyaltyTransaction.Type.LOYALTY_ACTIVATION
            LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type.MOBILE_APP_ACTIVATION -> LoyaltyTransaction.Type.MOBILE_APP_ACTIVATION
            LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type.POINT_EXPIRATION -> LoyaltyTransaction.Type.POINT_EXPIRATION
            LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode.Type.REFUND -> LoyaltyTransaction.Type.REFUND
        }
    }

    /**
     * Arguments are positional and must follow the LoyaltyTransaction constructor order; a null
     * bookingId becomes 0, so a node without a booking yields bookingId 0.
     */
    fun create(transactionNode: LoyaltyWalletQuery.Loyalty.Wallet.TransactionNode): LoyaltyTransaction {
        return LoyaltyTransaction(
            transactionNode.id,
            transactionNode.date,
            transactionNode.points,
            transactionNode.totalPoints,
            getToTransactionType(transactionNode.transactionType),
            transactionNode.isPending,
            transactionNode.bookingId ?: 0
        )
    }
}
