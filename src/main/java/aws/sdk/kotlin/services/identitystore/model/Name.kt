/*
 * Holds name parts, all optional, as an immutable value built through the companion DSL. Equality,
 * hashing and text output walk the six fields in declaration order, and correctErrors leaves the
 * builder unchanged because nothing is required.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class Name private constructor(builder: Builder) {
    val familyName: String? = builder.familyName
    val formatted: String? = builder.formatted
    val givenName: String? = builder.givenName
    val honorificPrefix: String? = builder.honorificPrefix
    val honorificSuffix: String? = builder.honorificSuffix
    val middleName: String? = builder.middleName
    override fun toString(): String = buildString {
        append("Name(")
        append("familyName=$familyName,")
        append("formatted=$formatted,")
        append("givenName=$givenName,")
        append("honorificPrefix=$honorificPrefix,")
        append("honorificSuffix=$honorificSuffix,")
        append("middleName=$middleName")
        append(")")
    }

    /**
     * An all-null Name hashes to 0, since every step is 31 * 0 + 0; only parts that are set change
     * the result.
     */
    override fun hashCode(): Int {
        var result = familyName?.hashCode() ?: 0
        result = 31 * result + (formatted?.hashCode() ?: 0)
        result = 31 * result + (givenName?.hashCode() ?: 0)
        result = 31 * result + (honorificPrefix?.hashCode() ?: 0)
        result = 31 * result + (honorificSuffix?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        return result
    }

    /**
     * Needs an exact class match, then six == checks, so Name { givenName = "A" } and Name {
     * formatted = "A" } differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Name

        if (familyName != other.familyName) return false
        if (formatted != other.formatted) return false
        if (givenName != other.givenName) return false
        if (honorificPrefix != other.honorificPrefix) return false
        if (honorificSuffix != other.honorificSuffix) return false
        if (middleName != other.middleName) return false

        return true
    }

    companion object {
        // Inline, as User.Builder.name { } hands its own inline block on to it.
        inline operator fun invoke(block: Builder.() -> Unit): Name = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var familyName: String? = null
        var formatted: String? = null
        var givenName: String? = null
        var honorificPrefix: String? = null
        var honorificSuffix: String? = null
        var middleName: String? = null
        @PublishedApi
        internal fun build(): Name = Name(this)
        @PublishedApi
        internal constructor()

        /**
         * Returns the builder as it is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
