package androidx.databinding;

/**
 * Stand-in for the androidx.databinding runtime (not served by the registry): the binding
 * adapters' component; none is used here.
 */
public interface DataBindingComponent {
}
