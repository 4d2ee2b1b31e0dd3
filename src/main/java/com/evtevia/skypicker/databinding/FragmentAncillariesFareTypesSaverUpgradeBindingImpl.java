/*
 * Binds the fare-types saver upgrade layout to a FareTypesUpgradeViewModel whose visual LiveData
 * supplies both texts and click actions. The processing fee goes into the upgrade item and the
 * upgrade price into the upgrade-to button; both refresh whenever the view model is set or the
 * LiveData emits. Three click wrappers with source ids 1, 2 and 3 all call
 * _internalCallbackOnClick, which runs the upgrade, continue or close action of the visual value
 * current at tap time. Setters and onFieldChange set bits in mDirtyFlags, and executeBindings
 * takes and clears them. Listeners and the HTML flag on the item texts are applied only on a full
 * rebind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentAncillariesFareTypesSaverUpgradeBindingImpl extends FragmentAncillariesFareTypesSaverUpgradeBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views have ids but no bound values: image 6, title 7, the two icons 8 and 9, and
        // body text 10.
        sViewsWithIds.put(com.skypicker.main.R.id.image, 6);
        sViewsWithIds.put(com.skypicker.main.R.id.title, 7);
        sViewsWithIds.put(com.skypicker.main.R.id.rebooking_icon, 8);
        sViewsWithIds.put(com.skypicker.main.R.id.upgrade_icon, 9);
        sViewsWithIds.put(com.skypicker.main.R.id.text, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener continueClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener upgradeClickListener;

    public FragmentAncillariesFareTypesSaverUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots: 0 root, 1 rebooking item, 2 upgrade item, 3 upgrade-to button, 4
        // continue, 5 close, then 6 to 10 as listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAncillariesFareTypesSaverUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only the visual LiveData. Arguments follow
        // the base constructor's parameter order, not slot order; for example, the close button in
        // slot 5 is passed before the continue button in slot 4.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each bound view's tag once it is mapped removes the marker mapBindings used to
        // find it.
        this.closeButton.setTag(null);
        this.continueButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rebookingItem.setTag(null);
        this.upgradeItem.setTag(null);
        this.upgradeToButton.setTag(null);
        // Links this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        continueClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        closeClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        upgradeClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // The 0x4 bit makes the first pass attach all three listeners and the HTML flags. The
        // listeners must already exist at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs and drops pending bits. That is harmless, because
                // 0x4 passes the 0x7 test too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; other ids return false. A value of another type fails
        // the cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.faretypes.viewmodel.FareTypesUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.faretypes.viewmodel.FareTypesUpgradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass call getVisual again and move the observation to the new
            // LiveData, without re-attaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the visual LiveData registered in executeBindings; other slots report
                // no change.
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisual> ViewModelVisual, int fieldId) {
        // Only fieldId 0 counts. Returning true marks the binding dirty so the fee and price are
        // read again on the next pass.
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
            // Read and zero under one lock, so bits set while views update are kept for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVisualValueProcessingFee = null;
        java.lang.String viewModelVisualValueUpgradePrice = null;
        com.draviria.android.faretypes.viewmodel.FareTypesUpgradeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisual> viewModelVisual = null;
        com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisual viewModelVisualValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model, LiveData or value at any step leaves both strings null, and
                // the two texts are then set to null.
                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Points slot 0 at the current visual LiveData, so emissions from an old view
                // model no longer reach the views. With null, nothing is observed.
                updateLiveDataRegistration(0, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualValue = viewModelVisual.getValue();
                }


                // Fee and price are read from the same value object, so both texts always come
                // from one emission.
                if (viewModelVisualValue != null) {
                    // read viewModel.visual.getValue().processingFee
                    viewModelVisualValueProcessingFee = viewModelVisualValue.getProcessingFee();
                    // read viewModel.visual.getValue().upgradePrice
                    viewModelVisualValueUpgradePrice = viewModelVisualValue.getUpgradePrice();
                }
        }
        // Runs only on a full rebind. Neither the listeners nor the HTML flag depend on the view
        // model, so a 0x1 or 0x2 pass skips this block, for example 0x1 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(this.closeClickListener);
            this.continueButton.setOnClickListener(this.continueClickListener);
            // Only the two item texts receive this flag. The rebooking item gets no bound text in
            // this binding, only the flag.
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextWithHtml(this.rebookingItem, true);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextWithHtml(this.upgradeItem, true);
            this.upgradeToButton.setOnClickListener(this.upgradeClickListener);
        }
        // 0x7 covers a new view model, a new visual value or a full rebind. For example, an
        // emission leaves the flags at 0x1, and 0x1 & 0x7 = 0x1. On a full pass the block above
        // runs first.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeItem, viewModelVisualValueProcessingFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeToButton, viewModelVisualValueUpgradePrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.getVisual() != null
        boolean viewModelGetVisualJavaLangObjectNull = false;
        // viewModel.getVisual()
        androidx.lifecycle.LiveData<com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisual> viewModelGetVisual = null;
        // viewModel.getVisual().getValue()
        com.draviria.android.faretypes.model.ui.FareTypesUpgradeVisual viewModelGetVisualValue = null;
        // viewModel.getVisual().getValue() != null
        boolean viewModelGetVisualValueJavaLangObjectNull = false;
        // viewModel.getVisual().getValue().getOnContinue()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGetVisualValueOnContinue = null;
        // viewModel.getVisual().getValue().getOnContinue() != null
        boolean viewModelGetVisualValueOnContinueJavaLangObjectNull = false;
        // viewModel.getVisual().getValue().getOnUpgrade()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGetVisualValueOnUpgrade = null;
        // viewModel
        com.draviria.android.faretypes.viewmodel.FareTypesUpgradeViewModel viewModel = mViewModel;
        // viewModel.getVisual().getValue().getOnUpgrade() != null
        boolean viewModelGetVisualValueOnUpgradeJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getVisual().getValue().getOnClose()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGetVisualValueOnClose = null;
        // viewModel.getVisual().getValue().getOnClose() != null
        boolean viewModelGetVisualValueOnCloseJavaLangObjectNull = false;



        // The action comes from viewModel.getVisual().getValue() at tap time, not from the value
        // used in the last bind. A tap between an emission and the rebind therefore already uses
        // the new actions. Any sourceId other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            // Upgrade button: each link from the view model to getOnUpgrade is checked for null,
            // and the tap is dropped at the first null.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetVisual = viewModel.getVisual();

                    viewModelGetVisualJavaLangObjectNull = (viewModelGetVisual) != (null);
                    if (viewModelGetVisualJavaLangObjectNull) {


                        viewModelGetVisualValue = viewModelGetVisual.getValue();

                        viewModelGetVisualValueJavaLangObjectNull = (viewModelGetVisualValue) != (null);
                        if (viewModelGetVisualValueJavaLangObjectNull) {


                            viewModelGetVisualValueOnUpgrade = viewModelGetVisualValue.getOnUpgrade();

                            viewModelGetVisualValueOnUpgradeJavaLangObjectNull = (viewModelGetVisualValueOnUpgrade) != (null);
                            if (viewModelGetVisualValueOnUpgradeJavaLangObjectNull) {


                                // Calls the no-argument Kotlin action on the thread that delivers
                                // the click.
                                viewModelGetVisualValueOnUpgrade.invoke();
                            }
                        }
                    }
                }
                break;
            }
            // Continue button: the same null-checked chain, ending in getOnContinue.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetVisual = viewModel.getVisual();

                    viewModelGetVisualJavaLangObjectNull = (viewModelGetVisual) != (null);
                    if (viewModelGetVisualJavaLangObjectNull) {


                        viewModelGetVisualValue = viewModelGetVisual.getValue();

                        viewModelGetVisualValueJavaLangObjectNull = (viewModelGetVisualValue) != (null);
                        if (viewModelGetVisualValueJavaLangObjectNull) {


                            viewModelGetVisualValueOnContinue = viewModelGetVisualValue.getOnContinue();

                            viewModelGetVisualValueOnContinueJavaLangObjectNull = (viewModelGetVisualValueOnContinue) != (null);
                            if (viewModelGetVisualValueOnContinueJavaLangObjectNull) {


                                viewModelGetVisualValueOnContinue.invoke();
                            }
                        }
                    }
                }
                break;
            }
            // Close button: the same null-checked chain, ending in getOnClose.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelGetVisual = viewModel.getVisual();

                    viewModelGetVisualJavaLangObjectNull = (viewModelGetVisual) != (null);
                    if (viewModelGetVisualJavaLangObjectNull) {


                        viewModelGetVisualValue = viewModelGetVisual.getValue();

                        viewModelGetVisualValueJavaLangObjectNull = (viewModelGetVisualValue) != (null);
                        if (viewModelGetVisualValueJavaLangObjectNull) {


                            viewModelGetVisualValueOnClose = viewModelGetVisualValue.getOnClose();

                            viewModelGetVisualValueOnCloseJavaLangObjectNull = (viewModelGetVisualValueOnClose) != (null);
                            if (viewModelGetVisualValueOnCloseJavaLangObjectNull) {


                                viewModelGetVisualValueOnClose.invoke();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
