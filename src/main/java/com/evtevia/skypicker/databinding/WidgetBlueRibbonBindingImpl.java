/*
 * Binds a card with an add button, a description and an add-button caption to a view model. The
 * view model's blueRibbonVisual LiveData supplies the button text, caption text, caption
 * visibility and a learn-more function that feeds the description. Setting the view model or a new
 * LiveData value sets a dirty bit and schedules executeBindings, which reads the current value
 * once and pushes it into the views. A click on the add button calls the view model's toggle
 * through _internalCallbackOnClick.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

public class WidgetBlueRibbonBindingImpl extends WidgetBlueRibbonBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and title views are found by id at indices 4 and 5, so the constructor clears
        // tags only on the four tagged views.
        sViewsWithIds.put(com.skypicker.main.R.id.icon_text_view, 4);
        sViewsWithIds.put(com.skypicker.main.R.id.title_text_view, 5);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.TextView addButtonDescriptionTextView;
    // listeners
    private final android.view.View.OnClickListener clickCallback;

    public WidgetBlueRibbonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: 0 the card root, 1 the description, 2 the add button, 3 the
        // add-button caption, 4 the icon and 5 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetBlueRibbonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.addButton.setTag(null);
        this.descriptionTextView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.addButtonDescriptionTextView = (android.widget.TextView) bindings[3];
        this.addButtonDescriptionTextView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 already falls inside both masks executeBindings uses (0x7
                // and 0x4), so any finer bits would add nothing.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; any other id changes nothing and returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.ancillaries.viewmodel.booking.BlueRibbonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.ancillaries.viewmodel.booking.BlueRibbonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: from 0 this gives 0x2, which matches 0x7 but not 0x4. The visual is reread
            // and all four view values are reset, while the click listener and link movement
            // method stay in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBlueRibbonVisual((androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.BlueRibbonVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBlueRibbonVisual(androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.BlueRibbonVisual> ViewModelBlueRibbonVisual, int fieldId) {
        // Only field id 0, a change of the LiveData value, marks flag 0x1; other ids return false
        // and trigger no rebind.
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
        java.lang.String viewModelBlueRibbonVisualAddButtonText = null;
        java.lang.String viewModelBlueRibbonVisualAddButtonDescriptionText = null;
        com.draviria.android.ancillaries.model.ui.booking.BlueRibbonVisual viewModelBlueRibbonVisualGetValue = null;
        boolean viewModelBlueRibbonVisualIsDescriptionVisible = false;
        androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.BlueRibbonVisual> viewModelBlueRibbonVisual = null;
        kotlin.jvm.functions.Function2<java.lang.String, java.lang.String, kotlin.Unit> viewModelBlueRibbonVisualGetValueGetOnLearnMore = null;
        com.draviria.android.ancillaries.viewmodel.booking.BlueRibbonViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.blueRibbonVisual
                    viewModelBlueRibbonVisual = viewModel.getBlueRibbonVisual();
                }
                // Passing null here drops the observer on the previous LiveData when the view
                // model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelBlueRibbonVisual);


                if (viewModelBlueRibbonVisual != null) {
                    // read viewModel.blueRibbonVisual.getValue()
                    viewModelBlueRibbonVisualGetValue = viewModelBlueRibbonVisual.getValue();
                }


                // With no view model, no LiveData or a null value, the texts and the learn-more
                // function stay null and the caption visibility stays false, and those defaults
                // are still written to the views below.
                if (viewModelBlueRibbonVisualGetValue != null) {
                    // read viewModel.blueRibbonVisual.getValue().addButtonDescriptionText
                    viewModelBlueRibbonVisualAddButtonDescriptionText = viewModelBlueRibbonVisualGetValue.getAddButtonDescriptionText();
                    // read viewModel.blueRibbonVisual.getValue().addButtonText
                    viewModelBlueRibbonVisualAddButtonText = viewModelBlueRibbonVisualGetValue.getAddButtonText();
                    // read viewModel.blueRibbonVisual.getValue().onLearnMore
                    viewModelBlueRibbonVisualGetValueGetOnLearnMore = viewModelBlueRibbonVisualGetValue.getOnLearnMore();
                    // read viewModel.blueRibbonVisual.getValue().descriptionVisible
                    viewModelBlueRibbonVisualIsDescriptionVisible = viewModelBlueRibbonVisualGetValue.isDescriptionVisible();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, viewModelBlueRibbonVisualAddButtonText);
            // The description always starts from the same string resource; only the learn-more
            // function passed with it comes from the view model.
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextWithUrls(this.descriptionTextView, descriptionTextView.getResources().getString(com.skypicker.main.R.string.mobile_booking_ancillaries_blueribbon_description), viewModelBlueRibbonVisualGetValueGetOnLearnMore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButtonDescriptionTextView, viewModelBlueRibbonVisualAddButtonDescriptionText);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addButtonDescriptionTextView, viewModelBlueRibbonVisualIsDescriptionVisible);
        }
        // The click listener and LinkMovementMethod are set only on full invalidation; the
        // movement method is what lets link spans in the description respond to taps.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addButton.setOnClickListener(clickCallback);
            this.descriptionTextView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.ancillaries.viewmodel.booking.BlueRibbonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the check and toggle act on the same
        // reference; with no view model a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggle();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.blueRibbonVisual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
