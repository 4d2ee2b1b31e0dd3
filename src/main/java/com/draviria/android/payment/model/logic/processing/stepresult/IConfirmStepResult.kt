/*
 * Empty marker type that bounds the results produced by confirm steps.
 */
package com.draviria.android.payment.model.logic.processing.stepresult

interface IConfirmStepResult
