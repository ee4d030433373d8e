package app.dialog2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.booking2.BookingStateMapper

// Extension function to bind common observers on BaseViewModel
fun BaseViewModel.bindCommonObservers(context: Context?, owner: LifecycleOwner) {
	pageErrorsLive.observe(
		owner,
		Observer(ContextAlertHandler(context))
	)

	messagesLive.observe(
		owner,
		Observer(BookingStateMapper(context, 1))
	)

	navigationEvents.observe(
		owner,
		Observer(ContextMessageHandler(context))
	)
}

// Extension function to bind the dialog event observer on BaseViewModel
fun BaseViewModel.bindNavigationObservers(context: Context?, owner: LifecycleOwner) {
	dialogEvents.observe(
		owner,
		Observer(ContextEventHandler(context))
	)
}
