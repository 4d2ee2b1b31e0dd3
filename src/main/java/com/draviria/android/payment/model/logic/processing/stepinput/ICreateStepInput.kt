/*
 * Empty marker type that bounds the inputs accepted by create steps.
 */
package com.draviria.android.payment.model.logic.processing.stepinput

interface ICreateStepInput
