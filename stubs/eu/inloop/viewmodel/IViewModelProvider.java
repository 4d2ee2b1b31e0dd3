// Stand-in for the IViewModelProvider interface of the eu.inloop AndroidViewModel library (not
// served by Maven Central): an activity that holds the ViewModelProvider of its screens.
package eu.inloop.viewmodel;

public interface IViewModelProvider {

    ViewModelProvider getViewModelProvider();
}
