/*
 * Models a response with no fields. Because equals compares only classes, every instance equals
 * every other, and hashCode uses the class hash so equal instances share it. The Builder holds
 * nothing, so the invoke block has nothing to set.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateUserResponse private constructor(builder: Builder) {
    override fun toString(): String = "UpdateUserResponse()"

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other != null && this::class == other::class
    }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateUserResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        @PublishedApi
        internal fun build(): UpdateUserResponse = UpdateUserResponse(this)
        @PublishedApi
        internal constructor()

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
