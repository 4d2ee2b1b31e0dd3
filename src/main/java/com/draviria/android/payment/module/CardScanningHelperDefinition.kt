package com.draviria.android.payment.module

import com.draviria.android.payment.helper.CardScanningHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL

/**
 * [CardScanningHelper] definition.
 */
internal object CardScanningHelperDefinition : (Scope, DefinitionParameters) -> CardScanningHelper {

    /**
     * Defines constructor providing particular instance of the [CardScanningHelper].
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CardScanningHelper {
        // The only dependency is pulled from the scope; the parameters argument is ignored, so
        // callers may pass none.
        return CardScanningHelper(scope.get())
    }
}

/**
 * Activity-scoped definitions of [paymentModule], registered inside its `scope<AppCompatActivity>`.
 */
internal fun ScopeDSL.appCompatActivityScope() {
    // scoped keeps one helper per scope, reused by every lookup inside it.
    scoped { CardScanningHelperDefinition(this, it) }
}
