/*
 * Holds the thank-you page arguments, the booking id and the auth token, which BaseViewModel keeps
 * with the saved state. createDefaultArguments supplies the fallback, an id of 0 and an empty
 * token.
 */
package com.draviria.android.feature.thankyoupage.ui

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.utils.PersistentData
import kotlinx.parcelize.Parcelize

class ThankYouPageViewModel(
    state: SavedStateHandle
) : BaseViewModel<ThankYouPageViewModel.Arguments>(state) {

    @Parcelize
    data class Arguments(
        val bookingId: Int = 0,
        val authToken: String = ""
    ) : PersistentData, Parcelable

    override fun createDefaultArguments() = Arguments()
}
