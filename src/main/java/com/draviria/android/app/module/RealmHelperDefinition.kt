/*
 * Builds a RealmHelper for Koin by calling its no-argument constructor.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.RealmHelper
import org.koin.core.definition.Definition

val RealmHelperDefinition: Definition<RealmHelper> = {
    RealmHelper()
}
