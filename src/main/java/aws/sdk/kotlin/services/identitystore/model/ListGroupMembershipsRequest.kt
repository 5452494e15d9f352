/*
 * Carries the inputs for listing a group's memberships: the group and identity store identifiers,
 * which are required, and an optional page size and continuation token. Callers fill a Builder
 * through the companion invoke block or copy, and the private constructor rejects either
 * identifier if it is still null.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListGroupMembershipsRequest private constructor(builder: Builder) {
    val groupId: String = requireNotNull(builder.groupId) { "A non-null value must be provided for groupId" }
    val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken
    override fun toString(): String = buildString {
        append("ListGroupMembershipsRequest(")
        append("groupId=$groupId,")
        append("identityStoreId=$identityStoreId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + (identityStoreId.hashCode())
        // An Int hashes to its own value, so a null maxResults and an explicit 0 add the same
        // amount, though equals still tells them apart. With both optional fields null, the result
        // is 961 * (31 * groupId hash + identityStoreId hash), wrapping on Int overflow.
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListGroupMembershipsRequest

        if (groupId != other.groupId) return false
        if (identityStoreId != other.identityStoreId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListGroupMembershipsRequest = Builder(this).apply(block).build()
    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListGroupMembershipsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var groupId: String? = null
        var identityStoreId: String? = null
        var maxResults: Int? = null
        var nextToken: String? = null
        /**
         * These members are internal, but the public inline copy and invoke call them, and Kotlin
         * allows that only when they are marked PublishedApi.
         */
        @PublishedApi
        internal fun build(): ListGroupMembershipsRequest = ListGroupMembershipsRequest(this)
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListGroupMembershipsRequest) : this() {
            this.groupId = x.groupId
            this.identityStoreId = x.identityStoreId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        /**
         * Replaces missing identifiers with empty strings so build does not throw; the optional
         * fields are left as they are.
         */
        internal fun correctErrors(): Builder {
            if (groupId == null) groupId = ""
            if (identityStoreId == null) identityStoreId = ""
            return this
        }
    }
}
