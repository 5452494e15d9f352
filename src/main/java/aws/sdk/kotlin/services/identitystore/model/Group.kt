/*
 * Holds one group record as an immutable value built through the companion DSL. It has creation
 * and update times and actors, a description, a display name, a list of external ids and the two
 * required ids. Construction throws if groupId or identityStoreId is null, and correctErrors can
 * avoid that by setting empty strings. Equality, hashing and text output walk all nine fields in
 * declaration order.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class Group private constructor(builder: Builder) {
    val createdAt: Instant? = builder.createdAt
    val createdBy: String? = builder.createdBy
    val description: String? = builder.description
    val displayName: String? = builder.displayName
    /**
     * List equality is element-wise and order-sensitive and uses ExternalId.equals, so the same
     * ids in another order make two Groups unequal; a null list and an empty list also differ.
     */
    val externalIds: List<ExternalId>? = builder.externalIds
    val groupId: String = requireNotNull(builder.groupId) { "A non-null value must be provided for groupId" }
    val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }
    val updatedAt: Instant? = builder.updatedAt
    val updatedBy: String? = builder.updatedBy
    override fun toString(): String = buildString {
        append("Group(")
        append("createdAt=$createdAt,")
        append("createdBy=$createdBy,")
        append("description=$description,")
        append("displayName=$displayName,")
        append("externalIds=$externalIds,")
        append("groupId=$groupId,")
        append("identityStoreId=$identityStoreId,")
        append("updatedAt=$updatedAt,")
        append("updatedBy=$updatedBy")
        append(")")
    }

    /**
     * Nine folds of 31 * result + hash, with 0 for each null optional field. The int may wrap
     * around on overflow, and equal Groups still share a hash.
     */
    override fun hashCode(): Int {
        var result = createdAt?.hashCode() ?: 0
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (externalIds?.hashCode() ?: 0)
        result = 31 * result + (groupId.hashCode())
        result = 31 * result + (identityStoreId.hashCode())
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (updatedBy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Group

        if (createdAt != other.createdAt) return false
        if (createdBy != other.createdBy) return false
        if (description != other.description) return false
        if (displayName != other.displayName) return false
        if (externalIds != other.externalIds) return false
        if (groupId != other.groupId) return false
        if (identityStoreId != other.identityStoreId) return false
        if (updatedAt != other.updatedAt) return false
        if (updatedBy != other.updatedBy) return false

        return true
    }

    companion object {
        /**
         * Runs the block on a new Builder and calls build, so the block must set groupId and
         * identityStoreId or an IllegalArgumentException follows.
         */
        operator fun invoke(block: Builder.() -> Unit): Group = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var createdAt: Instant? = null
        var createdBy: String? = null
        var description: String? = null
        var displayName: String? = null
        var externalIds: List<ExternalId>? = null
        var groupId: String? = null
        var identityStoreId: String? = null
        var updatedAt: Instant? = null
        var updatedBy: String? = null
        @PublishedApi
        internal fun build(): Group = Group(this)
        @PublishedApi
        internal constructor()

        /**
         * Fills only the two required ids, leaving timestamps and the other optional fields null,
         * then returns this builder.
         */
        internal fun correctErrors(): Builder {
            if (groupId == null) groupId = ""
            if (identityStoreId == null) identityStoreId = ""
            return this
        }
    }
}
