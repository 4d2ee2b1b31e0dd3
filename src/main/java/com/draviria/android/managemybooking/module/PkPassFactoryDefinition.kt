/*
 * Builds a PkPassFactory for Koin from five scope dependencies: Moshi, the locales helper, and the
 * archive, language and logo pkpass parsers. The parameters are ignored. The arguments are
 * positional, so their order must match the constructor, and each call makes a new factory.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.managemybooking.model.pkpass.factory.PkPassFactory
import com.draviria.android.pkpassparser.PkPassArchiveParser
import com.draviria.android.pkpassparser.PkPassLanguageParser
import com.draviria.android.pkpassparser.PkPassLogoParser
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PkPassFactoryDefinition : (Scope, DefinitionParameters) -> PkPassFactory {
    override fun invoke(scope: Scope, params: DefinitionParameters) = PkPassFactory(
        scope.get<Moshi>(),
        scope.get<LocalesHelper>(),
        scope.get<PkPassArchiveParser>(),
        scope.get<PkPassLanguageParser>(),
        scope.get<PkPassLogoParser>()
    )
}
