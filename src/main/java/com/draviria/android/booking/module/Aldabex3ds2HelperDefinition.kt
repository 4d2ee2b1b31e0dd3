package com.draviria.android.booking.module

import com.draviria.android.booking.helper.Aldabex3ds2Helper
import org.koin.dsl.ScopeDSL

/**
 * <p>[Aldabex3ds2Helper] creation definition</p>
 */
internal object Aldabex3ds2HelperDefinition : Function1<ScopeDSL, Unit> {

    /**
     * Declared scoped, so the helper is created once per scope and then reused.
     */
    override fun invoke(dsl: ScopeDSL) {
        dsl.scoped<Aldabex3ds2Helper>(definition = Aldabex3ds2HelperFactory)
    }
}
