/*
 * Holds the identity store id and user id of a lookup result, both required at construction;
 * correctErrors can fill missing ids with empty strings first.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetUserIdResponse private constructor(builder: Builder) {
    val identityStoreId: String = requireNotNull(builder.identityStoreId) { "A non-null value must be provided for identityStoreId" }
    val userId: String = requireNotNull(builder.userId) { "A non-null value must be provided for userId" }
    override fun toString(): String = buildString {
        append("GetUserIdResponse(")
        append("identityStoreId=$identityStoreId,")
        append("userId=$userId")
        append(")")
    }

    /**
     * Folds identityStoreId, then userId. For example, ids "a" and "b" give 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = identityStoreId.hashCode()
        result = 31 * result + (userId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetUserIdResponse

        if (identityStoreId != other.identityStoreId) return false
        if (userId != other.userId) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetUserIdResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var identityStoreId: String? = null
        var userId: String? = null
        @PublishedApi
        internal fun build(): GetUserIdResponse = GetUserIdResponse(this)
        @PublishedApi
        internal constructor()

        /**
         * Sets each null id to "" and keeps ids already set, so the following build never throws
         * from requireNotNull; an empty userId then reads as an ordinary string.
         */
        internal fun correctErrors(): Builder {
            if (identityStoreId == null) identityStoreId = ""
            if (userId == null) userId = ""
            return this
        }
    }
}
