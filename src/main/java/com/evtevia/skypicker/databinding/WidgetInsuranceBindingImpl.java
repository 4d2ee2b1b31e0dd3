/*
 * Binds an insurance widget layout to one InsuranceVisual and hands parts of it to three included
 * insurance-button bindings. setVisual stores the visual, sets a dirty bit and requests a rebind.
 * executeBindings later reads the visual once and pushes visibilities, the benefit list and
 * per-button visuals into the views, then runs the child bindings. The bits in mDirtyFlags,
 * guarded by synchronizing on this, are the state shared by setters, child change callbacks and
 * the binding pass. One click listener sends taps on mboundView5 to the visual's onTermsClick
 * function through _internalCallbackOnClick.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetInsuranceBindingImpl extends WidgetInsuranceBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Layout map given to mapBindings: sIncludes records which slots hold included layouts, and
     * sViewsWithIds records which slots hold views found by resource id rather than by binding
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The three included button layouts sit inside the view in slot 2 and fill slots 6, 7 and
        // 8 of the bindings array.
        sIncludes.setIncludes(2,
            new String[] {"layout_insurance_button", "layout_insurance_button", "layout_insurance_button"},
            new int[] {6, 7, 8},
            new int[] {R.layout.layout_insurance_button, R.layout.layout_insurance_button, R.layout.layout_insurance_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // cancellation_banner is found by id and lands in slot 9, the last of the 10 slots.
        sViewsWithIds.put(R.id.cancellation_banner, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.draviria.android.orbit.widget.OrbitButton mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback102;

    /**
     * mapBindings walks the inflated root and returns a 10-element array indexed by the slot
     * numbers above, which the private constructor then casts into fields.
     */
    public WidgetInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer ids 0 to 2, which onFieldChange maps to the
        // none, basic and plus button bindings.
        super(bindingComponent, root, 3
            , (LayoutInsuranceButtonBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (LayoutInsuranceButtonBinding) bindings[8]
            , (LayoutInsuranceButtonBinding) bindings[6]
            );
        // Each included binding is marked as contained, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.basicButton);
        // Clearing each view's tag removes the binding marker that mapBindings matched on.
        this.benefitsContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.draviria.android.orbit.widget.OrbitButton) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.noneButton);
        setContainedBinding(this.plusButton);
        setRootTag(root);
        // listeners
        mCallback102 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Starting from a full invalidation makes the first executeBindings apply every
        // expression, including the one-time click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped and only 0x10, the
                // flag with no variable behind it, remains; executeBindings treats 0x10 as apply
                // everything, and the three children are invalidated as well so the whole tree is
                // redrawn.
                mDirtyFlags = 0x10L;
        }
        plusButton.invalidateAll();
        basicButton.invalidateAll();
        noneButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first under the lock; the children are asked only
        // when those are clear, and the first pending child ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plusButton.hasPendingBindings()) {
            return true;
        }
        if (basicButton.hasPendingBindings()) {
            return true;
        }
        if (noneButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 99 is the id this binding uses for its visual variable; any other id returns false, so a
        // generic caller can tell the variable does not belong to this layout.
        if (99 == variableId) {
            setVisual((com.draviria.android.insurance.model.view.InsuranceVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.insurance.model.view.InsuranceVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // Bit 0x8 marks the visual as replaced, and notifyPropertyChanged(99) informs property
            // observers of this binding before the rebind is scheduled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all three included bindings, so any lifecycle-aware observation
        // inside them follows the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        plusButton.setLifecycleOwner(lifecycleOwner);
        basicButton.setLifecycleOwner(lifecycleOwner);
        noneButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot reserved in the constructor: 0 is none, 1 is basic and
        // 2 is plus; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoneButton((LayoutInsuranceButtonBinding) object, fieldId);
            case 1 :
                return onChangeBasicButton((LayoutInsuranceButtonBinding) object, fieldId);
            case 2 :
                return onChangePlusButton((LayoutInsuranceButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoneButton(LayoutInsuranceButtonBinding NoneButton, int fieldId) {
        // Only fieldId 0, a change of the whole child binding, counts; the bit set here keeps
        // hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasicButton(LayoutInsuranceButtonBinding BasicButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlusButton(LayoutInsuranceButtonBinding PlusButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs while this
        // pass is binding sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.draviria.android.insurance.model.view.InsuranceBenefitVisual> benefits = null;
        boolean shouldShowError = false;
        boolean visualLearnMoreVisibleVisibilityViewLearnMoreMboundView5Mboundview5AndroidViewViewGONE = false;
        com.draviria.android.insurance.model.view.InsuranceVisual visual = mVisual;
        com.draviria.android.insurance.model.view.InsuranceButtonVisual visualNone = null;
        com.draviria.android.insurance.model.view.InsuranceButtonVisual visualBasic = null;
        boolean visualVisibleVisibilityViewIsVisibileMboundView0Mboundview0AndroidViewViewVISIBLE = false;
        com.draviria.android.insurance.model.view.InsuranceButtonVisual visualPlus = null;
        boolean visualLearnMoreVisible = false;

        // 0x18 is 0x8 or 0x10, so the visual is re-read when it was replaced or after
        // invalidateAll. With a null visual every local keeps its default: the views get false
        // visibilities, a null benefit list and null button visuals, while the negated flag
        // becomes true.
        if ((dirtyFlags & 0x18L) != 0) {
        if (visual != null) {
            // read visual.benefits
            benefits = visual.getBenefits();
            // read visual.shouldShowError
            shouldShowError = visual.getShouldShowError();
            // read visual.learnMoreVisible
            visualLearnMoreVisible = visual.getLearnMoreVisible();
            // read visual.basic
            visualBasic = visual.getBasic();
            // read visual.visible
            visualVisibleVisibilityViewIsVisibileMboundView0Mboundview0AndroidViewViewVISIBLE = visual.isVisible();
            // read visual.plus
            visualPlus = visual.getPlus();
            // read visual.none
            visualNone = visual.getNone();
        }


        // read !visual.learnMoreVisible
        visualLearnMoreVisibleVisibilityViewLearnMoreMboundView5Mboundview5AndroidViewViewGONE = !visualLearnMoreVisible;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.basicButton.setVisual(visualBasic);
            // benefitsContainer and mboundView5 receive !learnMoreVisible while mboundView3
            // receives learnMoreVisible itself, so these views always get opposite booleans.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.benefitsContainer, visualLearnMoreVisibleVisibilityViewLearnMoreMboundView5Mboundview5AndroidViewViewGONE);
            com.draviria.android.insurance.extension.LinearLayoutExtensionKt.addChildren(this.benefitsContainer, benefits, R.layout.layout_insurance_benefit, null);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView0, visualVisibleVisibilityViewIsVisibileMboundView0Mboundview0AndroidViewViewVISIBLE);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView1, shouldShowError);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView3, visualLearnMoreVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView5, visualLearnMoreVisibleVisibilityViewLearnMoreMboundView5Mboundview5AndroidViewViewGONE);
            this.noneButton.setVisual(visualNone);
            this.plusButton.setVisual(visualPlus);
        }
        // Only invalidateAll sets 0x10, so the listener and the underline are applied once per
        // full invalidation and not on each visual change; after setVisual alone, dirtyFlags is
        // 0x8, 0x8 & 0x10 is 0, and this block is skipped.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView5.setOnClickListener(mCallback102);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setIsTextUnderlined(this.mboundView5, true);
        }
        // The children bind after their setVisual calls above, so in the same pass they already
        // see the new button visuals.
        executeBindingsOn(plusButton);
        executeBindingsOn(basicButton);
        executeBindingsOn(noneButton);
    }



    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // visual != null
        boolean visualJavaLangObjectNull = false;
        // visual
        com.draviria.android.insurance.model.view.InsuranceVisual visual = mVisual;


        // sourceId is not checked because 1 is the only callback id created here.
        visualJavaLangObjectNull = (visual) != (null);
        if (visualJavaLangObjectNull) {



            // visual.onTermsClick != null
            boolean visualOnTermsClickJavaLangObjectNull = false;
            // visual.onTermsClick
            kotlin.jvm.functions.Function0<kotlin.Unit> visualOnTermsClick = visual.getOnTermsClick();


            // Both the visual and its onTermsClick function may be null, and in either case the
            // tap does nothing.
            visualOnTermsClickJavaLangObjectNull = (visualOnTermsClick) != (null);
            if (visualOnTermsClickJavaLangObjectNull) {


                // visual.getOnTermsClick().invoke()
                visualOnTermsClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noneButton
        flag 1 (0x2L): basicButton
        flag 2 (0x4L): plusButton
        flag 3 (0x8L): Visual
        flag 4 (0x10L): null
    flag mapping end*/
}
