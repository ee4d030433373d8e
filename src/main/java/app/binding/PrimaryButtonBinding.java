/*
 * View binding for a pay button and four related views. getRoot returns the button itself, so the
 * PrimaryButton is the root of the bound layout rather than a container around it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class PrimaryButtonBinding implements ViewBinding
{
    public final PrimaryButton payButton;
    public final ImageView icon;
    public final CircularProgressIndicator progress;
    public final ComposeView composeView;
    public final ImageView logo;
    
    /**
     * Every reference is stored as passed, and none is checked for null here.
     */
    public PrimaryButtonBinding(final PrimaryButton payButton, final ImageView icon, final CircularProgressIndicator progress, final ComposeView composeView, final ImageView logo) {
        this.payButton = payButton;
        this.icon = icon;
        this.progress = progress;
        this.composeView = composeView;
        this.logo = logo;
    }
    
    @Override
    public final View getRoot() {
        return (View)this.payButton;
    }
}
