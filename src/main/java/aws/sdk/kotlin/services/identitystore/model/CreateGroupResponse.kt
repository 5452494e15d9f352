/*
 * Holds the group id and identity store id of a response, both required at construction. A builder
 * may call correctErrors first, so that missing ids become empty strings instead of causing an
 * exception.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateGroupResponse private constructor(builder: Builder) {
    val groupId: String = requireNotNull(builder.groupId) { "A non-null value must be provided for groupId" }
    val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }
    override fun toString(): String = buildString {
        append("CreateGroupResponse(")
        append("groupId=$groupId,")
        append("identityStoreId=$identityStoreId")
        append(")")
    }

    /**
     * Folds groupId, then identityStoreId, with multiplier 31, in the same field order that equals
     * checks.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + (identityStoreId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, then compares both ids with ==.
        if (other == null || this::class != other::class) return false

        other as CreateGroupResponse

        if (groupId != other.groupId) return false
        if (identityStoreId != other.identityStoreId) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var groupId: String? = null
        var identityStoreId: String? = null
        @PublishedApi
        internal fun build(): CreateGroupResponse = CreateGroupResponse(this)
        @PublishedApi
        internal constructor()

        /**
         * Fills only null ids with "" and returns the same builder, so it chains as
         * correctErrors().build().
         */
        internal fun correctErrors(): Builder {
            if (groupId == null) groupId = ""
            if (identityStoreId == null) identityStoreId = ""
            return this
        }
    }
}
