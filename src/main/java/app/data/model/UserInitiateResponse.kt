/*
 * Parsed userInitiate reply; fields stay null when the JSON lacks them.
 */
package app.data.model

data class UserInitiateResponse(
    var userId: String?,
    var userAuthCode: String?
)
