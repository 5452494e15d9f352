/*
 * Pairs an attribute path with an optional document value as an immutable object built through
 * Builder. Construction rejects a missing path, and equality and hashing use both fields.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.content.Document

class AttributeOperation private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder never set
     * attributePath, so build fails rather than producing a half-filled object.
     */
    val attributePath: String = requireNotNull(builder.attributePath) { "A non-null value must be provided for attributePath" }
    /**
     * May be null; a null value hashes as 0 and equals only another null.
     */
    val attributeValue: Document? = builder.attributeValue
    override fun toString(): String = buildString {
        append("AttributeOperation(")
        append("attributePath=$attributePath,")
        append("attributeValue=$attributeValue")
        append(")")
    }

    override fun hashCode(): Int {
        var result = attributePath.hashCode()
        result = 31 * result + (attributeValue?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AttributeOperation

        if (attributePath != other.attributePath) return false
        if (attributeValue != other.attributeValue) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): AttributeOperation = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var attributePath: String? = null
        var attributeValue: Document? = null
        @PublishedApi
        internal fun build(): AttributeOperation = AttributeOperation(this)
        @PublishedApi
        internal constructor()
    }
}
