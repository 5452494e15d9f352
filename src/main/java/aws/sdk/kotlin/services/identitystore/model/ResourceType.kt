/*
 * Turns resource-type strings into objects, and each known object's value is exactly the string
 * fromValue matches for it.
 */
package aws.sdk.kotlin.services.identitystore.model

sealed class ResourceType {
    abstract val value: String

    data object Group : ResourceType() {
        override val value: String = "GROUP"
    }

    data object GroupMembership : ResourceType() {
        override val value: String = "GROUP_MEMBERSHIP"
    }

    data object IdentityStore : ResourceType() {
        override val value: String = "IDENTITY_STORE"
    }

    data object User : ResourceType() {
        override val value: String = "USER"
    }

    data class SdkUnknown(override val value: String) : ResourceType()

    companion object {
        /**
         * Matching is exact and case-sensitive: fromValue("USER") gives User, but
         * fromValue("user") gives SdkUnknown("user"). Two SdkUnknown values with the same text are
         * equal because SdkUnknown is a data class.
         */
        fun fromValue(value: String): ResourceType = when (value) {
            "GROUP" -> Group
            "GROUP_MEMBERSHIP" -> GroupMembership
            "IDENTITY_STORE" -> IdentityStore
            "USER" -> User
            else -> SdkUnknown(value)
        }
    }
}
