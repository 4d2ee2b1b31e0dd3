package com.draviria.android.feature.promocode.api

interface ICreatePromoCodeDialogUseCase {
    /**
     * The operator form lets callers build a dialog with a plain useCase() call.
     */
    operator fun invoke(): PromoCodeDialog
}
