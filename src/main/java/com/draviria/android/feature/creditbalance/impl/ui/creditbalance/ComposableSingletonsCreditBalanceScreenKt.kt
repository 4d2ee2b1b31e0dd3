/*
 * Holds one shared instance of each composable lambda for the credit balance screen. Each field
 * forwards to the matching CreditBalanceScreenLambda object, and passes along its receiver scope
 * where it has one.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsCreditBalanceScreenKt {
    internal var lambda1: @Composable () -> Unit = {
        CreditBalanceScreenLambda1()
    }

    internal var lambda2: @Composable () -> Unit = {
        CreditBalanceScreenLambda2()
    }

    /**
     * RowScope lambdas hand their receiver to invoke. The callee takes it as a parameter but never
     * reads it.
     */
    internal var lambda3: @Composable RowScope.() -> Unit = {
        CreditBalanceScreenLambda3(this)
    }

    internal var lambda4: @Composable RowScope.() -> Unit = {
        CreditBalanceScreenLambda4(this)
    }

    /**
     * LazyItemScope lambdas pass this along the same way, and the callee ignores it as well.
     */
    internal var lambda5: @Composable LazyItemScope.() -> Unit = {
        CreditBalanceScreenLambda5(this)
    }

    internal var lambda6: @Composable LazyItemScope.() -> Unit = {
        CreditBalanceScreenLambda6(this)
    }

    internal var lambda7: @Composable RowScope.() -> Unit = {
        CreditBalanceScreenLambda7(this)
    }

    /**
     * Renders the whole screen with fixed sample data through CreditBalanceScreenLambda8.
     */
    private var lambda8: @Composable () -> Unit = {
        CreditBalanceScreenLambda8()
    }
}
