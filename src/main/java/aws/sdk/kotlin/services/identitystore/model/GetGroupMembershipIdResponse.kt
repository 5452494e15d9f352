/*
 * Holds an identity store id and a membership id as an immutable result. Both must be present at
 * construction, and correctErrors turns missing ones into empty strings so that a lenient build
 * can still finish.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetGroupMembershipIdResponse private constructor(builder: Builder) {
    val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }
    /**
     * Stored as non-null, so code reading it after build never needs a null check.
     */
    val membershipId: String = requireNotNull(builder.membershipId) { "A non-null value must be provided for membershipId" }
    override fun toString(): String = buildString {
        append("GetGroupMembershipIdResponse(")
        append("identityStoreId=$identityStoreId,")
        append("membershipId=$membershipId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = identityStoreId.hashCode()
        result = 31 * result + (membershipId.hashCode())
        return result
    }

    /**
     * Identity short-circuits first; otherwise only another GetGroupMembershipIdResponse whose two
     * ids are both equal by == matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetGroupMembershipIdResponse

        if (identityStoreId != other.identityStoreId) return false
        if (membershipId != other.membershipId) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetGroupMembershipIdResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var identityStoreId: String? = null
        var membershipId: String? = null
        @PublishedApi
        internal fun build(): GetGroupMembershipIdResponse = GetGroupMembershipIdResponse(this)
        @PublishedApi
        internal constructor()

        /**
         * Must be called before build to help; it changes only null fields and returns the same
         * builder for chaining.
         */
        internal fun correctErrors(): Builder {
            if (identityStoreId == null) identityStoreId = ""
            if (membershipId == null) membershipId = ""
            return this
        }
    }
}
