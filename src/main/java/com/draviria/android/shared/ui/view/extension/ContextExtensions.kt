/*
 * Starts an activity of the given class through an explicit Intent, with PersistentData arguments
 * attached by putArguments.
 */
package com.draviria.android.shared.ui.view.extension

import android.content.Context
import android.content.Intent
import com.draviria.android.shared.utils.PersistentData

fun <TActivity, TArguments> Context.startActivity(
    clazz: Class<TActivity>,
    arguments: TArguments
) where TArguments : PersistentData =
    startActivity(Intent(this, clazz).putArguments(arguments))
