/*
 * Pairs an id with its issuer as an immutable value; both are required at construction, and
 * together they decide equality and hashing.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class ExternalId private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException with this message when id is null; correctErrors avoids this
     * by setting "".
     */
    val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    val issuer: String = requireNotNull(builder.issuer) { "A non-null value must be provided for issuer" }
    override fun toString(): String = buildString {
        append("ExternalId(")
        append("id=$id,")
        append("issuer=$issuer")
        append(")")
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (issuer.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExternalId

        if (id != other.id) return false
        if (issuer != other.issuer) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ExternalId = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var id: String? = null
        var issuer: String? = null
        @PublishedApi
        internal fun build(): ExternalId = ExternalId(this)
        @PublishedApi
        internal constructor()

        /**
         * Turns a null id or issuer into "", so a build after it always succeeds. Two such
         * repaired values then compare equal, since both fields are empty strings.
         */
        internal fun correctErrors(): Builder {
            if (id == null) id = ""
            if (issuer == null) issuer = ""
            return this
        }
    }
}
