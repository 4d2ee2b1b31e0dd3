/*
 * Registers a PkPassLanguageParser with Koin. It needs no dependencies, so the definition calls
 * its no-argument constructor.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.pkpassparser.PkPassLanguageParser
import org.koin.core.definition.Definition

internal val pkPassLanguageParserDefinition: Definition<PkPassLanguageParser> = {
    PkPassLanguageParser()
}
