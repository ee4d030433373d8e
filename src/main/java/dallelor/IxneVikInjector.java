/*
 * Injects an IxneVikFragment; IxneVikFragmentBase casts its component to this.
 */
package dallelor;

import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment;

public interface IxneVikInjector {
    void inject(IxneVikFragment ixneVikFragment);
}
