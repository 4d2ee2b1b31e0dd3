/*
 * Builds an ImageHelper for Koin, resolving its context and dispatchers by type from the
 * container.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.image.ImageHelper
import org.koin.core.definition.Definition

val ImageHelperDefinition: Definition<ImageHelper> = {
    ImageHelper(
        context = get(),
        dispatchers = get()
    )
}
