/*
 * Builds a SecurityHelper for Koin, resolving its context and crashlytics dependencies by type
 * when created.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.SecurityHelper
import org.koin.core.definition.Definition

val SecurityHelperDefinition: Definition<SecurityHelper> = {
    SecurityHelper(
        context = get(),
        crashlytics = get()
    )
}
