/*
 * Turns a not-found reason string into a type. fromValue("KMS_KEY_NOT_FOUND") gives the
 * KmsKeyNotFound object, and any other text, matched case-sensitively, is kept in SdkUnknown so
 * that value still returns it unchanged.
 */
package aws.sdk.kotlin.services.identitystore.model

sealed class ResourceNotFoundExceptionReason {
    abstract val value: String

    data object KmsKeyNotFound : ResourceNotFoundExceptionReason() {
        override val value: String = "KMS_KEY_NOT_FOUND"
    }

    data class SdkUnknown(override val value: String) : ResourceNotFoundExceptionReason()

    companion object {
        fun fromValue(value: String): ResourceNotFoundExceptionReason = when (value) {
            "KMS_KEY_NOT_FOUND" -> KmsKeyNotFound
            else -> SdkUnknown(value)
        }
    }
}
