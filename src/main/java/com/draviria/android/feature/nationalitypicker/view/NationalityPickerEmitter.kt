/*
 * Lets a picker report the nationality chosen for a pickerId.
 */
package com.draviria.android.feature.nationalitypicker.view

import com.draviria.android.shared.base.locale.Nationality

interface NationalityPickerEmitter {

    fun emit(pickerId: String, nationality: Nationality)
}
