package questions

import androidx.core.os.bundleOf
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity
import navigation.Flow
import navigation.FlowNavigator

/** Opens the questions flow: the web page at [url] (navigation.AppNavigator's openWebPage). */
class QuestionsAppNavigator(private val navigator: FlowNavigator) {
    fun openWebPage(url: String) =
        navigator.navigate(Flow(QuestionsFlowActivity::class.java.name), bundleOf(URL to url))

    companion object {
        const val URL = "url"
    }
}
