// Stand-in for the runtime package aws.smithy.kotlin.runtime, written for this project from its
// callers: only the members that the identity store code uses.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse

@DslMarker
annotation class SdkDsl

/**
 * Base of the exceptions a service returns. setAseErrorMetadata fills sdkErrorMetadata from the
 * error response.
 */
open class ServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    val sdkErrorMetadata: ErrorMetadata = ErrorMetadata()

    class ErrorMetadata {
        var errorCode: String? = null
        var errorMessage: String? = null
        var requestId: String? = null
        var protocolResponse: HttpResponse? = null
    }
}
