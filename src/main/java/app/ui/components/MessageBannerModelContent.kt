package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ui.model.AlertModel

/**
 * MessageBanner.kt's MessageBannerForModel (explicit-Composer code on obfuscated classes that stays out of the build) in
 * the form its restart lambdas call it: the composer, changed flags and default mask last. The alert's title and text,
 * each on at most [flags] lines when given.
 */
fun MessageBannerForModel(
    modifier: Modifier?,
    model: AlertModel,
    flags: Int,
    flags2: Int,
    colorMath: Any?,
    enabledOverride: Boolean?,
    colors: Any?,
    titleTextStyle: TextStyle?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeBody(composer, changed) {
    composables.MessageBannerForModel(
        if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
        model,
        if (defaults and 4 != 0) Int.MAX_VALUE else flags,
        MaterialTheme.colorScheme.surfaceVariant,
        false,
    )
}
