/*
 * Builds a title from the default_title string resource, filling it with two fixed arguments and
 * the default locale's language code.
 */
package app.resources

import android.app.Application
import appinfo.ApplicationInfoRepository
import java.util.Locale

class TitleProvider(
    val context: Application,
    val applicationInfoRepository: ApplicationInfoRepository,
) {

    fun buildLocalizedTitle(): String {
        return context.getString(R.string.default_title, "sampletaxi", "example", Locale.getDefault().getLanguage())
    }
}
