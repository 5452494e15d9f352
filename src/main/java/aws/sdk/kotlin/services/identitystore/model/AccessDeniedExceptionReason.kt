/*
 * Maps the wire string of an access-denied reason to a typed value; fromValue matches
 * case-sensitively, so "kms_access_denied" becomes SdkUnknown holding that exact text.
 */
package aws.sdk.kotlin.services.identitystore.model

sealed class AccessDeniedExceptionReason {
    abstract val value: String

    data object KmsAccessDenied : AccessDeniedExceptionReason() {
        override val value: String = "KMS_ACCESS_DENIED"
    }

    data class SdkUnknown(override val value: String) : AccessDeniedExceptionReason()

    companion object {
        fun fromValue(value: String): AccessDeniedExceptionReason = when (value) {
            "KMS_ACCESS_DENIED" -> KmsAccessDenied
            else -> SdkUnknown(value)
        }
    }
}
