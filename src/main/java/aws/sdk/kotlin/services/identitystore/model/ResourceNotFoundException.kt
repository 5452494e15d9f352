/*
 * Models an error whose Builder message goes to the IdentitystoreException constructor. Reason,
 * requestId, resourceId and resourceType stay nullable properties. No field is required, so
 * build() cannot fail on missing input, and the class defines no equals, hashCode or toString of
 * its own.
 */
package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.SdkDsl

class ResourceNotFoundException private constructor(builder: Builder) : IdentitystoreException(builder.message) {
    val reason: ResourceNotFoundExceptionReason? = builder.reason
    val requestId: String? = builder.requestId
    val resourceId: String? = builder.resourceId
    val resourceType: ResourceType? = builder.resourceType

    @SdkDsl
    class Builder {
        var message: String? = null
        var reason: ResourceNotFoundExceptionReason? = null
        var requestId: String? = null
        var resourceId: String? = null
        var resourceType: ResourceType? = null
        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
        @PublishedApi
        internal constructor()

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
