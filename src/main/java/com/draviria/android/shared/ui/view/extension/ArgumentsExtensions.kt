package com.draviria.android.shared.ui.view.extension

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.architecture.extension.createArgumentsMap as argumentsMap
import com.draviria.android.architecture.extension.getArguments as readArguments
import com.draviria.android.architecture.extension.putArguments as writeArguments

fun <TArguments : PersistentData> Intent.putArguments(arguments: TArguments): Intent = writeArguments(arguments)

/**
 * Parcelable arguments (those holding values that Java serialization can't write, such as an
 * itinerary's kotlinx-datetime times) go into the bundle as they are; the others serialized. The
 * view model's saved state and [getArguments] read either form.
 */
fun <TArguments : PersistentData> Bundle.putArguments(arguments: TArguments?): Bundle =
    if (arguments is Parcelable) apply { putParcelable(ARGUMENTS_KEY, arguments) } else writeArguments(arguments)

/**
 * Sets the fragment's arguments bundle (made if missing) to carry [arguments]; returns the fragment.
 */
fun <F : Fragment, TArguments : PersistentData> F.putArguments(arguments: TArguments?): F = apply {
    this.arguments = (this.arguments ?: Bundle()).putArguments(arguments)
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <TArguments : PersistentData> Bundle.getArguments(): TArguments? = (get(ARGUMENTS_KEY) as? Parcelable as? TArguments) ?: readArguments()

fun <TArguments : PersistentData> Fragment.getArguments(defaultValue: () -> TArguments): TArguments =
    arguments?.getArguments() ?: defaultValue()

fun <TArguments : PersistentData> TArguments.createArgumentsMap(): Map<String, Any> = argumentsMap(this)

private const val ARGUMENTS_KEY = "view_model_arguments"
