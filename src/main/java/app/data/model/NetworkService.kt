/*
 * Fetches headlines, source lists and a user registration from a backend API through RxJava, and
 * reports each outcome to a callback supplied by the caller on the Android main thread. Most calls
 * first run the same inline network check and call onConnectionError instead of making the request
 * when no usable network is found; fetchSourcesNonAdSense skips that check. fetchHeadlines is the
 * only public route to the four private headline fetchers and picks one from the category's
 * ContentSource. Each request stores its Disposable in a public field so the cancel methods can
 * dispose headline and source requests later, and all headline paths share one field. userInitiate
 * also encrypts the returned identifiers and saves them to shared preferences before it signals
 * success.
 */
package app.data.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import app.data.maintenance.AppPreferences
import app.security.DataAuthRequestProvider
import app.news.client.ui.common.CategoryState
import app.news.client.ui.common.ContentSource
import app.ui.util.AppContextHolder
import com.valtedor.news.security.RawValues
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import nl.sentongo.nigeria_news_more.R

/**
 * A Kotlin object is a singleton, so the Disposable fields and the API client are process-wide and
 * shared by every caller.
 */
object NetworkService {

    /**
     * Holds the subscription of whichever headline fetch subscribed last. Each of the four
     * headline fetchers overwrites it without disposing the one it replaces, so
     * cancelFetchHeadlines reaches only the latest.
     */
    var headlinesDisposable: Disposable? = null
    var sourcesDisposable: Disposable? = null
    var sourcesNonAdSenseDisposable: Disposable? = null
    /**
     * Assigned by userInitiate; no method in this object disposes it.
     */
    var userDisposable: Disposable? = null

    /**
     * NewsApi.create() runs on first use and the instance is reused afterwards; Kotlin's default
     * lazy is synchronized, so concurrent first calls still build a single instance.
     */
    private val backendApi: NewsApi by lazy {
        NewsApi.create()
    }

