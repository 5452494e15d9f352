/*
 * Carries the identity store id, attribute operations and user id for a user update, all required.
 * The constructor checks them in declaration order, so an unset identityStoreId is reported before
 * operations or userId. An empty operations list is accepted; only null is rejected.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateUserRequest private constructor(builder: Builder) {
    val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }
    val operations: List<AttributeOperation> = requireNotNull(builder.operations) { "A non-null value must be provided for operations" }
    /**
     * Checked last, so a request missing only userId still fails, but with this message.
     */
    val userId: String = requireNotNull(builder.userId) { "A non-null value must be provided for userId" }
    override fun toString(): String = buildString {
        append("UpdateUserRequest(")
        append("identityStoreId=$identityStoreId,")
        append("operations=$operations,")
        append("userId=$userId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = identityStoreId.hashCode()
        result = 31 * result + (operations.hashCode())
        result = 31 * result + (userId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateUserRequest

        if (identityStoreId != other.identityStoreId) return false
        if (operations != other.operations) return false
        if (userId != other.userId) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateUserRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var identityStoreId: String? = null
        var operations: List<AttributeOperation>? = null
        var userId: String? = null
        /**
         * This Builder has no correctErrors, so all three properties must be set before build()
         * runs its checks.
         */
        @PublishedApi
        internal fun build(): UpdateUserRequest = UpdateUserRequest(this)
        @PublishedApi
        internal constructor()
    }
}
