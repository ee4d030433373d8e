package app.dropdown

import androidx.annotation.StringRes

/** A message to show under a form field: a string resource and the arguments it is formatted with. */
class TextResult(@StringRes val messageId: Int, val formatArgs: Array<out Any>?)
