/*
 * Empty marker type that bounds the inputs accepted by pay steps.
 */
package com.draviria.android.payment.model.logic.processing.stepinput

interface IPayStepInput
