/*
 * Declares no members of its own and only extends IBasePickerHostView.
 */
package com.draviria.android.search.cars

import com.draviria.android.search.IBasePickerHostView

interface ICarsFormView : IBasePickerHostView
