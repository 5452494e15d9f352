// Stand-in for the runtime package aws.smithy.kotlin.runtime.time, written for this project from
// its callers.
package aws.smithy.kotlin.runtime.time

/**
 * A point in time, equal by value and printed in ISO-8601.
 */
data class Instant(val value: java.time.Instant) {
    override fun toString(): String = value.toString()

    companion object {
        fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))
    }
}

/**
 * Only EPOCH_SECONDS here; the runtime's TimestampFormat also has ISO_8601 and RFC_5322.
 */
enum class TimestampFormat {
    EPOCH_SECONDS,
}
