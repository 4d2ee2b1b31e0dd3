/*
 * Holds composable lambdas for the list screen: a title tagged for UI tests, an information icon,
 * and a ListScreen drawn from fixed sample data.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.PreviewUtils
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.datetime.toKotlinInstant

internal object ComposableSingletonsListScreenKt {

    /**
     * Tests locate this node by the exact string "title_text", so renaming the tag breaks those
     * lookups.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.mobile_ancillaries_farelock_account_title),
            Modifier.testTag("title_text"),
        )
    }

    /**
     * A null content description leaves this icon without an accessibility label.
     */
    internal var `lambda-2`: @Composable () -> Unit = {
        Icon(Icons.InformationCircle, null)
    }

    /**
     * The sample lock's validTo goes through a java.time Instant and then becomes a
     * kotlinx.datetime Instant. Both list arguments are the same empty list, and the flag is
     * false.
     */
    internal var `lambda-3`: @Composable () -> Unit = {
        ListScreen(
            LoadingState.SignIn,
            PreviewUtils.activeFareLock.validTo.toInstant().toKotlinInstant(),
            emptyFareLockList,
            emptyFareLockList,
            false,
            {},
            {},
        )
    }
}
