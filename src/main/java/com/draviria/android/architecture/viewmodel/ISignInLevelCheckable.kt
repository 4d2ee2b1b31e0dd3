package com.draviria.android.architecture.viewmodel

import androidx.lifecycle.LiveData
import org.koin.core.component.KoinComponent

/**
 * Interface for objects that take sign in level into an account.
 */
interface ISignInLevelCheckable : KoinComponent {

    /**
     * Observe this value using [LiveData.observe].
     */
    val userChanges: LiveData<String>

    /**
     * Returns true if user's sign in level provides authorization.
     */
    val isUserSignInLevelSufficient: Boolean
}
