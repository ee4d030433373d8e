package app.text

import android.content.Context
import androidx.annotation.StringRes

/** A string resource with its format arguments, turned into text against a context when shown; each transformation then applies in turn. */
class TextResource private constructor(
    @StringRes val id: Int,
    val formatArgs: Array<out Any>,
    val transformations: List<(String) -> String>
) {
    fun resolve(context: Context): String {
        val text = if (formatArgs.isEmpty()) context.getString(id) else context.getString(id, *formatArgs)
        return transformations.fold(text) { current, transform -> transform(current) }
    }

    companion object {
        fun create(@StringRes id: Int, formatArgs: Array<out Any>, transformations: List<(String) -> String>): TextResource =
            TextResource(id, formatArgs, transformations)
    }
}
