/*
 * Holds one postal address as an immutable value built through a DSL: Address { ... } runs the
 * block on a fresh Builder, and build copies every field. Equality, hashing and text output all
 * walk the same eight fields in the same order.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class Address private constructor(builder: Builder) {
    val country: String? = builder.country
    val formatted: String? = builder.formatted
    val locality: String? = builder.locality
    val postalCode: String? = builder.postalCode
    /**
     * Never null; it defaults to false when the builder leaves it unset.
     */
    val primary: Boolean = builder.primary
    val region: String? = builder.region
    val streetAddress: String? = builder.streetAddress
    val type: String? = builder.type
    override fun toString(): String = buildString {
        append("Address(")
        append("country=$country,")
        append("formatted=$formatted,")
        append("locality=$locality,")
        append("postalCode=$postalCode,")
        append("primary=$primary,")
        append("region=$region,")
        append("streetAddress=$streetAddress,")
        append("type=$type")
        append(")")
    }

    /**
     * Folds the fields as result = 31 * result + field hash, using 0 for null. With every string
     * null and primary false (hash 1237 on the JVM), the result is 1237 * 31^3 = 36851467.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (formatted?.hashCode() ?: 0)
        result = 31 * result + (locality?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (primary.hashCode())
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (streetAddress?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so only another Address can be equal; each field is then
        // compared with ==, which treats two nulls as equal.
        if (other == null || this::class != other::class) return false

        other as Address

        if (country != other.country) return false
        if (formatted != other.formatted) return false
        if (locality != other.locality) return false
        if (postalCode != other.postalCode) return false
        if (primary != other.primary) return false
        if (region != other.region) return false
        if (streetAddress != other.streetAddress) return false
        if (type != other.type) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Address = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var country: String? = null
        var formatted: String? = null
        var locality: String? = null
        var postalCode: String? = null
        var primary: Boolean = false
        var region: String? = null
        var streetAddress: String? = null
        var type: String? = null
        @PublishedApi
        internal fun build(): Address = Address(this)
        @PublishedApi
        internal constructor()

        /**
         * No field is required, so it returns the builder as it is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
