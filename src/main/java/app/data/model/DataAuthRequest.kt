/*
 * Mutable JSON request body that most NewsApi calls post, carrying app and user credentials.
 */
package app.data.model

data class DataAuthRequest(
    var appName: String?,
    var appIdentifier: String?,
    var appVersionCode: Int,
    var userId: String?,
    var userAuthCode: String?,
    var clientAuthCode: String?
)
