/*
 * Binds the terms-and-conditions section to its view model in both directions. Outward,
 * executeBindings reads the ObservableField visual and sets each switch's checked state, each
 * row's visibility and the terms texts, while the health declaration text is read straight from
 * the view model. Inward, seven listener objects, each created once with a source id, send switch
 * toggles to _internalCallbackOnCheckedChanged and taps to _internalCallbackOnClick, which call
 * the matching view model method. Dirty bits decide which parts a rebind refreshes: bit 0 for a
 * visual change, bit 1 for a new view model and bit 2 for a full invalidate.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetBookingTermsAndConditionsBindingImpl extends WidgetBookingTermsAndConditionsBinding implements com.evtevia.skypicker.generated.callback.OnCheckedChangeListener.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The airline divider has no binding expression, so it is found by id into slot 14; slots
        // 0 to 13 are the tagged views.
        sViewsWithIds.put(com.skypicker.main.R.id.airline_terms_divider, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback168;
    /**
     * Each listener field is final and built once in the constructor. The suffix numbers differ
     * from the source ids 1 to 7 assigned there, and those ids are what the callback switches
     * test.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback164;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback169;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback165;
    private final android.view.View.OnClickListener mCallback166;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback167;
    private final android.view.View.OnClickListener mCallback163;

    /**
     * -1L keeps every bit set until the constructor's invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;
    public WidgetBookingTermsAndConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 15 covers slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WidgetBookingTermsAndConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for visualObservable. The slot order
        // must match the superclass parameters; for example, slot 5 is the airline switch and slot
        // 4 its text.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[14]
            , (com.draviria.android.orbit.widget.OrbitSwitch) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (com.draviria.android.orbit.widget.OrbitSwitch) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.draviria.android.orbit.widget.OrbitSwitch) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (com.draviria.android.orbit.widget.OrbitSwitch) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.draviria.android.orbit.widget.OrbitSwitch) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find these views; the airline divider was found
        // by id, so it has no tag to clear.
        this.airlineTermsSwitch.setTag(null);
        this.airlineTermsTextView.setTag(null);
        this.healthCheckDeclarationDivider.setTag(null);
        this.healthCheckDeclarationTermsSwitch.setTag(null);
        this.healthCheckDeclarationTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refundTextView.setTag(null);
        this.termsSwitch.setTag(null);
        this.termsTextView.setTag(null);
        this.updatesDivider.setTag(null);
        this.updatesSwitch.setTag(null);
        this.updatesTextView.setTag(null);
        this.visasSwitch.setTag(null);
        this.visasTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new com.evtevia.skypicker.generated.callback.OnCheckedChangeListener(this, 6);
        // Source id 2 ties termsSwitch toggles to onTermsCheckChanged; every id given here is a
        // case label in one of the callback switches.
        mCallback164 = new com.evtevia.skypicker.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback169 = new com.evtevia.skypicker.generated.callback.OnCheckedChangeListener(this, 7);
        mCallback165 = new com.evtevia.skypicker.generated.callback.OnCheckedChangeListener(this, 3);
        // The click listeners use ids 1 and 4 from the same sequence, so each id maps to exactly
        // one handler across both callback methods.
        mCallback166 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback167 = new com.evtevia.skypicker.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback163 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Runs after every listener field is assigned, because the first rebind, driven by bit 2,
        // hands those listeners to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone passes all three masks in executeBindings (0x7, 0x6 and 0x4), so a
                // full invalidate refreshes values and also rewires the listeners.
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
        // 97: id of the "viewModel" binding variable
        if (97 == variableId) {
            // A value of another type makes this cast throw ClassCastException; null is accepted
            // and clears the view model.
            setViewModel((com.draviria.android.booking.viewmodel.steps.summary.termsandconditions.TermsAndConditionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.summary.termsandconditions.TermsAndConditionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 passes masks 0x7 and 0x6 but not 0x4. A new view model therefore refreshes the
            // data and the agreement text, while the listeners stay as they are because they read
            // mViewModel when an event fires.
            mDirtyFlags |= 0x2L;
        }
        // Property observers of this binding learn of the swap here, before the rebind that
        // updates the views has run.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableField registered in executeBindings; other ids
                // return false and schedule nothing.
                return onChangeViewModelVisualObservable((androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisualObservable(androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisual> ViewModelVisualObservable, int fieldId) {
        // Only field id 0 marks bit 0, and returning true schedules a rebind. In that rebind 0x1
        // passes mask 0x7 but not 0x6, so the agreement text is not re-read.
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
            // Copying and then zeroing inside the lock means a change that arrives mid-pass sets
            // fresh bits and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false, so any missing link between viewModel and a section
        // falls back to these defaults.
        java.lang.CharSequence viewModelHealthDeclarationTextAgreement = null;
        boolean viewModelVisualHealthCheckDeclarationChecked = false;
        boolean viewModelVisualRefundPolicyIsVisible = false;
        boolean viewModelVisualVisaTermsIsVisible = false;
        boolean viewModelVisualAirlinesTermsIsVisible = false;
        // mViewModel is read once, so the whole pass works from a single view model.
        com.draviria.android.booking.viewmodel.steps.summary.termsandconditions.TermsAndConditionsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisual> viewModelVisualObservable = null;
        com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisual viewModelVisual = null;
        java.lang.String viewModelVisualAirlinesTermsText = null;
        boolean viewModelVisualAirlinesTermsIsChecked = false;
        boolean viewModelVisualNewsletterOptOutChecked = false;
        boolean viewModelVisualVisaTermsIsChecked = false;
        kotlin.jvm.functions.Function2<java.lang.String, java.lang.String, kotlin.Unit> viewModelVisualAirlinesTermsOnInfoMoreClick = null;
        boolean viewModelVisualTermsIsChecked = false;
        kotlin.jvm.functions.Function2<java.lang.String, java.lang.String, kotlin.Unit> viewModelVisualTermsOnInfoMoreClick = null;
        java.lang.String viewModelVisualTermsText = null;
        boolean viewModelVisualHealthCheckDeclarationIsVisible = false;
        com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisual.AirlinesTerms viewModelVisualAirlinesTerms = null;
        com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisual.VisaTerms viewModelVisualVisaTerms = null;
        com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisual.HealthCheckDeclaration viewModelVisualHealthCheckDeclaration = null;
        com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisual.Terms viewModelVisualTerms = null;
        com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisual.RefundPolicy viewModelVisualRefundPolicy = null;

        // Reads the visual whenever any bit is set, since every row's state comes from it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visualObservable
                    viewModelVisualObservable = viewModel.getVisualObservable();
                }
                // Registering under slot 0 replaces the previous field. A null here, from a null
                // view model or field, stops the old one from driving rebinds.
                updateRegistration(0, viewModelVisualObservable);


                if (viewModelVisualObservable != null) {
                    // read viewModel.visualObservable.get()
                    viewModelVisual = viewModelVisualObservable.get();
                }
        }
        // The agreement text is read from the view model directly and is not observed, so only
        // bits 1 and 2 (mask 0x6) re-read it. For example, flags 0x1 give 0x1 & 0x6 = 0, and the
        // text keeps its last value.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.healthDeclarationTextAgreement
                    viewModelHealthDeclarationTextAgreement = viewModel.getHealthDeclarationTextAgreement();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // With no visual, every section stays null and each boolean keeps its false
                // default, so all switches are unchecked and every visibility call receives false.
                if (viewModelVisual != null) {
                    // read viewModel.visualObservable.get().airlinesTerms
                    viewModelVisualAirlinesTerms = viewModelVisual.getAirlinesTerms();
                    // read viewModel.visualObservable.get().visaTerms
                    viewModelVisualVisaTerms = viewModelVisual.getVisaTerms();
                    // read viewModel.visualObservable.get().healthCheckDeclaration
                    viewModelVisualHealthCheckDeclaration = viewModelVisual.getHealthCheckDeclaration();
                    // read viewModel.visualObservable.get().terms
                    viewModelVisualTerms = viewModelVisual.getTerms();
                    // read viewModel.visualObservable.get().newsletterOptOutChecked()
                    viewModelVisualNewsletterOptOutChecked = viewModelVisual.isNewsletterOptOutChecked();
                    // read viewModel.visualObservable.get().refundPolicy
                    viewModelVisualRefundPolicy = viewModelVisual.getRefundPolicy();
                }


                // Each section is read only when present; a missing section leaves its text and
                // click function null and its flags false.
                if (viewModelVisualAirlinesTerms != null) {
                    // read viewModel.visualObservable.get().airlinesTerms.text
                    viewModelVisualAirlinesTermsText = viewModelVisualAirlinesTerms.getText();
                    // read viewModel.visualObservable.get().airlinesTerms.isVisible()
                    viewModelVisualAirlinesTermsIsVisible = viewModelVisualAirlinesTerms.isVisible();
                    // read viewModel.visualObservable.get().airlinesTerms.isChecked()
                    viewModelVisualAirlinesTermsIsChecked = viewModelVisualAirlinesTerms.isChecked();
                    // read viewModel.visualObservable.get().airlinesTerms.getOnInfoMoreClick()
                    viewModelVisualAirlinesTermsOnInfoMoreClick = viewModelVisualAirlinesTerms.getOnInfoMoreClick();
                }

                if (viewModelVisualVisaTerms != null) {
                    // read viewModel.visualObservable.get().visaTerms.isVisible()
                    viewModelVisualVisaTermsIsVisible = viewModelVisualVisaTerms.isVisible();
                    // read viewModel.visualObservable.get().visaTerms.isChecked()
                    viewModelVisualVisaTermsIsChecked = viewModelVisualVisaTerms.isChecked();
                }

                if (viewModelVisualHealthCheckDeclaration != null) {
                    // read viewModel.visualObservable.get().healthCheckDeclaration.isChecked()
                    viewModelVisualHealthCheckDeclarationChecked = viewModelVisualHealthCheckDeclaration.isChecked();
                    // read viewModel.visualObservable.get().healthCheckDeclaration.isVisible()
                    viewModelVisualHealthCheckDeclarationIsVisible = viewModelVisualHealthCheckDeclaration.isVisible();
                }

                if (viewModelVisualTerms != null) {
                    // read viewModel.visualObservable.get().terms.text
                    viewModelVisualTermsText = viewModelVisualTerms.getText();
                    // read viewModel.visualObservable.get().terms.isChecked()
                    viewModelVisualTermsIsChecked = viewModelVisualTerms.isChecked();
                    // read viewModel.visualObservable.get().terms.getOnInfoMoreClick()
                    viewModelVisualTermsOnInfoMoreClick = viewModelVisualTerms.getOnInfoMoreClick();
                }

                if (viewModelVisualRefundPolicy != null) {
                    // read viewModel.visualObservable.get().refundPolicy.isVisible()
                    viewModelVisualRefundPolicyIsVisible = viewModelVisualRefundPolicy.isVisible();
                }
        }
        // These setters run on every rebind that has any bit set, including for rows whose values
        // did not change.
        if ((dirtyFlags & 0x7L) != 0) {

            // setChecked and the visibility call take separate values. For example, airline terms
            // that are checked but hidden still check the switch, while setVisibility receives
            // false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.airlineTermsSwitch, viewModelVisualAirlinesTermsIsChecked);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.airlineTermsSwitch, viewModelVisualAirlinesTermsIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.airlineTermsTextView, viewModelVisualAirlinesTermsIsVisible);
            // The text and the onInfoMoreClick function are passed together to the setTextWithUrls
            // extension.
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextWithUrls(this.airlineTermsTextView, viewModelVisualAirlinesTermsText, viewModelVisualAirlinesTermsOnInfoMoreClick);
            // The health declaration divider, switch and text all share one visibility value.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.healthCheckDeclarationDivider, viewModelVisualHealthCheckDeclarationIsVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.healthCheckDeclarationTermsSwitch, viewModelVisualHealthCheckDeclarationChecked);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.healthCheckDeclarationTermsSwitch, viewModelVisualHealthCheckDeclarationIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.healthCheckDeclarationTextView, viewModelVisualHealthCheckDeclarationIsVisible);
            // Only visibility is bound for the refund text; taps on it go to mCallback163.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.refundTextView, viewModelVisualRefundPolicyIsVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsSwitch, viewModelVisualTermsIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsTextView, viewModelVisualTermsText);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextWithUrls(this.termsTextView, viewModelVisualTermsText, viewModelVisualTermsOnInfoMoreClick);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.updatesDivider, viewModelVisualVisaTermsIsVisible);
            // The updates switch takes the visual's newsletterOptOutChecked value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.updatesSwitch, viewModelVisualNewsletterOptOutChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.visasSwitch, viewModelVisualVisaTermsIsChecked);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.visasSwitch, viewModelVisualVisaTermsIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.visasTextView, viewModelVisualVisaTermsIsVisible);
        }
        // Listeners do not depend on data, so they are set only when bit 2 is present, which the
        // constructor's invalidateAll ensures for the first rebind. A null InverseBindingListener
        // means the checked state is not written back through binding.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.airlineTermsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback165, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.healthCheckDeclarationTermsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback167, (androidx.databinding.InverseBindingListener)null);
            this.healthCheckDeclarationTextView.setOnClickListener(mCallback166);
            this.refundTextView.setOnClickListener(mCallback163);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback164, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.updatesSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback168, (androidx.databinding.InverseBindingListener)null);
            // LinkMovementMethod lets links inside the updates text be followed on tap; it never
            // changes, so it is set together with the listeners.
            this.updatesTextView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.visasSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback169, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The CharSequence is passed as is, so any spans it carries are kept; with no view
            // model it is null.
            this.healthCheckDeclarationTextView.setText(viewModelHealthDeclarationTextAgreement);
        }
    }
    /**
     * sourceId is the id given to the listener that fired, and callbackArg_1 is the switch's new
     * checked state; the CompoundButton argument is not read.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.booking.viewmodel.steps.summary.termsandconditions.TermsAndConditionsViewModel viewModel = mViewModel;

        switch(sourceId) {
            // The ids follow the constructor: 2 terms, 3 airline terms, 5 health declaration, 6
            // newsletter opt-out on the updates switch, 7 visas. Ids 1 and 4 belong to clicks and
            // match no case here. With no view model, a toggle calls nothing, and the switch shows
            // the user's choice until the next rebind writes the visual's value.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTermsCheckChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAirlineTermsCheckChanged(callbackArg_1);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHealthDeclarationTermsCheckChanged(callbackArg_1);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNewsletterOptOutCheckChanged(callbackArg_1);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVisasTermsCheckChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Handles two click sources: id 1 from refundTextView and id 4 from
     * healthCheckDeclarationTextView. While no view model is set, a tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.booking.viewmodel.steps.summary.termsandconditions.TermsAndConditionsViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRefundRulesClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openHealthDeclaration();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visualObservable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
