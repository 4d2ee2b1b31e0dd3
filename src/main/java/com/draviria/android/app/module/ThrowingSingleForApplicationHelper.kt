/*
 * Wraps a Koin definition for ApplicationHelper and forwards the scope and parameters to it
 * untouched. On success the built instance is returned directly; on failure the error is either
 * passed through or logged and wrapped.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.ApplicationHelper
import org.koin.core.definition.Definition
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import timber.log.Timber

internal class ThrowingSingleForApplicationHelper(
    private val definition: Definition<ApplicationHelper>
) : Function2<Scope, DefinitionParameters, ApplicationHelper> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ApplicationHelper {
        try {
            return definition.invoke(
                scope,
                definitionParameters
            )
        } catch (throwable: Exception) {
            when(throwable) {
                is NoBeanDefFoundException ->  {
                    // NoBeanDefFoundException is passed through unchanged, without logging, so a
                    // missing dependency keeps its Koin type.
                    throw throwable
                }
                else -> {
                    Timber.e(throwable, "Unable to create instance of %s.", ApplicationHelper::class.java.toString())
                    // Other failures are logged with the class name first, then rethrown inside a
                    // Throwable, which a catch of Exception does not match.
                    throw Throwable(
                        throwable
                    )
                }
            }
        }
    }

}
