package androidx.databinding;

/** Stand-in for the data binding component interface; this app's layouts use no binding adapters. */
public interface DataBindingComponent {
}
