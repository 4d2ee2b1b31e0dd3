/*
 * Builds a LocalesHelper for Koin by calling its no-argument constructor.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.LocalesHelper
import org.koin.core.definition.Definition

val LocalesHelperDefinition: Definition<LocalesHelper> = {
    LocalesHelper()
}
