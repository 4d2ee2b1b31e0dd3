package com.draviria.android.shared.ui.view.state

import com.draviria.android.shared.utils.PersistentData

/**
 * What a view-based screen shows: loading, its content, done (close it) or an error text.
 */
open class ViewState : PersistentData {

    object Loading : ViewState()

    object Loaded : ViewState()

    object Finished : ViewState()

    class Error(val error: String) : ViewState()
}
