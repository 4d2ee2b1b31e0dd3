// Stand-in for the IView interface of the eu.inloop AndroidViewModel library (not served by Maven
// Central): the view side of an AbstractViewModel, with the layout its binding inflates.
package eu.inloop.viewmodel;

import androidx.annotation.Nullable;

import eu.inloop.viewmodel.binding.ViewModelBindingConfig;

public interface IView {

    /**
     * Layout and binding variable used by AbstractViewModelHelper.performBinding; null binds nothing.
     */
    @Nullable
    ViewModelBindingConfig getViewModelBindingConfig();
}
