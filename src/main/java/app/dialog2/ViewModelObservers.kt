package app.dialog2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer


// Extension function to bind common observers on BaseViewModel
fun BaseViewModel.bindCommonObservers(context: Context?, owner: LifecycleOwner) {
	pageErrorsLive.observe(
		owner,
		Observer(ContextAlertHandler(context)::invoke)
	)

	messagesLive.observe(
		owner,
		Observer(ContextMessageHandler(context)::invoke)
	)

	navigationEvents.observe(
		owner,
		Observer(ContextMessageHandler(context)::invoke)
	)
}

// Extension function to bind the dialog event observer on BaseViewModel
fun BaseViewModel.bindNavigationObservers(context: Context?, owner: LifecycleOwner) {
	dialogEvents.observe(
		owner,
		Observer(ContextEventHandler(context)::invoke)
	)
}
