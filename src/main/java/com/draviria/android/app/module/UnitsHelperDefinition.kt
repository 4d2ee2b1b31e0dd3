/*
 * Builds a UnitsHelper for Koin; context, resources and localesHelper are each resolved by type,
 * so each needs a registered definition.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.UnitsHelper
import org.koin.core.definition.Definition

val UnitsHelperDefinition: Definition<UnitsHelper> = {
    UnitsHelper(
        context = get(),
        resources = get(),
        localesHelper = get()
    )
}
