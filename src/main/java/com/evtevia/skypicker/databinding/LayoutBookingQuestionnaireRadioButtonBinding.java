/*
 * Declares the base binding for a questionnaire answer radio button, holding the bindable answer
 * field that the concrete binding assigns and reads.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisual;

import org.jetbrains.annotations.NotNull;

public abstract class LayoutBookingQuestionnaireRadioButtonBinding extends ViewDataBinding {
    @Bindable
    protected ThankYouPageVisual.Questionnaire.Answer mVisual;

    protected LayoutBookingQuestionnaireRadioButtonBinding(Object bindingComponent, @NotNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
