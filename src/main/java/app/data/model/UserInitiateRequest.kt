/*
 * JSON body for NewsApi.userInitiate; Gson omits any null fields.
 */
package app.data.model

data class UserInitiateRequest(
    var osName: String?,
    var appName:String?,
    var appIdentifier: String?,
    var countryCode: String?,
    var clientAuthCode: String?
)
