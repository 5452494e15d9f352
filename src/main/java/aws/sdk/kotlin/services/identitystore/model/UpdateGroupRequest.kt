/*
 * Carries the group id, identity store id and attribute operations for a group update, all three
 * required. The constructor checks them in declaration order, so with several unset the
 * IllegalArgumentException names groupId first, then identityStoreId, then operations. An empty
 * operations list passes the check; only null fails.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateGroupRequest private constructor(builder: Builder) {
    val groupId: String = requireNotNull(builder.groupId) { "A non-null value must be provided for groupId" }
    val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }
    /**
     * The builder's list reference is kept as it is, and equals and hashCode rely on the list's
     * element-wise comparison.
     */
    val operations: List<AttributeOperation> = requireNotNull(builder.operations) { "A non-null value must be provided for operations" }
    override fun toString(): String = buildString {
        append("UpdateGroupRequest(")
        append("groupId=$groupId,")
        append("identityStoreId=$identityStoreId,")
        append("operations=$operations")
        append(")")
    }

    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + (identityStoreId.hashCode())
        result = 31 * result + (operations.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateGroupRequest

        if (groupId != other.groupId) return false
        if (identityStoreId != other.identityStoreId) return false
        if (operations != other.operations) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateGroupRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var groupId: String? = null
        var identityStoreId: String? = null
        var operations: List<AttributeOperation>? = null
        /**
         * There is no correctErrors here, so every property must be set before build() or
         * construction throws.
         */
        @PublishedApi
        internal fun build(): UpdateGroupRequest = UpdateGroupRequest(this)
        @PublishedApi
        internal constructor()
    }
}
