/*
 * Builds a subtitle from the default_subtitle string resource, filling it with two fixed arguments
 * and the default locale's language code.
 */
package app.resources

import android.app.Application
import appinfo.ApplicationInfoRepository
import java.util.Locale

class SubtitleProvider(
    val context: Application,
    val applicationInfoRepository: ApplicationInfoRepository,
) {

    fun buildLocalizedSubtitle(): String {
        return context.getString(R.string.default_subtitle, "sampletaxi", "example", Locale.getDefault().getLanguage())
    }
}
