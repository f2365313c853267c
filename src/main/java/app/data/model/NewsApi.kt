/*
 * Defines a news backend's HTTP endpoints as a Retrofit service and builds its implementation.
 * Every endpoint is a POST whose path embeds a country code. userInitiate posts a
 * UserInitiateRequest, and every other call posts a DataAuthRequest, returning sources, config or
 * headline bundles as RxJava Observables. create() combines an OkHttp client, a Gson converter and
 * an RxJava2 call adapter, and no request is sent until an Observable is subscribed.
 */
package app.data.model

import java.util.concurrent.TimeUnit

import com.google.gson.Gson
import nl.sentongo.nigeria_news_more.BuildConfig
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsApi {

    /**
     * Retrofit replaces {country_id} with the URL-encoded countryCode and resolves the relative
     * path against the base URL set in create().
     */
    @POST("api/v1/{country_id}/user-initiate")
    fun userInitiate(@Path("country_id") countryCode: String, @Body data: UserInitiateRequest): Observable<UserInitiateResponse>

    @POST("api/v1/{country_id}/sources")
    fun fetchSources(@Path("country_id") countryCode: String, @Body data: DataAuthRequest): Observable<AppConfig>

    /**
     * Each list element becomes its own sources_ids parameter, so [a, b] gives
     * sources_ids=a&sources_ids=b, and an empty list adds none. contentAge is sent as its decimal
     * text.
     */
    @POST("api/v1/{country_id}/local-headlines")
    fun fetchLocalHeadlinesForCountryIdAndLocalSourceIdsAndContentType(
        @Path("country_id") countryCode: String,
        @Query("sources_ids") localSourceIdsList: ArrayList<String>,
        @Query("content_type") contentType: String,
        @Query("content_age") contentAge: Long,
        @Body data: DataAuthRequest
    ): Observable<HeadlineBundle>

    /**
     * Unlike the list variants, this sends exactly one source_id value and no content_type.
     */
    @POST("api/v1/{country_id}/source-headlines")
    fun fetchLocalHeadlinesForCountryIdAndLocalSourceId(
        @Path("country_id") countryCode: String,
        @Query("source_id") sourceId: String,
        @Query("content_age") contentAge: Long,
        @Body data: DataAuthRequest
    ): Observable<HeadlineBundle>

    @POST("api/v1/{country_id}/inter-headlines")
    fun fetchInterHeadlinesForCountryIdAndInterSourceIdsAndContentType(
        @Path("country_id") countryCode: String,
        @Query("sources_ids") interSourceIdsList: List<String>,
        @Query("content_type") contentType: String,
        @Query("content_age") contentAge: Long,
        @Body data: DataAuthRequest
    ): Observable<HeadlineBundle>

    @POST("api/v1/{country_id}/mixed-headlines")
    fun fetchMixedHeadlinesForCountryIdAndSourceIdsContentType(
        @Path("country_id") countryCode: String,
        @Query("sources_ids") mixedSourceIdsList: List<String>,
        @Query("content_type") contentType: String,
        @Query("content_age") contentAge: Long,
        @Body data: DataAuthRequest
    ): Observable<HeadlineBundle>

    @POST("api/v1/{country_id}/sources-non-adsense")
    fun fetchNonAdSenseSources(@Path("country_id") countryCode: String, @Body data: DataAuthRequest): Observable<LocalSourcesHolder>


    companion object {

        const val apiVersion: String = "api/v1"

        // With no interceptor, the client gets only the 120-second connect and read timeouts.
        private fun getOKHttpClient(interceptor: HttpLoggingInterceptor? = null): OkHttpClient {

            val builder: OkHttpClient.Builder = OkHttpClient.Builder()

            if(interceptor != null) {
                builder.addInterceptor(interceptor)
            }

            builder.connectTimeout(120, TimeUnit.SECONDS)
            builder.readTimeout(120, TimeUnit.SECONDS)

            return builder.build()
        }

        // Each call builds a fresh OkHttpClient and Retrofit instance. The plain RxJava2 adapter
        // runs each request synchronously on whichever thread subscribes.
        fun create(): NewsApi {
            val okHttpClient: OkHttpClient
            // Only a build type equal to "release", ignoring case, skips logging. Any other type
            // logs request and response lines at BASIC level, without headers or bodies.
            if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)) {
                // release mode
                okHttpClient = getOKHttpClient()
            } else {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                okHttpClient = getOKHttpClient(loggingInterceptor)
            }
            // Gson serialises request bodies to JSON, leaving out null fields, and maps responses
            // onto the declared return types.
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl(BaseUrlProvider.INSTANCE.getBaseURL())
                .client(okHttpClient)
                .build()
                .create(NewsApi::class.java)
        }
    }
}
