/*
 * Holds one photo entry in which display, primary and type are optional but value is required. The
 * private constructor throws IllegalArgumentException when the Builder still has a null value.
 * Instances come from the companion invoke block, and equality and hashing cover all four
 * properties in declaration order.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class Photo private constructor(builder: Builder) {
    val display: String? = builder.display
    val primary: Boolean = builder.primary
    val type: String? = builder.type
    /**
     * A Builder used directly must set value or call correctErrors first, or this check throws
     * with the message shown.
     */
    val value: String = requireNotNull(builder.value) { "A non-null value must be provided for value" }
    override fun toString(): String = buildString {
        append("Photo(")
        append("display=$display,")
        append("primary=$primary,")
        append("type=$type,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): Int {
        var result = display?.hashCode() ?: 0
        result = 31 * result + (primary.hashCode())
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (value.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Photo

        if (display != other.display) return false
        if (primary != other.primary) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Photo = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var display: String? = null
        var primary: Boolean = false
        var type: String? = null
        var value: String? = null
        @PublishedApi
        internal fun build(): Photo = Photo(this)
        @PublishedApi
        internal constructor()

        internal fun correctErrors(): Builder {
            // A null value becomes an empty string so that the requireNotNull check in build()
            // passes. A value already set is left as it is.
            if (value == null) value = ""
            return this
        }
    }
}
