/*
 * Binds a LoyaltyOverviewViewModel's LiveData values (discount, points, validity text, active
 * tier, next tier and an active flag) onto the loyalty overview layout and two included
 * tier-description layouts. Setting the view model, or a change in one of its observed LiveData,
 * sets a bit in the shared mDirtyFlags word under the object's lock and requests a rebind.
 * executeBindings then takes and clears those bits. It reads only the values whose bits are set,
 * re-registers the LiveData observers, and pushes text, visibility and tier data to the views. The
 * two included bindings are invalidated, given the lifecycle owner and executed alongside this
 * one.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentLoyaltyOverviewBindingImpl extends FragmentLoyaltyOverviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 is the total number of binding slots. Slot 5, the ConstraintLayout, hosts both
        // included layouts, whose bindings land in slots 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(5,
            new String[] {"content_active_tier_description", "content_next_tier_description"},
            new int[] {8, 9},
            new int[] {R.layout.content_active_tier_description, R.layout.content_next_tier_description});
        // Slots 10 to 15 belong to views that have ids but no binding expressions, so they are
        // only looked up and handed to the superclass, never updated.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.transactions_list, 11);
        sViewsWithIds.put(R.id.progress_title, 12);
        sViewsWithIds.put(R.id.progress_illustration, 13);
        sViewsWithIds.put(R.id.progress_divider_top, 14);
        sViewsWithIds.put(R.id.progress_divider_bottom, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final com.evtevia.skypicker.databinding.ContentNextTierDescriptionBinding mboundView51;

    public FragmentLoyaltyOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 16-element array indexed by slot, which
        // the private constructor then casts to each view's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of locally observed fields, matching local field ids 0 to 6 in
        // onFieldChange. The argument order and each cast must match the superclass constructor
        // and the view type found at that slot.
        super(bindingComponent, root, 7
            , (com.evtevia.skypicker.databinding.ContentActiveTierDescriptionBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            , null
            , null
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.draviria.android.loyalty.LoyaltyProgressWidget) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the included active-tier binding as a child of this one; the next-tier include
        // is registered the same way further down.
        setContainedBinding(this.activeTier);
        // Views driven by expressions have their binding tags cleared once mapBindings has found
        // them.
        this.discount.setTag(null);
        this.listBottomDivider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.evtevia.skypicker.databinding.ContentNextTierDescriptionBinding) bindings[9];
        setContainedBinding(this.mboundView51);
        this.pointsSum.setTag(null);
        this.progressWidget.setTag(null);
        this.tierDivider.setTag(null);
        this.validTill.setTag(null);
        setRootTag(root);
        // Runs last so that the first binding pass, scheduled by the rebind request, writes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is contained in every mask used in executeBindings (0x181, 0x184,
                // 0x188, 0x190, 0x1a0, 0x1c0). Setting it alone therefore reruns every read and
                // write. Replacing rather than OR-ing loses no work for the same reason.
                mDirtyFlags = 0x100L;
        }
        // Included layouts hold their own dirty state, so they are invalidated separately.
        activeTier.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this object has dirty bits or if either included binding
            // still reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activeTier.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 97 is the only one this layout accepts, for the view model. Any other id
        // returns false and changes nothing.
        if (97 == variableId) {
            setViewModel((com.draviria.android.loyalty.viewmodel.overview.LoyaltyOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.loyalty.viewmodel.overview.LoyaltyOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is present in every read mask, so swapping the view model re-reads all six
            // LiveData. That moves the observers from the old model's LiveData to the new one's.
            mDirtyFlags |= 0x80L;
        }
        // Notifies property listeners registered on this binding under the same id 97 used by
        // setVariable.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to both includes lets their LiveData observers follow the same
        // lifecycle as this binding's.
        activeTier.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 and 2 to 6) or slot 1
        // for the active-tier include. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiscount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActiveTier((com.evtevia.skypicker.databinding.ContentActiveTierDescriptionBinding) object, fieldId);
            case 2 :
                return onChangeViewModelNextTier((androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyNextTierVisual>) object, fieldId);
            case 3 :
                return onChangeViewModelPoints((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelValidTill((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelActiveTier((androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActiveTierVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiscount(androidx.lifecycle.LiveData<java.lang.String> ViewModelDiscount, int fieldId) {
        // Only fieldId 0, meaning the whole observed object changed, marks the bit and returns
        // true. Other field ids return false and do not dirty this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveTier(com.evtevia.skypicker.databinding.ContentActiveTierDescriptionBinding ActiveTier, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextTier(androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyNextTierVisual> ViewModelNextTier, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoints(androidx.lifecycle.LiveData<java.lang.String> ViewModelPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidTill(androidx.lifecycle.LiveData<java.lang.String> ViewModelValidTill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveTier(androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActiveTierVisual> ViewModelActiveTier, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits for a later pass instead of being erased by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDiscountGetValue = null;
        com.draviria.android.loyalty.model.logic.LoyaltyWallet.UserTier viewModelActiveTierValueGetTier = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelValidTill = null;
        java.lang.String viewModelValidTillGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyNextTierVisual> viewModelNextTier = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActive = null;
        com.draviria.android.loyalty.viewmodel.overview.LoyaltyOverviewViewModel viewModel = mViewModel;
        java.lang.String viewModelPointsGetValue = null;
        boolean viewModelIsEmptyViewModelDiscountGetValue = false;
        androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActiveTierVisual> viewModelActiveTier = null;
        boolean viewModelIsActiveGetValueUnboxViewModelIsActiveGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDiscount = null;
        com.draviria.android.loyalty.model.ui.LoyaltyNextTierVisual viewModelNextTierValue = null;
        boolean viewModelIsEmptyViewModelNextTierGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPoints = null;
        boolean viewModelIsEmptyViewModelValidTillGetValue = false;
        com.draviria.android.loyalty.model.ui.LoyaltyActiveTierVisual viewModelActiveTierValue = null;
        java.lang.Boolean viewModelIsActiveGetValue = null;
        boolean viewModelIsEmptyViewModelValidTillGetValue1 = false;

        // 0x1fd is the union of the LiveData bits 0x1 and 0x4 to 0x40 plus 0x80 and 0x100, so any
        // change that needs a read enters this block.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x181 means discount (0x1), view model (0x80) or full invalidation (0x100). For
            // example, if only points changed, dirtyFlags is 0x8, and 0x8 & 0x181 is 0, so
            // discount is skipped while 0x8 & 0x188 is non-zero.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.getDiscount();
                    }
                    // Runs even when the view model is null. A null LiveData then removes the
                    // observer previously held in slot 0.
                    updateLiveDataRegistration(0, viewModelDiscount);


                    // If the LiveData or its value is null, the text stays null and the visibility
                    // flag works out true. Only a non-null empty string gives false.
                    if (viewModelDiscount != null) {
                        // read viewModel.discount.getValue()
                        viewModelDiscountGetValue = viewModelDiscount.getValue();
                    }


                    // read !viewModel.discount.getValue().isEmpty()
                    viewModelIsEmptyViewModelDiscountGetValue = !((viewModelDiscountGetValue != null) ? viewModelDiscountGetValue.isEmpty() : false);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextTier
                        viewModelNextTier = viewModel.getNextTier();
                    }
                    // Slot 2 observes next tier; its visibility flag below is false only when a
                    // non-null value reports isEmpty().
                    updateLiveDataRegistration(2, viewModelNextTier);


                    if (viewModelNextTier != null) {
                        // read viewModel.nextTier.getValue()
                        viewModelNextTierValue = viewModelNextTier.getValue();
                    }


                    // read !viewModel.nextTier.getValue().isEmpty()
                    viewModelIsEmptyViewModelNextTierGetValue = !((viewModelNextTierValue != null) ? viewModelNextTierValue.isEmpty() : false);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.points
                        viewModelPoints = viewModel.getPoints();
                    }
                    // Points only feed text, so no visibility flag is derived here.
                    updateLiveDataRegistration(3, viewModelPoints);


                    if (viewModelPoints != null) {
                        // read viewModel.points.getValue()
                        viewModelPointsGetValue = viewModelPoints.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isActive
                        viewModelIsActive = viewModel.isActive();
                    }
                    updateLiveDataRegistration(4, viewModelIsActive);


                    // safeUnbox turns a null Boolean, whether from a null view model, LiveData or
                    // value, into false.
                    if (viewModelIsActive != null) {
                        // read viewModel.isActive.getValue()
                        viewModelIsActiveGetValue = viewModelIsActive.getValue();
                    }


                    // read viewModel.isActive.getValue().booleanValue()
                    viewModelIsActiveGetValueUnboxViewModelIsActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsActiveGetValue);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validTill
                        viewModelValidTill = viewModel.getValidTill();
                    }
                    updateLiveDataRegistration(5, viewModelValidTill);


                    // A null or non-empty validity string yields true in the negated flag, which
                    // drives both the validity text and the list bottom divider below.
                    if (viewModelValidTill != null) {
                        // read viewModel.validTill.getValue()
                        viewModelValidTillGetValue = viewModelValidTill.getValue();
                    }


                    // read viewModel.validTill.getValue().isEmpty()
                    viewModelIsEmptyViewModelValidTillGetValue = (viewModelValidTillGetValue != null) ? viewModelValidTillGetValue.isEmpty() : false;
                    viewModelIsEmptyViewModelValidTillGetValue1 = !viewModelIsEmptyViewModelValidTillGetValue;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeTier
                        viewModelActiveTier = viewModel.getActiveTier();
                    }
                    updateLiveDataRegistration(6, viewModelActiveTier);


                    if (viewModelActiveTier != null) {
                        // read viewModel.activeTier.getValue()
                        viewModelActiveTierValue = viewModelActiveTier.getValue();
                    }


                    // With no active-tier value, the tier stays null, and null is what the
                    // progress widget receives.
                    if (viewModelActiveTierValue != null) {
                        // read viewModel.activeTier.getValue().getTier()
                        viewModelActiveTierValueGetTier = viewModelActiveTierValue.getTier();
                    }
            }
        }
        // The write masks match the read masks exactly. Each view is therefore written only with
        // values computed in this same pass, never with the null or false defaults of skipped
        // blocks.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.activeTier.setActiveTier(viewModelActiveTierValue);
            com.draviria.android.loyalty.LoyaltyProgressWidget.setActiveTier(this.progressWidget, viewModelActiveTierValueGetTier);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                // The discount text and its visibility come from one snapshot, so both reflect the
                // same LiveData value.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discount, viewModelDiscountGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.discount, viewModelIsEmptyViewModelDiscountGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The divider and the validity text share one flag and always change visibility
            // together.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.listBottomDivider, viewModelIsEmptyViewModelValidTillGetValue1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validTill, viewModelValidTillGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.validTill, viewModelIsEmptyViewModelValidTillGetValue1);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // mboundView5 holds both included tier layouts, so the active flag governs that whole
            // section.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView5, viewModelIsActiveGetValueUnboxViewModelIsActiveGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The next-tier value is handed to the included layout, which binds it on its own pass
            // triggered below.
            this.mboundView51.setNextTier(viewModelNextTierValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.tierDivider, viewModelIsEmptyViewModelNextTierGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsSum, viewModelPointsGetValue);
        }
        // Included bindings execute after this binding has pushed their variables, so they bind
        // the values just set.
        executeBindingsOn(activeTier);
        executeBindingsOn(mboundView51);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.discount
        flag 1 (0x2L): activeTier
        flag 2 (0x4L): viewModel.nextTier
        flag 3 (0x8L): viewModel.points
        flag 4 (0x10L): viewModel.isActive
        flag 5 (0x20L): viewModel.validTill
        flag 6 (0x40L): viewModel.activeTier
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
