/*
 * Carries the signed-in email for the confirmation screen as PersistentData arguments supplied
 * through Koin.
 */
package com.draviria.android.feature.login.impl.ui.magic

import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.PersistentData

class UserSignedInViewModel(
    val arguments: Arguments
) : ComposeViewModel() {

    class Arguments(
        val email: String
    ) : PersistentData
}
