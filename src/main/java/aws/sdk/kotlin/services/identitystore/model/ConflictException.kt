/*
 * Models a conflict service error with an optional reason and request id; the message goes to the
 * base exception, and only internal code can build it through Builder.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class ConflictException private constructor(builder: Builder) : IdentitystoreException(builder.message) {
    val reason: ConflictExceptionReason? = builder.reason
    val requestId: String? = builder.requestId

    @SdkDsl
    class Builder {
        var message: String? = null
        var reason: ConflictExceptionReason? = null
        var requestId: String? = null
        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)
        @PublishedApi
        internal constructor()

        /**
         * No field is required, so the builder comes back unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
