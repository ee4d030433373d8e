package com.belronex.passengerapp.navigation

import android.app.Activity
import app.navigation.showAlert
import ui.dialog.BaseDialogEvent

/** Shows a dialog event that a view model posted, on this activity. */
fun Activity.navigate(event: BaseDialogEvent) = showAlert(this, event)
