/*
 * Provides a MessageFormatter backed by the ResourcesHelper from the scope; the notification and
 * offer visual factory definitions in this package each resolve this formatter.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.ui.MessageFormatter
import com.draviria.android.shared.base.helper.ResourcesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MessageFormatterDefinition : (Scope, ParametersHolder) -> MessageFormatter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageFormatter {
        return MessageFormatter(
            scope.get<ResourcesHelper>()
        )
    }
}
