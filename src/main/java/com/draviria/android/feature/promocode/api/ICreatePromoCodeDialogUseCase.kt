package com.draviria.android.feature.promocode.api

interface ICreatePromoCodeDialogUseCase {
    /**
     * The operator form lets callers build a dialog with a plain useCase() call; null when there is
     * nothing to show.
     */
    operator fun invoke(): PromoCodeDialog?
}
