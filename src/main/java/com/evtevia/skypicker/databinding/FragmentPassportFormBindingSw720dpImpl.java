/*
 * Binds the wide-screen passport form layout. It has the same flow as the default one, but the
 * card is passed to the base class and two guidelines are mapped by id. The PassportFormViewModel
 * is forwarded to the included layout_passport_form binding when the model changes or everything
 * is invalidated. The included binding is then flushed on every pass.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.skypicker.main.R;

public class FragmentPassportFormBindingSw720dpImpl extends FragmentPassportFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root (0), card (1), the included form inside the card (2), and guidelines at
        // 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_passport_form"},
            new int[] {2},
            new int[] { R.layout.layout_passport_form});
        // The guidelines are found by id. Start goes to slot 3 and end to slot 4, matching the
        // constructor arguments below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
    }

    public FragmentPassportFormBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the five-slot array unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPassportFormBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the default variant, the card goes to cardView2. guidelineEnd comes before
        // guidelineStart in the parameter list, so slot 4 is given first.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.evtevia.skypicker.databinding.LayoutPassportFormBinding) bindings[2]
            );
        // Only the views found by tag, the card and the root, have their tags reset.
        this.cardView2.setTag(null);
        this.fragmentPassportForm.setTag(null);
        setContainedBinding(this.passportForm);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-invalidate bit 0x4, included in mask 0x6, forces the model to be pushed
                // down again.
                mDirtyFlags = 0x4L;
        }
        passportForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the form binding also reports true here.
        if (passportForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.PassportFormViewModel) variable);
        }
        else {
            // Any id other than the view model's returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.PassportFormViewModel ViewModel) {
        // Stored before marking 0x2, so the rebind requested below reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is given to the included form so that its LiveData bindings work.
        this.passportForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassportForm((com.evtevia.skypicker.databinding.LayoutPassportFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassportForm(com.evtevia.skypicker.databinding.LayoutPassportFormBinding PassportForm, int fieldId) {
        // 0x1 is outside mask 0x6, so a change in the included form does not re-send the model; it
        // is only flushed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and zero the dirty bits inside the lock before using them.
            mDirtyFlags = 0;
        }
        com.draviria.android.managemybooking.viewmodel.PassportFormViewModel viewModel = mViewModel;
        // Example: a full invalidate sets 0x4, and 0x4 & 0x6 is non-zero, so the current model,
        // possibly null, is set on the form.
        if ((dirtyFlags & 0x6L) != 0) {
            this.passportForm.setViewModel(viewModel);
        }
        // Flushes the included form on every pass, whether or not the model was reset.
        executeBindingsOn(passportForm);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
