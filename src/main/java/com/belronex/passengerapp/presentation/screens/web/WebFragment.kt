package com.belronex.passengerapp.presentation.screens.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Observer
import app.ui.components.ComposeBody
import web.HiltWebFragmentBase
import web.ContentLambda
import web.WebViewLoader
import web.WebViewModel

/**
 * A web page under the web screen's toolbar: loads the URL its view model posts, with the loading indicator
 * until the page has loaded; the close icon dismisses it.
 */
class WebFragment : HiltWebFragmentBase<WebViewModel>(WebViewModel::class.java) {
    @JvmField
    var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val page = WebView(requireContext()).also { webView = it }
        page.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) = viewModel.isRefreshingLive.postValue(false)
        }
        val loader = WebViewLoader(this)
        viewModel.title.observe(viewLifecycleOwner, Observer { loader.invoke(it) })
        return ComposeView(requireContext()).apply {
            setContent {
                val header: @Composable () -> Unit = { AndroidView({ page }) }
                // the first commit's web screen content (web.ContentLambda): the toolbar, the loading indicator and the page
                ComposeBody(ContentLambda(viewModel, rememberComposableLambda(PAGE_KEY, true, header), viewModel::requestDismiss, 0))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStarted()
    }

    private companion object {
        /** The page's composable lambda's key in the composition. */
        const val PAGE_KEY = 0x57eb0001
    }
}
