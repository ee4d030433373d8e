package service

import com.google.gson.JsonElement
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The API server's localized content, fetched by path (app.api.LocalizedApiClient). */
interface ApiService {
    @GET
    suspend fun fetch(@Url path: String, @Query("lang") language: String): JsonElement
}
