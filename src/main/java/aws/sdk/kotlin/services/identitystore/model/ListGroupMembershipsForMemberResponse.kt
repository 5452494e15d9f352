/*
 * Holds one page of group memberships returned for a member, plus an optional token for requesting
 * the next page. Instances are built only through the nested Builder, either from the companion
 * invoke block or from copy. The private constructor reads each field out of the builder and
 * checks the required one.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListGroupMembershipsForMemberResponse private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException at build time if the builder never set this list;
     * correctErrors avoids that by substituting an empty list.
     */
    val groupMemberships: List<GroupMembership> = requireNotNull(builder.groupMemberships) { "A non-null value must be provided for groupMemberships" }
    val nextToken: String? = builder.nextToken
    override fun toString(): String = buildString {
        append("ListGroupMembershipsForMemberResponse(")
        append("groupMemberships=$groupMemberships,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = groupMemberships.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListGroupMembershipsForMemberResponse

        if (groupMemberships != other.groupMemberships) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Seeds a builder with this object's fields, lets the block override some of them, then builds
     * a new instance that passes the same null check.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListGroupMembershipsForMemberResponse = Builder(this).apply(block).build()
    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListGroupMembershipsForMemberResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var groupMemberships: List<GroupMembership>? = null
        var nextToken: String? = null
        @PublishedApi
        internal fun build(): ListGroupMembershipsForMemberResponse = ListGroupMembershipsForMemberResponse(this)
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListGroupMembershipsForMemberResponse) : this() {
            this.groupMemberships = x.groupMemberships
            this.nextToken = x.nextToken
        }

        internal fun correctErrors(): Builder {
            if (groupMemberships == null) groupMemberships = emptyList()
            return this
        }
    }
}
