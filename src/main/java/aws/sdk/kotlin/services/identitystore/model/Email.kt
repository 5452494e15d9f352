/*
 * Holds one email entry as an immutable value with a primary flag, an optional type and an
 * optional value, built through the companion DSL.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class Email private constructor(builder: Builder) {
    /**
     * Defaults to false, not null, when the builder leaves it unset.
     */
    val primary: Boolean = builder.primary
    val type: String? = builder.type
    val value: String? = builder.value
    override fun toString(): String = buildString {
        append("Email(")
        append("primary=$primary,")
        append("type=$type,")
        append("value=$value")
        append(")")
    }

    /**
     * Starts from the primary flag's hash. An all-default Email gives 1237 on the JVM, then 31 *
     * 1237 = 38347, then 31 * 38347 = 1188757.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Email

        if (primary != other.primary) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Email = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var primary: Boolean = false
        var type: String? = null
        var value: String? = null
        @PublishedApi
        internal fun build(): Email = Email(this)
        @PublishedApi
        internal constructor()

        /**
         * No field is required, so the builder returns unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
