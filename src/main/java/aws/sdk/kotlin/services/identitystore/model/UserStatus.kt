/*
 * Turns user-status strings into objects: "DISABLED" and "ENABLED" map to their objects, and any
 * other text, compared case-sensitively, is wrapped in SdkUnknown with its raw value kept.
 */
package aws.sdk.kotlin.services.identitystore.model

sealed class UserStatus {
    abstract val value: String

    data object Disabled : UserStatus() {
        override val value: String = "DISABLED"
    }

    data object Enabled : UserStatus() {
        override val value: String = "ENABLED"
    }

    data class SdkUnknown(override val value: String) : UserStatus()

    companion object {
        fun fromValue(value: String): UserStatus = when (value) {
            "DISABLED" -> Disabled
            "ENABLED" -> Enabled
            else -> SdkUnknown(value)
        }
    }
}
