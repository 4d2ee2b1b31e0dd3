/*
 * Supplies a DownloadHelper with no injected dependencies. Neither the parent scope nor the
 * caller's parameters are consulted, so each invocation constructs a fresh instance.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.DownloadHelper
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val downloadHelperDefinition: Function2<Scope, DefinitionParameters, DownloadHelper> = object : Function2<Scope, DefinitionParameters, DownloadHelper> {
    override fun invoke(parent: Scope, args: DefinitionParameters): DownloadHelper {
        return DownloadHelper()
    }
}
