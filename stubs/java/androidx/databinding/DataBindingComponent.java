// Stand-in for androidx.databinding.DataBindingComponent, the interface that AndroidX data binding's
// compiler generates for an app (runtime: androidx.databinding:databinding-runtime, not served by Maven
// Central here). The app declares no instance binding adapters, so it has no members; bindings are
// made with a null component, as the real runtime's default component is.
package androidx.databinding;

public interface DataBindingComponent {
}
