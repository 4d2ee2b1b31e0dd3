/*
 * Lists the distribution flavors. get() always returns GOOGLE, so every Huawei-derived flag
 * evaluates to false.
 */
package com.evtevia.skypicker.constant

enum class BuildFlavor {
	GOOGLE, HUAWEI;

	companion object {
		@JvmStatic
		fun get(): BuildFlavor = GOOGLE
	}

	val isGoogle
		get() = this == GOOGLE

	val isHuawei
		get() = this == HUAWEI

	val isWithoutPlayServices
		get() = isHuawei

	val isForChineseMarket
		get() = isHuawei

	val distributionLogAttribute: String
		get() = when {
			isGoogle -> "GooglePlay"
			isHuawei -> "Huawei"
			else -> "Unknown"
		}
}
