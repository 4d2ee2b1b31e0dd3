/*
 * Binds a PkPassViewModel to the pass screen. A pkPassVisual LiveData supplies texts, colours,
 * bitmaps, background and expiry or non-EU flags; a viewState LiveData chooses between the flight
 * card and the parse-error texts; and isBoardingPassAvailable controls the PDF button. Changes set
 * bits in mDirtyFlags (0x1 viewState, 0x2 pkPassVisual, 0x4 view model, 0x8 full refresh) and
 * request a rebind, and executeBindings recomputes only the groups whose mask matches. Both
 * buttons route clicks through OnClickListener ids 1 and 2 into _internalCallbackOnClick, which
 * calls the view model.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class ActivityPkPassBindingImpl extends ActivityPkPassBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Views that carry no expressions are found by id and placed in slots 17 to 22, after the
     * tagged views in slots 0 to 16, which gives the 23 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_top_guideline, 17);
        sViewsWithIds.put(R.id.flight_container_top_guideline, 18);
        sViewsWithIds.put(R.id.flight_header_fields_container, 19);
        sViewsWithIds.put(R.id.flight_info_minor_container, 20);
        sViewsWithIds.put(R.id.flight_auxiliary_container, 21);
        sViewsWithIds.put(R.id.flight_secondary_container, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * mCallback2 serves openPdfButton and mCallback3 serves closeButton; both are created once and
     * attached only on a full refresh.
     */
    private final View.OnClickListener mCallback3;

    public ActivityPkPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 must cover every index used in the private constructor, the highest being 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPkPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the viewState LiveData and slot 1 the pkPassVisual LiveData,
        // matching the cases in onFieldChange. The casts must follow the parameter order of
        // ActivityPkPassBinding's constructor.
        super(bindingComponent, root, 2
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.evtevia.skypicker.widget.LoadingButton) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Only views taken from tagged slots have their tags cleared; the id-only views in slots
        // 17 to 22 are left as they are.
        this.closeButton.setTag(null);
        this.flightAirlineLogoImageView.setTag(null);
        this.flightArrivalCityShortTextView.setTag(null);
        this.flightArrivalCityTextView.setTag(null);
        this.flightCodeImageView.setTag(null);
        this.flightCodeOverlay.setTag(null);
        this.flightContainer.setTag(null);
        this.flightDepartureCityShortTextView.setTag(null);
        this.flightDepartureCityTextView.setTag(null);
        this.flightExpirationTextView.setTag(null);
        this.flightImageView.setTag(null);
        this.flightLogoTextView.setTag(null);
        this.flightNonEuTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openPdfButton.setTag(null);
        this.parseErrorDescriptionTextView.setTag(null);
        this.parseErrorTitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Placed after the listeners are created so they are set before any bind can use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) falls inside every mask in executeBindings (0xd, 0xc, 0xe and 0x8),
                // so on its own it refreshes every group, including the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 97 is the only variable this binding takes; any other id returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.pkpass.PkPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.pkpass.PkPassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is inside masks 0xd, 0xc and 0xe but not 0x8, so a new view model
            // recomputes all data while the existing click listeners stay attached. Those
            // listeners read mViewModel at click time, so they follow the new model anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slots registered in executeBindings: slot 0 (viewState) sets 0x1 and
        // slot 1 (pkPassVisual) sets 0x2, while any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelPkPassVisual((androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.pkpass.ui.PkPassVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // fieldId 0 is a change of the whole LiveData value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPkPassVisual(androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.pkpass.ui.PkPassVisual> ViewModelPkPassVisual, int fieldId) {
        // Only flag 1 is set, so the next pass rebuilds the visual group but leaves the
        // state-based visibilities and the PDF button as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock so that changes arriving during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.managemybooking.viewmodel.pkpass.PkPassViewModel viewModel = mViewModel;
        // Every local starts at null, 0 or false, and any value left unread because an object in
        // the chain is null is written to the views as that default.
        int departureFieldValueColor = 0;
        java.lang.String viewModelPkPassVisualDepartureFieldValue = null;
        java.lang.String viewModelPkPassVisualArrivalFieldLabel = null;
        java.lang.String viewModelPkPassVisualArrivalFieldValue = null;
        android.graphics.Bitmap viewModelPkPassVisualLogoAirlineLogo = null;
        boolean castObjViewModelPkPassVisualExpired = false;
        com.draviria.android.managemybooking.model.pkpass.ui.PkPassVisual viewModelPkPassVisualGetValue = null;
        com.draviria.android.managemybooking.model.pkpass.ui.PkPassVisual.Logo viewModelPkPassVisualLogo = null;
        java.lang.String viewModelPkPassVisualDepartureFieldLabel = null;
        java.lang.String viewModelPkPassVisualLogoLogoText = null;
        int arrivalFieldLabelColor = 0;
        int arrivalFieldValueColor = 0;
        android.graphics.Bitmap viewModelPkPassVisualBarcode = null;
        android.graphics.drawable.Drawable viewModelPkPassVisualBackgroundDrawable = null;
        int viewModelPkPassVisualImageColorFilter = 0;
        int viewModelPkPassVisualLogoLogoTextColor = 0;
        boolean castObjViewModelPkPassVisualLogoIsNonEu = false;
        boolean castObjViewModelViewStateGetValueLoadedINSTANCE = false;
        com.draviria.android.managemybooking.model.pkpass.ui.PkPassVisual.Field viewModelPkPassVisualArrivalField = null;
        com.draviria.android.managemybooking.model.pkpass.ui.PkPassVisual.Field viewModelPkPassVisualDepartureField = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        boolean viewModelIsBoardingPassAvailable = false;
        androidx.lifecycle.LiveData<com.draviria.android.managemybooking.model.pkpass.ui.PkPassVisual> viewModelPkPassVisual = null;
        int viewModelPkPassVisualDepartureFieldLabelColor = 0;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers viewState, the view model and full refresh. For example, if only
            // pkPassVisual changed, dirtyFlags is 0x2, so 0x2 & 0xd is 0 and this group is
            // skipped, while 0x2 & 0xe runs the visual group.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Re-registering slot 0 on each pass keeps the observer on the current view
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelViewState);


                // Loaded is matched by identity with the singleton, so a null LiveData or value
                // gives false for the flight card.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }

                // read viewModel.viewState.getValue() == ViewState.Loaded.INSTANCE
                castObjViewModelViewStateGetValueLoadedINSTANCE = ((viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loaded.INSTANCE));
            }
            // isBoardingPassAvailable is a plain call, not an observed LiveData, so it is read
            // again only when the view model is set or on a full refresh (mask 0xc). A change
            // inside the view model alone does not update the button.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.boardingPassAvailable
                        viewModelIsBoardingPassAvailable = viewModel.isBoardingPassAvailable();
                    }
            }
            // Mask 0xe covers pkPassVisual, the view model and full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pkPassVisual
                    viewModelPkPassVisual = viewModel.getPkPassVisual();
                }
                // Slot 1 follows the current view model's pkPassVisual in the same way that slot 0
                // follows viewState.
                updateLiveDataRegistration(1, viewModelPkPassVisual);


                if (viewModelPkPassVisual != null) {
                    // read viewModel.pkPassVisual.getValue()
                    viewModelPkPassVisualGetValue = viewModelPkPassVisual.getValue();
                }

                // A null visual leaves every derived value at its default: null texts and bitmaps,
                // colour 0 (transparent) and false flags. Both expiry views and the non-EU text
                // then get false.
                if (viewModelPkPassVisualGetValue != null) {
                    castObjViewModelPkPassVisualExpired = viewModelPkPassVisualGetValue.isExpired();
                    viewModelPkPassVisualLogo = viewModelPkPassVisualGetValue.getLogo();
                    viewModelPkPassVisualArrivalField = viewModelPkPassVisualGetValue.getArrivalField();
                    viewModelPkPassVisualBarcode = viewModelPkPassVisualGetValue.getBarcode();
                    viewModelPkPassVisualBackgroundDrawable = viewModelPkPassVisualGetValue.getBackgroundDrawable();
                    viewModelPkPassVisualDepartureField = viewModelPkPassVisualGetValue.getDepartureField();
                    viewModelPkPassVisualImageColorFilter = viewModelPkPassVisualGetValue.getImageColorFilter();
                }

                // The logo, arrival field and departure field are each checked for null
                // separately, so a missing part resets only its own views to defaults.
                if (viewModelPkPassVisualLogo != null) {
                    castObjViewModelPkPassVisualLogoIsNonEu = viewModelPkPassVisualLogo.isNonEu();
                    viewModelPkPassVisualLogoAirlineLogo = viewModelPkPassVisualLogo.getAirlineLogo();
                    viewModelPkPassVisualLogoLogoTextColor = viewModelPkPassVisualLogo.getLogoTextColor();
                    viewModelPkPassVisualLogoLogoText = viewModelPkPassVisualLogo.getLogoText();
                }

                if (viewModelPkPassVisualArrivalField != null) {
                    arrivalFieldLabelColor = viewModelPkPassVisualArrivalField.getLabelColor();
                    viewModelPkPassVisualArrivalFieldValue = viewModelPkPassVisualArrivalField.getValue();
                    arrivalFieldValueColor = viewModelPkPassVisualArrivalField.getValueColor();
                    viewModelPkPassVisualArrivalFieldLabel = viewModelPkPassVisualArrivalField.getLabel();
                }

                if (viewModelPkPassVisualDepartureField != null) {
                    viewModelPkPassVisualDepartureFieldLabel = viewModelPkPassVisualDepartureField.getLabel();
                    viewModelPkPassVisualDepartureFieldValue = viewModelPkPassVisualDepartureField.getValue();
                    departureFieldValueColor = viewModelPkPassVisualDepartureField.getValueColor();
                    viewModelPkPassVisualDepartureFieldLabelColor = viewModelPkPassVisualDepartureField.getLabelColor();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full refresh (flag 0x8), which invalidateAll sets;
            // data changes never reattach them.
            this.closeButton.setOnClickListener(mCallback3);
            this.openPdfButton.setOnClickListener(mCallback2);
        }
        // All visual writes share mask 0xe, so any change to the visual rewrites every field, the
        // logo, the barcode and the background together.
        if ((dirtyFlags & 0xeL) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageBitmap(this.flightAirlineLogoImageView, viewModelPkPassVisualLogoAirlineLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightArrivalCityShortTextView, viewModelPkPassVisualArrivalFieldValue);
            this.flightArrivalCityShortTextView.setTextColor(arrivalFieldValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightArrivalCityTextView, viewModelPkPassVisualArrivalFieldLabel);
            this.flightArrivalCityTextView.setTextColor(arrivalFieldLabelColor);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageBitmap(this.flightCodeImageView, viewModelPkPassVisualBarcode);
            // The expired flag feeds both the barcode overlay and the expiration text.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.flightCodeOverlay, castObjViewModelPkPassVisualExpired);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.flightContainer, viewModelPkPassVisualBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightDepartureCityShortTextView, viewModelPkPassVisualDepartureFieldValue);
            this.flightDepartureCityShortTextView.setTextColor(departureFieldValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightDepartureCityTextView, viewModelPkPassVisualDepartureFieldLabel);
            this.flightDepartureCityTextView.setTextColor(viewModelPkPassVisualDepartureFieldLabelColor);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.flightExpirationTextView, castObjViewModelPkPassVisualExpired);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setColorFilter(this.flightImageView, viewModelPkPassVisualImageColorFilter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightLogoTextView, viewModelPkPassVisualLogoLogoText);
            this.flightLogoTextView.setTextColor(viewModelPkPassVisualLogoLogoTextColor);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.flightNonEuTextView, castObjViewModelPkPassVisualLogoIsNonEu);
        }
        // The flight card needs exactly Loaded, while both error texts need any ViewState.Error
        // instance, which is a type check rather than identity; for Loading or null, all three get
        // false.
        if ((dirtyFlags & 0xdL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.flightContainer, castObjViewModelViewStateGetValueLoadedINSTANCE);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.parseErrorDescriptionTextView, viewModelViewStateGetValue instanceof com.draviria.android.architecture.jetpack.state.ViewState.Error);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.parseErrorTitleTextView, viewModelViewStateGetValue instanceof com.draviria.android.architecture.jetpack.state.ViewState.Error);
        }
        // Uses mask 0xc, the same as the read above, so the button changes only when the view
        // model is set or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.openPdfButton, viewModelIsBoardingPassAvailable);
        }
    }
    /**
     * sourceId is the id given to OnClickListener in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.draviria.android.managemybooking.viewmodel.pkpass.PkPassViewModel viewModel = mViewModel;

        // mViewModel is copied once so the null check and the call use the same object even if
        // setViewModel runs on another thread; with no view model, a click does nothing.
        switch(sourceId) {
            // Id 1 belongs to mCallback2, which is attached to openPdfButton.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBoardingPassButtonClick();
                }
                break;
            }
            // Id 2 belongs to mCallback3, which is attached to closeButton.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.pkPassVisual
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
