// Small working replacement of the data-binding runtime: the base that reports property changes of a binding.
package android.databinding;

public class BaseObservable {

    /**
     * Would tell the observers that the property with this BR id changed; the generated classes
     * register none, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
