package app.api

import java.util.Locale
import service.ApiService

class LocalizedApiClient(
    private val delegate: Any
) {
    suspend fun fetchLocalized(path: String): Any {
        val language = Locale.getDefault().language
        return (delegate as ApiService).fetch(path, language)
    }
}
