/*
 * Injection entry point; the generated component is cast to it when the web fragment attaches.
 */
package web;

import com.belronex.passengerapp.presentation.screens.web.WebFragment;

public interface WebFragmentInjector {
    void inject(WebFragment webFragment);
}
