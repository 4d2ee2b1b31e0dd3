/*
 * Groups the navigation actions the credit balance screens need: opening a booking's detail
 * activity and getting a login result contract. The Composable factory takes the Context from
 * composition and the two contract providers from Koin. It then keeps one instance per composition
 * through remember.
 */
package com.draviria.android.feature.creditbalance.impl.ui

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.tracking.event.model.common.Source
import org.koin.compose.koinInject

internal class CreditBalanceNavigation internal constructor(
    private val context: Context,
    private val loginNavContracts: ILoginNavContracts,
    private val mmbDetailTabNavContracts: IMmbDetailTabNavContracts,
) {
    fun showBookingDetail(bookingId: Int) {
        // Tags the opened detail with KIWI_CREDIT as its source.
        val arguments = MmbDetailArguments(bookingId = bookingId, source = Source.KIWI_CREDIT)
        // Starts the activity from the held Context, outside any result flow.
        context.startActivity(mmbDetailTabNavContracts.createMmbDetail(arguments))
    }

    /**
     * The contract takes the login Source and yields a Boolean. This passes it on from the login
     * feature, and callers must register it themselves.
     */
    fun createStartLoginResultContract(): ActivityResultContract<Source, Boolean> {
        return loginNavContracts.createStartLoginResultContract()
    }
}

@Composable
internal fun createCreditBalanceNavigation(): CreditBalanceNavigation {
    val context = LocalContext.current

    val loginNavContracts: ILoginNavContracts = koinInject()
    val mmbDetailTabNavContracts: IMmbDetailTabNavContracts = koinInject()

    // remember has no keys, so the first Context and injected instances are kept even if they
    // change on later recompositions.
    return remember {
        CreditBalanceNavigation(
            context = context,
            loginNavContracts = loginNavContracts,
            mmbDetailTabNavContracts = mmbDetailTabNavContracts,
        )
    }
}
