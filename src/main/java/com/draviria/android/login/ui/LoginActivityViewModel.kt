/*
 * Holds the login activity's parcelable arguments, which only wrap the arguments passed on to the
 * login wrapper fragment.
 */
package com.draviria.android.login.ui

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import kotlinx.android.parcel.Parcelize

class LoginActivityViewModel(state: SavedStateHandle) : BaseViewModel<LoginActivityViewModel.Arguments>(state) {

    /**
     * There is no default, so this throws an IllegalStateException whenever it is called.
     */
    override fun createDefaultArguments(): PersistentData {
        error("no args")
    }

    @Parcelize
    class Arguments(val childArguments: LoginWrapperViewModel.Arguments) : PersistentData()
}