    /**
     * Requests headlines for a list of international source ids with the given content type and
     * age, after the shared network check, and hands the response or failure to the callback.
     */
    private fun fetchInterHeadlines(contextType: String, contentAge: Long,
                                    internationalSourcesIds: List<String>, networkServiceHeadlinesListener: HeadlineCallback) {
        val contextAdapter: Context = AppContextHolder.appContext.applicationContext
        val connectivityManager = contextAdapter.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var connected = false
        // From API 23 (M) the active network's capabilities decide. The device counts as connected
        // only if capabilities exist and include a Wi-Fi, cellular or Ethernet transport, so no
        // active network (null capabilities) or a network with only other transports yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.activeNetwork)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))) {
                    connected = true
                }
            }
        } else {
            // Before API 23 the NetworkInfo type decides, and only TYPE_WIFI and TYPE_MOBILE
            // count. For example, a pre-M device on Ethernet is treated as offline, and the
            // callback gets onConnectionError.
            if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetworkInfo
                if (activeNetwork != null) {
                    connected = activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE
                }
            }
        }

        if (connected) {

            // The scope has no dispatcher, so launch runs the block on Dispatchers.Default and
            // this method returns before headlinesDisposable is assigned. The request itself runs
            // on the io scheduler, and both callbacks arrive on the main thread.
            CoroutineScope(EmptyCoroutineContext).launch {
                // The source ids are copied into a new ArrayList before they are passed. "ng" is a
                // fixed first argument to every backend call in this object.
                headlinesDisposable = backendApi.fetchInterHeadlinesForCountryIdAndInterSourceIdsAndContentType("ng", ArrayList(internationalSourcesIds),
                        contextType, contentAge, DataAuthRequestProvider.getAuthRequest())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError {

                        }
                        .subscribe(
                                { headlineResponse ->
                                    networkServiceHeadlinesListener.onFetchSuccess(headlineResponse)
                                },
                                { networkServiceHeadlinesListener.onFetchError() })
            }
        } else {
            // No request is made in this case; the callback is invoked synchronously on the
            // calling thread.
            networkServiceHeadlinesListener.onConnectionError()
        }
    }

    /**
     * Follows the same flow as fetchInterHeadlines but calls the local-headlines endpoint with
     * local source ids.
     */
    private fun fetchLocalHeadlines(contextType: String, contentAge: Long,
                                    localSourcesIds: List<String>, networkServiceHeadlinesListener: HeadlineCallback) {
        val contextAdapter: Context = AppContextHolder.appContext.applicationContext
        val connectivityManager = contextAdapter.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var connected = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.activeNetwork)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))) {
                    connected = true
                }
            }
        } else {
            if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetworkInfo
                if (activeNetwork != null) {
                    connected = activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE
                }
            }
        }

        if (connected) {

            CoroutineScope(EmptyCoroutineContext).launch {
                headlinesDisposable = backendApi.fetchLocalHeadlinesForCountryIdAndLocalSourceIdsAndContentType("ng", ArrayList(localSourcesIds),
                        contextType, contentAge, DataAuthRequestProvider.getAuthRequest())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { headlineResponse ->
                                    networkServiceHeadlinesListener.onFetchSuccess(headlineResponse)
                                },
                                { networkServiceHeadlinesListener.onFetchError() })
            }

        } else {
            networkServiceHeadlinesListener.onConnectionError()
        }
    }

    /**
     * Fetches headlines for one source id instead of a list. Unlike the other headline fetchers,
     * contentAge is the last parameter.
     */
    private fun fetchLocalNewsHeadlines(sourcesId: String, networkServiceHeadlinesListener: HeadlineCallback, contentAge: Long) {
        val contextAdapter: Context = AppContextHolder.appContext.applicationContext
        val connectivityManager = contextAdapter.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var connected = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.activeNetwork)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))) {
                    connected = true
                }
            }
        } else {
            if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetworkInfo
                if (activeNetwork != null) {
                    connected = activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE
                }
            }
        }

        if (connected) {
            CoroutineScope(EmptyCoroutineContext).launch {
                headlinesDisposable = backendApi.fetchLocalHeadlinesForCountryIdAndLocalSourceId("ng", sourcesId, contentAge,
                        DataAuthRequestProvider.getAuthRequest())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError {

                        }
                        .subscribe(
                                { headlineResponse ->
                                    networkServiceHeadlinesListener.onFetchSuccess(headlineResponse)
                                },
                                { networkServiceHeadlinesListener.onFetchError() })
            }

        } else {
            networkServiceHeadlinesListener.onConnectionError()
        }
    }

    /**
     * The mixed variant passes sourcesIds as received, without copying them into an ArrayList.
     */
    private fun fetchMixedHeadlines(contextType: String, contentAge: Long,
                                    sourcesIds: List<String>, networkServiceHeadlinesListener: HeadlineCallback) {
        val contextAdapter: Context = AppContextHolder.appContext.applicationContext
        val connectivityManager = contextAdapter.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var connected = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.activeNetwork)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))) {
                    connected = true
                }
            }
        } else {
            if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetworkInfo
                if (activeNetwork != null) {
                    connected = activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE
                }
            }
        }

        if (connected) {

            CoroutineScope(EmptyCoroutineContext).launch {
                headlinesDisposable = backendApi.fetchMixedHeadlinesForCountryIdAndSourceIdsContentType("ng", sourcesIds,
                        contextType, contentAge, DataAuthRequestProvider.getAuthRequest())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { headlineResponse ->
                                    networkServiceHeadlinesListener.onFetchSuccess(headlineResponse)
                                },
                                { networkServiceHeadlinesListener.onFetchError() })
            }

        } else {
            networkServiceHeadlinesListener.onConnectionError()
        }
    }

    /**
     * Dispatches to one private fetcher based on the category's ContentSource and reads the
     * content age from preferences once for all branches. Nothing is requested and the listener is
     * never called when the source is LocalSourceCategoryNews, when a list-based branch gets a
     * null or empty list, or when no branch matches.
     */
    fun fetchHeadlines(source: CategoryState, sources: List<String>?, listener: HeadlineCallback) {
        // Returns before the preference read, so this category never touches AppPreferences here.
        if (source.source == ContentSource.LocalSourceCategoryNews){
            return
        }

        val contentAge = AppPreferences.getContentAge()
        // For example, LocalNews with sources [a, b] calls fetchLocalHeadlines with that list,
        // while LocalNews with null or empty sources returns without any callback.
        if (source.source == ContentSource.LocalNews) {
            if (!sources.isNullOrEmpty()) {
                fetchLocalHeadlines(source.contextType, contentAge, sources, listener)
            }
        } else if (source.source == ContentSource.InterNews) {
            if (!sources.isNullOrEmpty()) {
                fetchInterHeadlines(source.contextType, contentAge, sources, listener)
            }
        } else if (source.source == ContentSource.LocalInterNews) {
            if (!sources.isNullOrEmpty()) {
                fetchMixedHeadlines(source.contextType, contentAge, sources, listener)
            }
        }else if (source.source == ContentSource.LocalSourceNews){
            // LocalSourceNews ignores the sources argument and uses the single id stored on the
            // category; a null or empty id skips the fetch.
            val sourcesId = source.sourcesId
            if (sourcesId != null && sourcesId.isNotEmpty()) {
                fetchLocalNewsHeadlines(sourcesId, listener, contentAge)
            }
        }

    }

    /**
     * Fetches the source list after the same network check. Unlike the headline fetchers, it
     * subscribes directly on the calling thread, so sourcesDisposable is set before this method
     * returns.
     */
    fun fetchSources(networkServiceSourcesListener: SourcesCallback) {
        val contextAdapter: Context = AppContextHolder.appContext.applicationContext
        val connectivityManager = contextAdapter.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var connected = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.activeNetwork)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))) {
                    connected = true
                }
            }
        } else {
            if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetworkInfo
                if (activeNetwork != null) {
                    connected = activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE
                }
            }
        }

        if (connected) {
            sourcesDisposable = backendApi.fetchSources("ng", DataAuthRequestProvider.getAuthRequest())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {

                    }
                    .subscribe(
                            { sourcesResponse ->
                                networkServiceSourcesListener.onFetchSuccess(sourcesResponse)
                            },
                            { networkServiceSourcesListener.onFetchError() })
        } else {
            networkServiceSourcesListener.onConnectionError()
        }
    }

    /**
     * Has no network check. Failures go to an empty error consumer, so the listener is told only
     * about success.
     */
    fun fetchSourcesNonAdSense(networkServiceSourcesNonAdSenseListener: LocalSourcesCallback) {
        sourcesNonAdSenseDisposable = backendApi.fetchNonAdSenseSources("ng", DataAuthRequestProvider.getAuthRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {

                }
                .subscribe(
                        { anyResponse ->
                            networkServiceSourcesNonAdSenseListener.onFetchSuccess(anyResponse)
                        },
                        { })
    }

    /**
     * Registers with the backend, then stores the returned user id and auth code in encrypted
     * form, and calls onUserSuccess only once both are saved.
     */
    fun userInitiate( networkServiceUserListener: UserCallback) {
        val contextAdapter: Context = AppContextHolder.appContext.applicationContext
        val connectivityManager = contextAdapter.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var connected = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.activeNetwork)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))) {
                    connected = true
                }
            }
        } else {
            if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetworkInfo
                if (activeNetwork != null) {
                    connected = (activeNetwork.type == ConnectivityManager.TYPE_WIFI) || (activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
                }
            }
        }

        if (connected) {
            // The request carries a platform name, the app name from resources, a fixed
            // package-style string, the same "ng" value and RawValues.authCodeDelegate.value.
            val appName = AppContextHolder.appContext.resources.getString(R.string.app_name)
            val userInitiateRequest = UserInitiateRequest("Android",
                    appName,
                    "nl.example.nigeria_news_more",
                    "ng", RawValues.authCodeDelegate.value)
            // Unlike the fetch calls, this call sends the request object and no auth request from
            // DataAuthRequestProvider.
            userDisposable = backendApi.userInitiate("ng", userInitiateRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {

                    }
                    .subscribe(
                            { userInitiationInit ->
                                val dataAuthRequestProvider = DataAuthRequestProvider
                                val input = userInitiationInit.userId
                                // A null userId throws at the !!. RxJava's lambda observer then
                                // disposes the subscription and routes the exception to the error
                                // consumer, so the listener gets onFetchError and nothing has been
                                // stored yet.
                                val userIdMap = dataAuthRequestProvider.encrypt(input!!.toByteArray(Charsets.UTF_8),  RawValues.Instance.cachedPassword.toCharArray())
                                // Each of the three map entries is Base64-encoded with NO_WRAP, so
                                // the stored strings contain no line breaks; salt, IV and
                                // ciphertext go to separate preference keys.
                                val userIdSalt = Base64.encodeToString(userIdMap["salt"], Base64.NO_WRAP)
                                val userIdIv = Base64.encodeToString(userIdMap["iv"], Base64.NO_WRAP)
                                val userIdEncrypted = Base64.encodeToString(userIdMap["encrypted"], Base64.NO_WRAP)
                                val existingSharedPreferences = AppPreferences.preferences!!
                                val edit = existingSharedPreferences.edit()
                                edit.putString("user_id_s", userIdSalt)
                                edit.putString("user_id_i", userIdIv)
                                edit.putString("user_id_v", userIdEncrypted)
                                // commit writes synchronously on the main thread, and its boolean
                                // result is ignored. The id keys are saved before the auth code is
                                // encrypted, so a null userAuthCode leaves the id stored while the
                                // listener still gets onFetchError.
                                edit.commit()

                                //userAuthCode
                                val userAuthCodeMap = dataAuthRequestProvider.encrypt(userInitiationInit.userAuthCode!!.toByteArray(Charsets.UTF_8),  RawValues.Instance.cachedPassword.toCharArray())
                                val userAuthCodeSalt = Base64.encodeToString(userAuthCodeMap["salt"], Base64.NO_WRAP)
                                val userAuthCodeIv = Base64.encodeToString(userAuthCodeMap["iv"], Base64.NO_WRAP)
                                val userAuthCodeEncrypted = Base64.encodeToString(userAuthCodeMap["encrypted"], Base64.NO_WRAP)
                                val existingSharedPreferences1 = AppPreferences.preferences!!
                                val edit1 = existingSharedPreferences1.edit()
                                edit1.putString("user_auth_code_s", userAuthCodeSalt)
                                edit1.putString("user_auth_code_i", userAuthCodeIv)
                                edit1.putString("user_auth_code_v", userAuthCodeEncrypted)
                                edit1.commit()

                                // Reached only after both commits have run; the callback carries
                                // no data.
                                networkServiceUserListener.onUserSuccess()
                            },
                            {
                                // Covers backend failures and also exceptions thrown inside the
                                // success consumer above.
                                networkServiceUserListener.onFetchError()
                            })
        } else {
            networkServiceUserListener.onConnectionError()
        }
    }

    /**
     * Disposes the latest headline subscription if one was stored. The field is not cleared, and a
     * repeat call disposes an already disposed subscription, which RxJava treats as a no-op.
     */
    fun cancelFetchHeadlines() {
        if (headlinesDisposable != null) {
            headlinesDisposable!!.dispose()
        }
    }

    /**
     * Works the same way as cancelFetchHeadlines, for the subscription made by fetchSources.
     */
    fun cancelFetchSources() {
        if (sourcesDisposable != null) {
            sourcesDisposable!!.dispose()
        }
    }

    /**
     * Works the same way for the non-AdSense request; disposing it also suppresses its success
     * callback.
     */
    fun cancelFetchSourcesNonAdSense() {
        if (sourcesNonAdSenseDisposable != null) {
            sourcesNonAdSenseDisposable!!.dispose()
        }
    }
}
