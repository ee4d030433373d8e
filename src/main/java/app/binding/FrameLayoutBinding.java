/*
 * View binding that holds a FrameLayout and hands it back from getRoot as the root view of the
 * bound layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class FrameLayoutBinding implements ViewBinding
{
    public final FrameLayout root;
    
    public FrameLayoutBinding(final FrameLayout root, final PrimaryButton primaryButton) {
        this.root = root;
    }
    
    @Override
    public final View getRoot() {
        return (View)this.root;
    }
}
