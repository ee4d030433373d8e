// The interface that AndroidX data binding's compiler generates for the app (androidx.databinding.DataBindingComponent,
// which the runtime's classes name): one getter per class of instance binding adapters; the app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
