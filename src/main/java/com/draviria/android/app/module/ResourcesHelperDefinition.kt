package com.draviria.android.app.module

import com.draviria.android.core.helper.ResourcesHelper
import org.koin.core.definition.Definition

/**
 * resources, assets and displayMetrics each need their own registered definition.
 */
val ResourcesHelperDefinition: Definition<ResourcesHelper> = {
    ResourcesHelper(
        context = get(),
        resources = get(),
        assets = get(),
        displayMetrics = get()
    )
}
