/*
 * Provides a PkPassArchiveParser to Koin, built with the shared Moshi instance and an Android
 * Context resolved from the scope.
 */
package com.draviria.android.managemybooking.module

import android.content.Context
import com.draviria.android.pkpassparser.PkPassArchiveParser
import com.squareup.moshi.Moshi
import org.koin.core.definition.Definition

internal val pkPassArchiveParserDefinition: Definition<PkPassArchiveParser> = {
    PkPassArchiveParser(
        get<Moshi>(),
        get<Context>()
    )
}
