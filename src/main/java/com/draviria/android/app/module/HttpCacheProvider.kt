/*
 * Creates the OkHttp response cache in a subdirectory of the app cache directory, capped at
 * 5_242_880 bytes, which is 5 MiB.
 */
package com.draviria.android.app.module

import android.content.Context
import java.io.File
import okhttp3.Cache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object HttpCacheProvider : (Scope, DefinitionParameters) -> Cache {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Cache {
        val context = scope.get<Context>()
        // Being under cacheDir, the system may clear this directory when storage runs low.
        val cacheDirectory = File(context.cacheDir, "okhttp-kiwi")
        val cacheSize = 5_242_880L // 5MB
        return Cache(cacheDirectory, cacheSize)
    }
}
