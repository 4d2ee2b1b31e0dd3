/*
 * Binds the default passport form layout. Its one variable, a PassportFormViewModel, is handed on
 * to the included layout_passport_form binding, which does the actual form binding. Dirty bits
 * record a new model, a change in the included binding, or a full invalidate. executeBindings
 * pushes the model down only when it or everything changed, and always flushes the included
 * binding.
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

public class FragmentPassportFormBindingImpl extends FragmentPassportFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root (0), a card (1), and the passport form included inside that card,
        // bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"layout_passport_form"},
            new int[] {2},
            new int[] { R.layout.layout_passport_form});
        // No views are looked up by id; all bound views are found by tag.
        sViewsWithIds = null;
    }
    /**
     * This layout's card view is kept here, while the base cardView2 field receives null.
     */
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public FragmentPassportFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPassportFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the included form binding at slot 0. cardView2 and both guidelines are
        // passed as null.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) null
            , (android.view.View) bindings[0]
            , null
            , null
            , (com.evtevia.skypicker.databinding.LayoutPassportFormBinding) bindings[2]
            );
        this.fragmentPassportForm.setTag(null);
        // Taken from slot 1 directly, because the base constructor was given null for it.
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        setContainedBinding(this.passportForm);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and is part of mask 0x6, so the next pass passes
                // the model down again.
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
        // Pending work in the included form counts too, since executeBindings flushes it.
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
            // False tells the caller that any other variable id is not declared by this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.PassportFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model, and the next executeBindings hands it to the included form.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included form needs the same owner for its own LiveData bindings to observe.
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
        // Sets 0x1, which mask 0x6 does not cover, so a change in the form only causes
        // executeBindingsOn, not a new setViewModel.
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
            // The bits are cleared under the lock so that updates made during this pass are kept
            // for the next.
            mDirtyFlags = 0;
        }
        com.draviria.android.managemybooking.viewmodel.PassportFormViewModel viewModel = mViewModel;
        // 0x6 means new model or full invalidate. Example: after setViewModel the bits are 0x2, so
        // the form receives the model, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.passportForm.setViewModel(viewModel);
        }
        // Runs the included form's own bindings after its model may have been replaced.
        executeBindingsOn(passportForm);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
