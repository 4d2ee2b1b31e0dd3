package com.draviria.android.shared.ui.view.extension

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.architecture.extension.createArgumentsMap as argumentsMap
import com.draviria.android.architecture.extension.getArguments as readArguments
import com.draviria.android.architecture.extension.putArguments as writeArguments

fun <TArguments : PersistentData> Intent.putArguments(arguments: TArguments): Intent = writeArguments(arguments)

fun <TArguments : PersistentData> Bundle.putArguments(arguments: TArguments?): Bundle = writeArguments(arguments)

/**
 * Sets the fragment's arguments bundle (made if missing) to carry [arguments]; returns the fragment.
 */
fun <F : Fragment, TArguments : PersistentData> F.putArguments(arguments: TArguments?): F = apply {
    this.arguments = (this.arguments ?: Bundle()).putArguments(arguments)
}

fun <TArguments : PersistentData> Bundle.getArguments(): TArguments? = readArguments()

fun <TArguments : PersistentData> Fragment.getArguments(defaultValue: () -> TArguments): TArguments =
    arguments?.getArguments() ?: defaultValue()

fun <TArguments : PersistentData> TArguments.createArgumentsMap(): Map<String, Any> = argumentsMap(this)
