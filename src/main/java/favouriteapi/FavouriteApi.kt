/*
 * Declares the Retrofit endpoints for the passenger's favourite places as suspend calls that
 * return raw Responses, so callers read the status and body themselves.
 */
package favouriteapi

import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

/** The passenger's favourite places on the API server. */
interface FavouriteApi {

    @GET("v1/favourites")
    suspend fun getFavourites(): Response<List<Favourite>>

    @POST("v1/favourites")
    suspend fun addFavourite(@Body body: FavouriteRequestBody): Response<Favourite>

    /**
     * The PUT sends the whole request body, and the id goes in the path.
     */
    @PUT("v1/favourites/{id}")
    suspend fun updateFavourite(@Path("id") id: String, @Body body: FavouriteRequestBody): Response<Favourite>

    /**
     * A Void body means only the response status carries the outcome of a delete.
     */
    @DELETE("v1/favourites/{id}")
    suspend fun deleteFavourite(@Path("id") id: String): Response<Void>
}
