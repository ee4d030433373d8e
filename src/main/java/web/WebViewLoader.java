/*
 * Callback that takes a URL string and loads it into the fragment's current web view, doing
 * nothing when that view is null. The view is read on each call, not when the callback is built.
 */
package web;

import android.webkit.WebView;

import com.belronex.passengerapp.presentation.screens.web.WebFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class WebViewLoader implements Function1 {
	public final WebFragment webFragment;

    public WebViewLoader(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public final Object invoke(Object urlString) {
        String url = (String) urlString;
        WebView webView = this.webFragment.webView;
        if (webView != null) {
            webView.loadUrl(url);
        }
        return Unit.INSTANCE;
    }
}
