/*
 * Models an internal server error, with a message for the base exception and an optional request
 * id, built through the internal Builder.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class InternalServerException private constructor(builder: Builder) : IdentitystoreException(builder.message) {
    val requestId: String? = builder.requestId

    @SdkDsl
    class Builder {
        var message: String? = null
        var requestId: String? = null
        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)
        @PublishedApi
        internal constructor()

        /**
         * Nothing is required, so it returns this.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
