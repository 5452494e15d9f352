package aws.sdk.kotlin.services.identitystore.model

import aws.smithy.kotlin.runtime.ServiceException

/** Base of the errors that this service returns. */
open class IdentitystoreException(message: String?, cause: Throwable? = null) : ServiceException(message, cause)
