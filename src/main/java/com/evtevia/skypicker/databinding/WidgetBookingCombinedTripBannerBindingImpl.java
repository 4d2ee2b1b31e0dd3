/*
 * Binds a combined trip banner card to its view model. The view model's visual LiveData supplies a
 * title, four item texts each with its own visibility, and the card's visibility. setViewModel or
 * a new LiveData value sets a dirty bit and schedules executeBindings, which reads the current
 * value once and writes every text and visibility. A click on the more-info text calls the view
 * model's onMoreInfoClick through _internalCallbackOnClick.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

public class WidgetBookingCombinedTripBannerBindingImpl extends WidgetBookingCombinedTripBannerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id-only views, every one of the seven views is found by its tag,
        // which is why the constructor clears all seven tags.
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    // listeners
    private final android.view.View.OnClickListener clickCallback;

    public WidgetBookingCombinedTripBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 the card root, 1 the title, 2 to 5 the four item views and 6 the
        // more-info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetBookingCombinedTripBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, slot 0, which holds the visual LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.combinationItem1Container.setTag(null);
        this.combinationItem2Container.setTag(null);
        this.combinationItem3Container.setTag(null);
        this.combinationItem4Container.setTag(null);
        this.combinationTitleTextView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.moreInfoTextView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks executeBindings tests, so a full invalidation
                // rebinds the visual and reattaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes this read consistent with executeBindings, which clears the flags under
        // the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 97 is the only one accepted; other ids are reported as not set by returning
        // false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.banner.combinedtripinfo.CombinedTripBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.booking.viewmodel.steps.traveldetails.banner.combinedtripinfo.CombinedTripBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: from 0 this gives 0x2, which matches 0x7 but not 0x4. All texts and
            // visibilities are rewritten, and the more-info listener is not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot falls through to false.
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.booking.model.bookflight.ui.combinedtripinfo.CombinedTripBannerVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.booking.model.bookflight.ui.combinedtripinfo.CombinedTripBannerVisual> ViewModelVisual, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVisualThirdText = null;
        boolean viewModelVisualIsThirdTextVisible = false;
        boolean viewModelVisualIsSecondTextVisible = false;
        java.lang.String viewModelVisualFirstText = null;
        com.draviria.android.booking.viewmodel.steps.traveldetails.banner.combinedtripinfo.CombinedTripBannerViewModel viewModel = mViewModel;
        boolean viewModelVisualIsFourthTextVisible = false;
        com.draviria.android.booking.model.bookflight.ui.combinedtripinfo.CombinedTripBannerVisual viewModelVisualGetValue = null;
        java.lang.String viewModelVisualTitle = null;
        boolean viewModelVisualIsFirstTextVisible = false;
        java.lang.String viewModelVisualSecondText = null;
        java.lang.String viewModelVisualFourthText = null;
        boolean viewModelVisualIsVisible = false;
        androidx.lifecycle.LiveData<com.draviria.android.booking.model.bookflight.ui.combinedtripinfo.CombinedTripBannerVisual> viewModelVisual = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Registering null when there is no view model or LiveData drops the observer on
                // any previous LiveData.
                updateLiveDataRegistration(0, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualGetValue = viewModelVisual.getValue();
                }


                // If the value is null, every text stays null and every visibility false, so the
                // pass below empties the four items and the title and hides the whole card through
                // isVisible.
                if (viewModelVisualGetValue != null) {
                    // read viewModel.visual.getValue().thirdText
                    viewModelVisualThirdText = viewModelVisualGetValue.getThirdText();
                    // read viewModel.visual.getValue().isSecondTextVisible
                    viewModelVisualIsSecondTextVisible = viewModelVisualGetValue.isSecondTextVisible();
                    // read viewModel.visual.getValue().isThirdTextVisible
                    viewModelVisualIsThirdTextVisible = viewModelVisualGetValue.isThirdTextVisible();
                    // read viewModel.visual.getValue().firstText
                    viewModelVisualFirstText = viewModelVisualGetValue.getFirstText();
                    // read viewModel.visual.getValue().title
                    viewModelVisualTitle = viewModelVisualGetValue.getTitle();
                    // read viewModel.visual.getValue().isFourthTextVisible
                    viewModelVisualIsFourthTextVisible = viewModelVisualGetValue.isFourthTextVisible();
                    // read viewModel.visual.getValue().isFirstTextVisible
                    viewModelVisualIsFirstTextVisible = viewModelVisualGetValue.isFirstTextVisible();
                    // read viewModel.visual.getValue().secondText
                    viewModelVisualSecondText = viewModelVisualGetValue.getSecondText();
                    // read viewModel.visual.getValue().fourthText
                    viewModelVisualFourthText = viewModelVisualGetValue.getFourthText();
                    // read viewModel.visual.getValue().isVisible
                    viewModelVisualIsVisible = viewModelVisualGetValue.isVisible();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.combinationItem1Container, viewModelVisualFirstText);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.combinationItem1Container, viewModelVisualIsFirstTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.combinationItem2Container, viewModelVisualSecondText);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.combinationItem2Container, viewModelVisualIsSecondTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.combinationItem3Container, viewModelVisualThirdText);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.combinationItem3Container, viewModelVisualIsThirdTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.combinationItem4Container, viewModelVisualFourthText);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.combinationItem4Container, viewModelVisualIsFourthTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.combinationTitleTextView, viewModelVisualTitle);
            // The card's visibility comes from its own flag, separate from the four item flags, so
            // the card can be hidden while item flags are true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cardView, viewModelVisualIsVisible);
        }
        // The listener is set only on full invalidation and does not depend on the view model; it
        // reads mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.moreInfoTextView.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.booking.viewmodel.steps.traveldetails.banner.combinedtripinfo.CombinedTripBannerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so the check and onMoreInfoClick use the same
        // reference; without a view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMoreInfoClick();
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
