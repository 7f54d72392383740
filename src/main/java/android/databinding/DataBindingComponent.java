package android.databinding;

/**
 * Generated-style component interface. Empty: no binding in this app uses instance binding
 * adapters, so there are no getters to declare.
 */
public interface DataBindingComponent {
}
