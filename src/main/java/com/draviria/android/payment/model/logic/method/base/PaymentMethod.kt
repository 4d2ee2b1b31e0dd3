/*
 * Keeps one payment method's support flag, applied flag and its available and applied amounts
 * consistent through property observers. Turning support off clears the applied flag, which resets
 * both amounts to zero. Lowering the available amount clamps the applied amount, and amounts above
 * the available amount are rejected.
 */
package com.draviria.android.payment.model.logic.method.base

import com.draviria.android.treasury.model.logic.Money
import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.extension.applyIfTrue
import kotlin.properties.Delegates

abstract class PaymentMethod : JsonObject() {

    abstract val deductionFlowPriority: Int

    open var isSupported: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (!newValue) {
            isApplied = false
        }
    }

    /**
     * Only a true-to-false change calls reset(), so setting false again leaves the amounts alone.
     */
    var isApplied: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue && !newValue) {
            reset()
        }
    }

    /**
     * For example, applied 60 with available set to 40 gives applied 40.
     */
    open var available: Money by Delegates.observable(Money.zero) { _, _, newValue ->
        if (applied > newValue) {
            applied = newValue
        }
    }

    /**
     * A new amount is kept and passed to onAppliedAmountChanged only if it does not exceed
     * available. For example, with available 100, a write of 150 is rejected and applied keeps its
     * old value. Writing zero also clears isApplied.
     */
    open var applied: Money by Delegates.vetoable(Money.zero) { property, oldValue, newValue ->
        if (newValue <= available && newValue < Money.zero) {
            applied = Money.zero
            return@vetoable false
        }
        if (newValue.isZero) {
            isApplied = false
        }
        (newValue <= available).applyIfTrue { onAppliedAmountChanged(newValue) }
    }

    // callback
    protected open fun onAppliedAmountChanged(newValue: Money) {
        // override me
    }

    open fun reset() {
        available = Money.zero
        applied = Money.zero
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is PaymentMethod
                && other.javaClass == javaClass
                && deductionFlowPriority == other.deductionFlowPriority
                && isSupported == other.isSupported
                && isApplied == other.isApplied
                && available == other.available
                && applied == other.applied
    }

    override fun hashCode(): Int {
        return hash(deductionFlowPriority, isSupported, isApplied, available, applied)
    }

    override fun toString(): String {
        return "PaymentMethod(" +
                "deductionFlowPriority=$deductionFlowPriority, " +
                "isSupported=$isSupported, " +
                "isApplied=$isApplied, " +
                "available=${if (available.value == Double.MAX_VALUE) "MAX" else "$available"}, " +
                "applied=$applied"+")"
    }

}
