/*
 * Bolds the first until characters of a text, as a spannable for a view.
 */
package app.ui.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

fun makeBoldSpan(until: Int, text: String): SpannableStringBuilder =
    SpannableStringBuilder(text).apply {
        // With an inclusive span, text inserted at either end of the range is bold too.
        setSpan(StyleSpan(Typeface.BOLD), 0, until, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
