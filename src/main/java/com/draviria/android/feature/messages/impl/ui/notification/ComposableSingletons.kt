/*
 * Gathers the screen's composable lambdas into one object. Each lambda is stored in a property
 * initialised once, so every caller shares the same instance instead of building a new lambda.
 * Most entries only point at lambdas declared in sibling files.
 */
package com.draviria.android.feature.messages.impl.ui.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.draviria.android.feature.messages.impl.ui.notification.visual.NotificationMessageVisual

object `ComposableSingletons$NotificationMessagesScreenKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = emptyActionLabel
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = footerItemLambda
    internal val lambda_3: @Composable RowScope.() -> Unit = actionRequiredBadgeLabel
    internal val lambda_4: @Composable RowScope.() -> Unit = badgeInformationLabel
    internal val lambda_5: @Composable RowScope.() -> Unit = badgeRequestedLabel
    internal val lambda_6: @Composable RowScope.() -> Unit = badgeResolvedLabel
    /**
     * This one is private, so only code inside this object can reach the preview lambda, while the
     * rest stay visible module-wide.
     */
    private val lambda_7: @Composable () -> Unit = previewLambda
    /**
     * Receives one list entry and hands it on with a handler that ignores every action.
     */
    internal val lambda_8: @Composable LazyItemScope.(NotificationMessageVisual) -> Unit = messageItemLambda
    /**
     * An empty body, so this item slot adds no content.
     */
    internal val lambda_9: @Composable LazyItemScope.() -> Unit = emptyItemLambda
}
