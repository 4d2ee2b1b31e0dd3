/*
 * Gives Koin a PkPassLogoParser built through its no-argument constructor, with nothing resolved
 * from the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.pkpassparser.PkPassLogoParser
import org.koin.core.definition.Definition

internal val pkPassLogoParserDefinition: Definition<PkPassLogoParser> = {
    PkPassLogoParser()
}
