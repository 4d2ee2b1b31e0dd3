/*
 * Wraps a Koin definition for AppEventTracker so that creation failures are logged before they
 * propagate. invoke runs the wrapped definition with the same scope and parameters and returns its
 * result unchanged.
 */
package com.draviria.android.app.module

import com.draviria.android.app.tracking.AppEventTracker
import org.koin.core.definition.Definition
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import timber.log.Timber

internal class ThrowingFactoryForAppEventTracker(
    private val definition: Definition<AppEventTracker>
) : Function2<Scope, DefinitionParameters, AppEventTracker> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): AppEventTracker {
        try {
            return definition.invoke(
                scope,
                definitionParameters
            )
        } catch (throwable: Exception) {
            when(throwable) {
                is NoBeanDefFoundException ->  {
                    // A missing Koin definition is rethrown as is, so its type still reaches
                    // callers that handle it.
                    throw throwable
                }
                else -> {
                    Timber.e(throwable, "Unable to create instance of %s.", AppEventTracker::class.java.toString())
                    // Any other Exception is wrapped in a plain Throwable, which handlers catching
                    // only Exception will not intercept.
                    throw Throwable(
                        throwable
                    )
                }
            }
        }
    }

}
