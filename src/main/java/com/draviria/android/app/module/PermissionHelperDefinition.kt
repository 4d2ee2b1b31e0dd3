/*
 * Builds a PermissionHelper for Koin, resolving its only dependency, the context, from the
 * container.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.PermissionHelper
import org.koin.core.definition.Definition

val PermissionHelperDefinition: Definition<PermissionHelper> = {
    PermissionHelper(
        context = get()
    )
}
