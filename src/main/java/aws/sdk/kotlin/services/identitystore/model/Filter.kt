/*
 * Pairs an attribute path with a string value as an immutable value built through the companion
 * DSL. Both fields are required, so build throws IllegalArgumentException if either is null.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class Filter private constructor(builder: Builder) {
    val attributePath: String = requireNotNull(builder.attributePath) { "A non-null value must be provided for attributePath" }
    val attributeValue: String = requireNotNull(builder.attributeValue) { "A non-null value must be provided for attributeValue" }
    override fun toString(): String = buildString {
        append("Filter(")
        append("attributePath=$attributePath,")
        append("attributeValue=$attributeValue")
        append(")")
    }

    /**
     * Equal Filters get the same hash because both use the same two fields in the same order;
     * swapping path and value generally gives a different hash.
     */
    override fun hashCode(): Int {
        var result = attributePath.hashCode()
        result = 31 * result + (attributeValue.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Filter

        if (attributePath != other.attributePath) return false
        if (attributeValue != other.attributeValue) return false

        return true
    }

    companion object {
        /**
         * Each call makes a new Builder and applies the block before build, so the block must set
         * both fields.
         */
        operator fun invoke(block: Builder.() -> Unit): Filter = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var attributePath: String? = null
        var attributeValue: String? = null
        @PublishedApi
        internal fun build(): Filter = Filter(this)
        @PublishedApi
        internal constructor()
    }
}
