/*
 * Describes a screen's state as one of three singleton stages, or an error that carries a message
 * string.
 */
package com.draviria.android.architecture.jetpack.state

import com.draviria.android.architecture.model.PersistentData

public open class ViewState : PersistentData() {

    public object Loading : ViewState()

    public object Loaded : ViewState()

    public object Finished : ViewState()

    public class Error(public val error: String) : ViewState()
}
