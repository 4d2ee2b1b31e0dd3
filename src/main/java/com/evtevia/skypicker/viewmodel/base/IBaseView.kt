/*
 * View contract for screens that can close, go back, show loading, drop focus and keyboard, and
 * share.
 */
package com.evtevia.skypicker.viewmodel.base

import com.draviria.android.architecture.viewmodel.nested.IView
import com.evtevia.skypicker.IHasSharing

interface IBaseView : IView, IHasSharing {

    fun close()

    fun onBack(close:Boolean)

    fun setLoading(isLoading:Boolean)

    fun clearFocus()

    fun hideKeyboard()

    fun hideKeyboardAndClearFocus()

    fun closeSlidingOverlay() : Boolean
}
