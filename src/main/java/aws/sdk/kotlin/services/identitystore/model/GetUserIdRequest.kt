/*
 * Holds an identity store id and an optional alternate identifier as an immutable value; only the
 * store id is checked at construction.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetUserIdRequest private constructor(builder: Builder) {
    /**
     * May be null. When set, it is one AlternateIdentifier variant, and equality and hashing use
     * that variant's data-class equals and hashCode.
     */
    val alternateIdentifier: AlternateIdentifier? = builder.alternateIdentifier
    val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }
    override fun toString(): String = buildString {
        append("GetUserIdRequest(")
        append("alternateIdentifier=$alternateIdentifier,")
        append("identityStoreId=$identityStoreId")
        append(")")
    }

    /**
     * Starts at 0 when alternateIdentifier is null, then folds in identityStoreId as 31 * result +
     * hash.
     */
    override fun hashCode(): Int {
        var result = alternateIdentifier?.hashCode() ?: 0
        result = 31 * result + (identityStoreId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetUserIdRequest

        if (alternateIdentifier != other.alternateIdentifier) return false
        if (identityStoreId != other.identityStoreId) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetUserIdRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var alternateIdentifier: AlternateIdentifier? = null
        var identityStoreId: String? = null
        @PublishedApi
        internal fun build(): GetUserIdRequest = GetUserIdRequest(this)
        /**
         * Internal, so code outside the module builds requests only through the companion invoke.
         */
        @PublishedApi
        internal constructor()
    }
}
