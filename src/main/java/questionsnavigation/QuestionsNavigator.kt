package questionsnavigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withStarted
import app.lifecycle.tracking.ActivityTracker
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.web.WebFragment
import questions.QuestionsAppNavigator

/**
 * The questions flow's steps in its activity: the web page of the intent's URL (the menu's support and chat
 * entries give none: then the customer-support page, [supportPage]), and closing.
 */
class QuestionsNavigator(private val contextProvider: ActivityTracker) {
    suspend fun start(supportPage: suspend () -> String?) {
        val activity = contextProvider.getCurrentActivity() as? FragmentActivity ?: return
        val args = activity.intent.extras?.takeIf { it.containsKey(QuestionsAppNavigator.URL) }
            ?: bundleOf(QuestionsAppNavigator.URL to supportPage())
        activity.withStarted { // answered while the app was away: shown on its return (a stopped activity's fragments can't change)
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.questions_container, WebFragment::class.java, args).commit()
        }
    }

    fun onQuestionsDismissed() {
        contextProvider.getCurrentActivity()?.finish()
    }
}
