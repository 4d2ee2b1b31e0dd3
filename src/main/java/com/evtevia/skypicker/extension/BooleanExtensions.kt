package com.evtevia.skypicker.extension

/**
 * Falls back to the appropriate value when the checked boolean is null
 */
inline fun Boolean?.onNull(fallbackValue: Boolean): Boolean = this ?: fallbackValue

/**
 * Runs positive only for true. Both null and false return false.
 */
inline fun Boolean?.applyIfTrue(positive: () -> Unit): Boolean {
	if (this == true) {
		positive()
	}

	return this == true
}

/**
 * Allows to return a value from a code block, if the predicate holds true.
 *
 * @receiver [Boolean] predicate to be checked if [Boolean.true]
 * @param toReturn lambda to be executed, if receiver [Boolean] is [Boolean.true]
 * @return [T] value to be returned from [toReturn], or null.
 */
inline fun <T> Boolean.ifTrueReturn(
		toReturn: (Boolean) -> T?
): T? = if (this) toReturn(true) else null

/**
 * true gives 1, false gives 0.
 */
fun Boolean.toInt() = if (this) 1 else 0
