/*
 * Keeps one shared instance for each piece of fixed UI content: a loading indicator, several
 * button labels, two list headers, an owner badge and a child icon. Passing these same objects on
 * every composition means no new lambda is built each time. Each is wrapped by
 * composableLambdaInstance with its own integer key and tracked set to false, because none reads
 * changing outer state. The RowScope and LazyItemScope receivers are ignored and only let the
 * lambdas fit slots that expect those receiver types. Labels come from stringResource when
 * composed, so they follow the current configuration.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

// Shared, non-capturing composable lambdas of the travelers list screen.
internal object `ComposableSingletons$TravelersListScreenKt` {

    /**
     * The key is the runtime group key for this lambda, so each entry here carries a different
     * one. tracked = false is fine because the block reads no external state that could ask it to
     * recompose.
     */
    internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = -251624226,
        tracked = false,
        block = @Composable { KiwiProgress(null, R.string.loading_text) }
    ) as @Composable () -> Unit

    /**
     * The cast narrows the ComposableLambda that composableLambdaInstance returns to the receiver
     * function type the caller's slot expects. The same pattern repeats for every RowScope entry
     * below.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 2105708270,
        tracked = false,
        block = @Composable { _: RowScope ->
            val content = stringResource(R.string.mobile_booking_saved_travelers_button_sign_in_to_your_account)
            Text(content)
        }
    ) as @Composable RowScope.() -> Unit
    internal val `lambda-3`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -322912024,
        tracked = false,
        block = @Composable { _: RowScope ->
            val content = stringResource(R.string.mobile_saved_traveler_travelers_button_add_traveler)
            Text(content)
        }
    ) as @Composable RowScope.() -> Unit
    /**
     * The block ignores LazyItemScope, so the header is emitted the same way wherever the lazy
     * list places it.
     */
    internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 891508682,
        tracked = false,
        block = @Composable { _: LazyItemScope -> InviteTravelerHeader() }
    ) as @Composable LazyItemScope.() -> Unit
    internal val `lambda-5`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 592612737,
        tracked = false,
        block = @Composable { _: LazyItemScope -> FollowersHeader() }
    ) as @Composable LazyItemScope.() -> Unit

    /**
     * TextAlign.Center matters when the badge is wider than the label. The other labels here keep
     * the default alignment.
     */
    internal val `lambda-6`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 1707877408,
        tracked = false,
        block = @Composable { _: RowScope ->
            val content = stringResource(R.string.mobile_saved_traveler_travelers_badge_account_owner)
            Text(content, textAlign = TextAlign.Center)
        }
    ) as @Composable RowScope.() -> Unit

    /**
     * contentDescription is null, so accessibility services skip the icon. The "child_badge" test
     * tag lets UI tests find it. The size is fixed at 16 dp whatever the row's height.
     */
    internal val `lambda-7`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -1458492448,
        tracked = false,
        block = @Composable { _: RowScope ->
            Icon(
                Icons.Child,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .testTag("child_badge")
            )
        }
    ) as @Composable RowScope.() -> Unit

    internal val `lambda-8`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -1543301919,
        tracked = false,
        block = @Composable { _: RowScope ->
            val content = stringResource(R.string.mobile_saved_traveler_traveler_profile_action_edit_traveler)
            Text(content)
        }
    ) as @Composable RowScope.() -> Unit

    internal val `lambda-9`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -414704479,
        tracked = false,
        block = @Composable { _: RowScope ->
            val content = stringResource(R.string.mobile_saved_traveler_traveler_profile_action_remove_traveler)
            Text(content)
        }
    ) as @Composable RowScope.() -> Unit

    internal val `lambda-10`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -499513950,
        tracked = false,
        block = @Composable { _: RowScope -> }
    ) as @Composable RowScope.() -> Unit

    /**
     * This button label is resolved through stringResource on each composition, the same way as
     * the other labels.
     */
    internal val `lambda-11`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -2147359902,
        tracked = false,
        block = @Composable { _: RowScope ->
            val content = stringResource(R.string.mobile_booking_co_traveler_saved_travelers_no_traveler_added_button_add_new_traveler)
            Text(content)
        }
    ) as @Composable RowScope.() -> Unit
}
