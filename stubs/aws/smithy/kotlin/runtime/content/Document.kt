// Stand-in for the runtime package aws.smithy.kotlin.runtime.content, written for this project
// from its callers.
package aws.smithy.kotlin.runtime.content

/**
 * A JSON value of no fixed shape. Documents compare by value and print their value; a null inside
 * a list or map stands for JSON null.
 */
sealed class Document {
    data class Number(val value: kotlin.Number) : Document() {
        override fun toString(): kotlin.String = value.toString()
    }

    data class String(val value: kotlin.String) : Document() {
        override fun toString(): kotlin.String = "\"$value\""
    }

    data class Boolean(val value: kotlin.Boolean) : Document() {
        override fun toString(): kotlin.String = value.toString()
    }

    data class List(val value: kotlin.collections.List<Document?>) : Document() {
        override fun toString(): kotlin.String = value.toString()
    }

    data class Map(val value: kotlin.collections.Map<kotlin.String, Document?>) : Document() {
        override fun toString(): kotlin.String = value.toString()
    }
}
