/*
 * Models an access-denied service error with an optional reason and request id; internal code
 * fills a Builder, then build copies its fields into the new exception.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class AccessDeniedException private constructor(builder: Builder) : IdentitystoreException(builder.message) {
    val reason: AccessDeniedExceptionReason? = builder.reason
    val requestId: String? = builder.requestId

    @SdkDsl
    class Builder {
        var message: String? = null
        var reason: AccessDeniedExceptionReason? = null
        var requestId: String? = null
        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)
        @PublishedApi
        internal constructor()

        /**
         * Nothing is required here, so it returns the builder unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
