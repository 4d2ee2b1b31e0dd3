/*
 * Binds a banner card to a ThrowAwayBannerViewModel: setting the view model, or a change in its
 * visual LiveData, sets a dirty bit, and executeBindings then reads the current visual to fill the
 * title and description and set the card's visibility. Clicks on the more-info view reach
 * _internalCallbackOnClick through an OnClickListener with source id 1, which calls
 * onMoreInfoClick. mDirtyFlags, guarded by synchronized(this), is the state shared by the setter,
 * the change callback and executeBindings.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

@SuppressWarnings("unchecked")
public class WidgetBookingThrowAwayInfoBannerBindingImpl extends WidgetBookingThrowAwayInfoBannerBinding
    implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 of the mapBindings array hold views with no bindings, which are only
        // passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more_info_text_view, 4);
        sViewsWithIds.put(R.id.decoration_image_view, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    private final android.view.View.OnClickListener moreInfoClickListener;

    public WidgetBookingThrowAwayInfoBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, which the private constructor casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetBookingThrowAwayInfoBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the visual LiveData, registered in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find the bound views; setRootTag then ties this
        // binding to the root.
        this.descriptionTextView.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        moreInfoClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet it passes the 0x7 test for text and visibility and the
                // 0x4 test for the click listener, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; any other id returns false and changes nothing.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.banner.throwawayinfo.ThrowAwayBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.banner.throwawayinfo.ThrowAwayBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read the new view model's visual and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...);
                // any other id returns false.
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.booking.model.bookflight.ui.throwawayinfo.ThrowAwayBannerVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.booking.model.bookflight.ui.throwawayinfo.ThrowAwayBannerVisual> ViewModelVisual, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 sets bit 0x1 and returns true, which schedules a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a change arriving while views are
            // being set adds new bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVisualGetValueDescription = null;
        androidx.lifecycle.LiveData<com.draviria.android.booking.model.bookflight.ui.throwawayinfo.ThrowAwayBannerVisual> viewModelVisual = null;
        com.draviria.android.booking.model.bookflight.ui.throwawayinfo.ThrowAwayBannerVisual viewModelVisualGetValue = null;
        com.draviria.android.booking.viewmodel.steps.traveldetails.banner.throwawayinfo.ThrowAwayBannerViewModel viewModel = mViewModel;
        boolean viewModelVisualGetValueIsVisible = false;
        java.lang.String viewModelVisualGetValueTitle = null;

        // Any of the three bits re-reads the whole chain; after setViewModel the flags are 0x2,
        // and 0x2 & 0x7 = 2 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Runs even with null, so replacing or clearing the view model stops observing the
                // previous LiveData.
                updateLiveDataRegistration(0, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualGetValue = viewModelVisual.getValue();
                }


                // With no view model, LiveData or value, title and description stay null and false
                // goes to the visibility extension.
                if (viewModelVisualGetValue != null) {
                    // read viewModel.visual.getValue().description
                    viewModelVisualGetValueDescription = viewModelVisualGetValue.getDescription();
                    // read viewModel.visual.getValue().isVisible
                    viewModelVisualGetValueIsVisible = viewModelVisualGetValue.isVisible();
                    // read viewModel.visual.getValue().title
                    viewModelVisualGetValueTitle = viewModelVisualGetValue.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, viewModelVisualGetValueDescription);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.rootCardView, viewModelVisualGetValueIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelVisualGetValueTitle);
        }
        // The listener object never changes, so it is attached only after invalidateAll, the one
        // place that sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.moreInfoTextView.setOnClickListener(this.moreInfoClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.booking.viewmodel.steps.traveldetails.banner.throwawayinfo.ThrowAwayBannerViewModel viewModel = mViewModel;



        // Tests a local copy of mViewModel, so a concurrent setViewModel(null) between the test
        // and the call cannot cause a NullPointerException; with no view model the click is
        // ignored.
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
