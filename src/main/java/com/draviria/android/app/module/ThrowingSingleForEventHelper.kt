/*
 * Wraps a Koin definition for EventHelper, calling it with the given scope and parameters and
 * returning what it builds. Failures during construction are logged before they propagate to the
 * caller.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.EventHelper
import org.koin.core.definition.Definition
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import timber.log.Timber

internal class ThrowingSingleForEventHelper(
    private val definition: Definition<EventHelper>
) : Function2<Scope, DefinitionParameters, EventHelper> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): EventHelper {
        try {
            return definition.invoke(
                scope,
                definitionParameters
            )
        } catch (throwable: Exception) {
            when(throwable) {
                is NoBeanDefFoundException ->  {
                    // A missing-definition error is rethrown unchanged so that it keeps its Koin
                    // type.
                    throw throwable
                }
                else -> {
                    Timber.e(throwable, "Unable to create instance of %s.", EventHelper::class.java.toString())
                    // Any other Exception is logged and then wrapped in a plain Throwable, so a
                    // handler that catches only Exception lets it pass.
                    throw Throwable(
                        throwable
                    )
                }
            }
        }
    }

}
