/*
 * Holds a group id, an identity store id and an optional member id as an immutable value built
 * through the companion DSL. groupId and identityStoreId must be set before build, or construction
 * throws; memberId may stay null.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateGroupMembershipRequest private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException when the builder left groupId null; an empty
     * string passes.
     */
    val groupId: String = requireNotNull(builder.groupId) { "A non-null value must be provided for groupId" }
    val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }
    val memberId: MemberId? = builder.memberId
    override fun toString(): String = buildString {
        append("CreateGroupMembershipRequest(")
        append("groupId=$groupId,")
        append("identityStoreId=$identityStoreId,")
        append("memberId=$memberId")
        append(")")
    }

    /**
     * The required fields hash directly. Only memberId can be null, and then it adds 0, so equal
     * requests always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + (identityStoreId.hashCode())
        result = 31 * result + (memberId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateGroupMembershipRequest

        if (groupId != other.groupId) return false
        if (identityStoreId != other.identityStoreId) return false
        if (memberId != other.memberId) return false

        return true
    }

    companion object {
        /**
         * Creates a fresh Builder on each call, so settings from one request never leak into
         * another.
         */
        operator fun invoke(block: Builder.() -> Unit): CreateGroupMembershipRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var groupId: String? = null
        var identityStoreId: String? = null
        var memberId: MemberId? = null
        @PublishedApi
        internal fun build(): CreateGroupMembershipRequest = CreateGroupMembershipRequest(this)
        @PublishedApi
        internal constructor()
    }
}
