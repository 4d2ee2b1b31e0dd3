/*
 * Binds one questionnaire answer onto a single radio button that is also the root view. setVisual,
 * or setVariable with id 99, stores the answer, sets dirty bit 1 and requests a rebind.
 * executeBindings then clears the flags under the lock and sets the button's checked state and
 * label from the answer. With no answer, the button is unchecked and given null text.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.booking.model.ui.thankyou.ThankYouPageVisual;

import org.jetbrains.annotations.NotNull;

public class LayoutBookingQuestionnaireRadioButtonBindingImpl extends LayoutBookingQuestionnaireRadioButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means a changed answer and bit 2 a full invalidation; both are tested together with
     * the mask 3.
     */
    private long mDirtyFlags;
    private final RadioButton mboundView0;

    public LayoutBookingQuestionnaireRadioButtonBindingImpl(DataBindingComponent bindingComponent, @NotNull View root) {
        // The count is 1 because the only bound view is the root radio button itself, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutBookingQuestionnaireRadioButtonBindingImpl(DataBindingComponent bindingComponent, @NotNull View root, Object[] bindings) {
        // With zero local fields nothing observable is tracked, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RadioButton) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Setting every bit first and then calling invalidateAll ensures the first frame is bound
        // even if no answer is ever set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 99 matches the id notified in setVisual; a value of any other type under that id
        // fails at the cast.
        if (99 == variableId) {
            this.setVisual((ThankYouPageVisual.Questionnaire.Answer) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVisual(@Nullable ThankYouPageVisual.Questionnaire.Answer visual) {
        this.mVisual = visual;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String textAnswer = null;
        boolean selected = false;
        ThankYouPageVisual.Questionnaire.Answer answer = this.mVisual;
        // When the answer is null, selected stays false and textAnswer stays null, so a cleared
        // answer unchecks the button and empties its label.
        if ((dirtyFlags & 3L) != 0L && answer != null) {
            textAnswer = answer.getText();
            selected = answer.isSelected();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The checked state is applied before the text on the same button.
            CompoundButtonBindingAdapter.setChecked(this.mboundView0, selected);
            TextViewBindingAdapter.setText(this.mboundView0, textAnswer);
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
