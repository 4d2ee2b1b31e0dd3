/*
 * A library view that also exposes its Android root view.
 */
package com.draviria.android.architecture.viewmodel.nested

import android.view.View

interface IView : eu.inloop.viewmodel.IView {
    val rootView: View
}
