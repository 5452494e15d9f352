/*
 * Turns a conflict reason string into one of two typed objects or SdkUnknown; value gives the
 * string back.
 */
package aws.sdk.kotlin.services.identitystore.model

sealed class ConflictExceptionReason {
    abstract val value: String

    data object ConcurrentModification : ConflictExceptionReason() {
        override val value: String = "CONCURRENT_MODIFICATION"
    }

    data object UniquenessConstraintViolation : ConflictExceptionReason() {
        override val value: String = "UNIQUENESS_CONSTRAINT_VIOLATION"
    }

    /**
     * Keeps any unmatched string as is. SdkUnknown("CONCURRENT_MODIFICATION") made directly is not
     * equal to ConcurrentModification, because the classes differ.
     */
    data class SdkUnknown(override val value: String) : ConflictExceptionReason()

    companion object {
        fun fromValue(value: String): ConflictExceptionReason = when (value) {
            "CONCURRENT_MODIFICATION" -> ConcurrentModification
            "UNIQUENESS_CONSTRAINT_VIOLATION" -> UniquenessConstraintViolation
            else -> SdkUnknown(value)
        }
    }
}
