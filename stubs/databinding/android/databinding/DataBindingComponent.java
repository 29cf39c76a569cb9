// Small working replacement of the data-binding runtime: the component type handed to bindings (no instance adapters here).
package android.databinding;

public interface DataBindingComponent {
}
