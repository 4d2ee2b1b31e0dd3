/*
 * Binds a card banner to a HandBagsOnlyInfoBannerViewModel: the card's visibility follows the view
 * model's isVisible LiveData, and clicks on moreInfoTextView call onMoreInfoClick. Setting the
 * view model, a LiveData change, or invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits before updating the views. The click
 * callback reads mViewModel when it fires, so it follows later view model changes without being
 * re-attached.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetBookingHandBagsOnlyBannerBindingImpl extends WidgetBookingHandBagsOnlyBannerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 of the bindings array hold these unbound views; slot 0 is the root card and
        // slot 1 is moreInfoTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.title_text_view, 2);
        sViewsWithIds.put(com.skypicker.main.R.id.description_text_view, 3);
        sViewsWithIds.put(com.skypicker.main.R.id.bag_container, 4);
        sViewsWithIds.put(com.skypicker.main.R.id.hand_bag_dimensions_text_view, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.hand_bag_weight_text_view, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 isVisible value changed, 0x2 view model replaced, 0x4 full rebind. The start
     * value of -1 sets all bits until invalidateAll sets just 0x4.
     */
    private long mDirtyFlags = -1L;

    public WidgetBookingHandBagsOnlyBannerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetBookingHandBagsOnlyBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0, used for the isVisible LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.moreInfoTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.banner.handbagsonlyinfo.HandBagsOnlyInfoBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.banner.handbagsonlyinfo.HandBagsOnlyInfoBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // LiveData changes reach slot 0 only while the binding has a lifecycle owner to
                // observe with.
                return onChangeViewModelIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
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
        boolean javaLangBooleanViewModelIsVisibleGetValueViewModelIsVisibleGetValue = false;
        com.draviria.android.booking.viewmodel.steps.traveldetails.banner.handbagsonlyinfo.HandBagsOnlyInfoBannerViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisible = null;

        // 0x7 covers every bit, so any pending change recomputes visibility. Example: with no view
        // model, isVisible stays null and getValue is skipped. safeUnbox then turns the null
        // Boolean into false, which is passed to setVisibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible();
                }
            // Moves observation in slot 0 to the current LiveData; null stops observing any
            // previous one.
            updateLiveDataRegistration(0, viewModelIsVisible);


            if (viewModelIsVisible != null) {
                // read viewModel.isVisible.getValue()
                viewModelIsVisibleGetValue = viewModelIsVisible.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisible.getValue())
            javaLangBooleanViewModelIsVisibleGetValueViewModelIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.rootCardView, javaLangBooleanViewModelIsVisibleGetValueViewModelIsVisibleGetValue);
        }
        // The click listener is attached only on a full rebind, since a new view model is reached
        // through mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.moreInfoTextView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.booking.viewmodel.steps.traveldetails.banner.handbagsonlyinfo.HandBagsOnlyInfoBannerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only click callback; a null view model
        // makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMoreInfoClick();
        }
    }

}
