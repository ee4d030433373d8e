package questionsnavigation

import androidx.fragment.app.FragmentActivity
import app.lifecycle.tracking.ActivityTracker
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.web.WebFragment

/** The questions flow's steps in its activity: the web page of the intent's URL, and closing. */
class QuestionsNavigator(private val contextProvider: ActivityTracker) {
    fun start() {
        val activity = contextProvider.getCurrentActivity() as? FragmentActivity ?: return
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.questions_container, WebFragment::class.java, activity.intent.extras).commit()
    }

    fun onQuestionsDismissed() {
        contextProvider.getCurrentActivity()?.finish()
    }
}
