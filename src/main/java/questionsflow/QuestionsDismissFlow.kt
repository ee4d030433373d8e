package questionsflow

import android.app.Application
import app.di2.GatewayCleanupAction
import web.WebViewModel

/**
 * The questions' web page: [WebViewModel] posts [provideTitle], the page's URL, for the web fragment
 * to load; closing runs [dismissAction].
 */
class QuestionsDismissFlow(
    application: Application,
    dismissAction: () -> Unit,
    private val url: String,
) : WebViewModel(application, GatewayCleanupAction(dismissAction)) {
    override fun provideTitle(): String = url
}
