/*
 * Registers Forter3ds2Helper as scoped in the given Koin scope and builds it with
 * Forter3ds2HelperFactory, so each scope instance holds one helper.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.helper.Forter3ds2Helper
import org.koin.dsl.ScopeDSL

/**
 * <p>[Forter3ds2Helper] creation definition</p>
 */
internal object Forter3ds2HelperDefinition : Function1<ScopeDSL, Unit> {

    override fun invoke(dsl: ScopeDSL) {
        dsl.scoped<Forter3ds2Helper>(definition = Forter3ds2HelperFactory)
    }
}
