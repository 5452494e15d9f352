/*
 * A sealed choice of a user id string or a SdkUnknown that holds no data.
 */
package aws.sdk.kotlin.services.identitystore.model

sealed class MemberId {
    data class UserId(val value: String) : MemberId()
    data object SdkUnknown : MemberId()
}
