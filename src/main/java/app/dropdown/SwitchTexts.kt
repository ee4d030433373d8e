package app.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/**
 * Compose's string resources for the form's label lambdas (ItemLabel, MessageLabelRenderer), which read them in
 * their (Composer, Int) form with the composer they are given.
 */
object SwitchTexts {
    /** The string [id] formatted with [args]. */
    @Suppress("UNCHECKED_CAST")
    fun formatted(id: Int, args: Array<out Any?>, composer: Composer): String =
        composeValue(composer) { stringResource(id, *(args as Array<out Any>)) }

    /** The string [id]. */
    fun plain(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> composeValue(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer, 0)
}
