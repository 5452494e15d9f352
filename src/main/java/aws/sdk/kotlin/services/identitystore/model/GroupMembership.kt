/*
 * Holds a membership record with an optional group id, member id and membership id and a required
 * identity store id, built through the companion DSL. Only identityStoreId is checked at
 * construction; the rest may stay null.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class GroupMembership private constructor(builder: Builder) {
    val groupId: String? = builder.groupId
    /**
     * The one required field; requireNotNull throws IllegalArgumentException with this message
     * when it is missing.
     */
    val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }
    val memberId: MemberId? = builder.memberId
    val membershipId: String? = builder.membershipId
    override fun toString(): String = buildString {
        append("GroupMembership(")
        append("groupId=$groupId,")
        append("identityStoreId=$identityStoreId,")
        append("memberId=$memberId,")
        append("membershipId=$membershipId")
        append(")")
    }

    /**
     * Starts at 0 when groupId is null. For example, a membership with only identityStoreId "a"
     * goes to 97, then 3007, then 93217.
     */
    override fun hashCode(): Int {
        var result = groupId?.hashCode() ?: 0
        result = 31 * result + (identityStoreId.hashCode())
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (membershipId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GroupMembership

        if (groupId != other.groupId) return false
        if (identityStoreId != other.identityStoreId) return false
        if (memberId != other.memberId) return false
        if (membershipId != other.membershipId) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GroupMembership = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var groupId: String? = null
        var identityStoreId: String? = null
        /**
         * Null when unset; otherwise a MemberId variant, compared by its data-class equality.
         */
        var memberId: MemberId? = null
        var membershipId: String? = null
        @PublishedApi
        internal fun build(): GroupMembership = GroupMembership(this)
        @PublishedApi
        internal constructor()
    }
}
