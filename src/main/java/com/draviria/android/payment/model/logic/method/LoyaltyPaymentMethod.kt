/*
 * Loyalty payment method that tracks points and mirrors them as money through an exchange rate.
 * Changing the points or the rate recomputes the available and applied money, and a new applied
 * money amount is turned back into applied points.
 */
package com.draviria.android.payment.model.logic.method

import com.draviria.android.loyalty.model.logic.LoyaltyPoints
import com.draviria.android.payment.model.logic.method.base.PaymentMethod
import com.draviria.android.treasury.model.logic.Money
import com.draviria.mobile.util.extension.hash
import kotlin.properties.Delegates

class LoyaltyPaymentMethod(override val deductionFlowPriority: Int = 1, var spendPointsThreshold: Int = 0) : PaymentMethod() {

    var points: LoyaltyPoints.Points by Delegates.observable(LoyaltyPoints.Points()) { _, _, _ -> propagatePointsToMoney() }

    var appliedPoints: LoyaltyPoints.Points = LoyaltyPoints.Points()
        private set

    var exchangeRate: Double by Delegates.observable(1.0) { _, _, _ -> propagatePointsToMoney() }

    fun isThresholdPassed() = points >= spendPointsThreshold

    override fun reset() {
        super.reset()
        propagatePointsToMoney()
    }

    /**
     * Requires the exact class, so a subclass instance never equals this one.
     */
    override fun equals(other: Any?) = this === other ||
            (other is LoyaltyPaymentMethod &&
                    other::class.java == LoyaltyPaymentMethod::class.java &&
                    super.equals(other) &&
                    points == other.points &&
                    exchangeRate == other.exchangeRate)

    override fun hashCode() = hash(super.hashCode(), points, exchangeRate)

    override fun onAppliedAmountChanged(newValue: Money) {
        super.onAppliedAmountChanged(newValue)
        // Multiplies with BigDecimal built from decimal strings to avoid binary rounding; for
        // example, 10.5 at rate 2.0 gives 21 points, and toInt drops any fraction.
        appliedPoints = LoyaltyPoints.Points((newValue.value.toString().toBigDecimal() * exchangeRate.toString().toBigDecimal()).toInt())
    }

    private fun propagatePointsToMoney() {
        // A zero or negative rate leaves the money values unchanged rather than dividing by it.
        if (exchangeRate > 0) {
            available = Money.from(points / exchangeRate)
            applied = Money.from(appliedPoints / exchangeRate)
        }
    }
}
