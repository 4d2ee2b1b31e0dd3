/*
 * Context extensions that launch activities through explicit intents carrying PersistentData
 * arguments, and read styled XML attributes into a TypedArray that is recycled afterwards.
 */
package com.evtevia.skypicker.extension

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.util.AttributeSet
import com.draviria.android.architecture.extension.putArguments
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.model.PersistentData

fun <TActivity> Context.startActivity(clazz: Class<TActivity>) {
	// Even without arguments, an EmptyArguments instance is attached to the intent.
	startActivity(clazz, EmptyArguments())
}

fun <TActivity, TArguments : PersistentData> Context.startActivity(clazz: Class<TActivity>,
																   arguments: TArguments) {
	val intent = Intent(this, clazz)
	intent.putArguments(arguments)
	this.startActivity(intent)
}

fun Context.loadStyledAttributes(set: AttributeSet?,
								 styleable: IntArray,
								 onTypedArray: TypedArray.(TypedArray) -> Unit) {
	obtainStyledAttributes(set, styleable).apply {
		// The array is passed as both receiver and argument; recycle runs right after the lambda
		// returns, so the lambda must not keep the array.
		onTypedArray(this, this)
		recycle()
	}
}
