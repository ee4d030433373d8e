package com.belronex.passengerapp

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.ViewModelFactory
import app.dialog2.BaseActivity
import app.dialog2.BaseViewModel
import common.Resource
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.dialog.SessionExpiredError

/** The bases' error path: a view model that posts a page error has its screen show the dialog. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityDialogTest {
    class PageViewModel(application: Application) : BaseViewModel(application)

    class PageActivity : BaseActivity<PageViewModel>(PageViewModel::class.java) {
        override fun onCreate(savedInstanceState: Bundle?) {
            viewModelFactory = ViewModelFactory(Provider { PageViewModel(application) })
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun aPageErrorShowsItsDialogAndClosingItRunsItsDismissCallback() {
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        var dismissed = false

        activity.viewModel.pageErrorsLive.postValue(Resource(SessionExpiredError(onDismiss = { dismissed = true })))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(
            activity.getString(R.string.pprInterface_sessionTimeout_text),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
    }
}
