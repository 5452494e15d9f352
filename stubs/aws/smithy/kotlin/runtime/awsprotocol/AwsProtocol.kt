// Stand-in for the runtime package aws.smithy.kotlin.runtime.awsprotocol, written for this project
// from its callers.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * What an error response says of its error.
 */
data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.sdkErrorMetadata.apply {
        errorCode = errorDetails?.code
        errorMessage = errorDetails?.message
        requestId = errorDetails?.requestId
        protocolResponse = response
    }
}

/**
 * This response with payload as its body.
 */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, HttpBody.fromBytes(payload))
