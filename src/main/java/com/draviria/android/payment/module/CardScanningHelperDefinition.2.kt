package com.draviria.android.payment.module

import com.draviria.android.payment.helper.CardScanningHelper

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.ScopeDSL

internal object CardScanningHelperDefinition : (ScopeDSL) -> Unit {
	override fun invoke(scope: ScopeDSL) {
		// scoped keeps one helper per scope, reused by every lookup inside it.
		with(scope) { scoped { CardScanningHelper(context = androidApplication()) } }
	}
}
