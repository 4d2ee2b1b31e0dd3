/*
 * Declares the rooms form view, adding no members to the picker host contract.
 */
package com.draviria.android.search.rooms

import com.draviria.android.search.IBasePickerHostView

interface IRoomsFormView : IBasePickerHostView
