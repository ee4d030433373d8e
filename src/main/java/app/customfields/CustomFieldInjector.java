/*
 * Injection entry point for CustomFieldDialogFragment, which CustomFieldDialogBase calls once on
 * first attach.
 */
package app.customfields;

import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment;

public interface CustomFieldInjector {
    void inject(CustomFieldDialogFragment customFieldDialogFragment);
}
