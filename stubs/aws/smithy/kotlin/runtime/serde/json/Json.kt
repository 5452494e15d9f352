// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde.json, written for this project
// from its callers. It hands the JSON text to Jackson's streaming JsonParser and JsonGenerator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.content.Document
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.math.BigDecimal

/**
 * The key under which a field stands in a JSON object.
 */
class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().first().name

private val jsonFactory = JsonFactory()

/**
 * Writes one JSON value. Nested document functions that are handed this serializer go on writing
 * at the current position.
 */
class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val buffer = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(buffer)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = generator.writeBooleanField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Document) {
        generator.writeFieldName(descriptor.serialName)
        writeDocument(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun endStruct() = generator.writeEndObject()

    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    /**
     * The UTF-8 JSON written so far.
     */
    fun toByteArray(): ByteArray {
        generator.flush()
        return buffer.toByteArray()
    }

    private fun writeDocument(value: Document?) {
        when (value) {
            null -> generator.writeNull()
            is Document.Number -> generator.writeNumber(value.value.toString())
            is Document.String -> generator.writeString(value.value)
            is Document.Boolean -> generator.writeBoolean(value.value)
            is Document.List -> {
                generator.writeStartArray()
                value.value.forEach(::writeDocument)
                generator.writeEndArray()
            }
            is Document.Map -> {
                generator.writeStartObject()
                value.value.forEach { (key, element) ->
                    generator.writeFieldName(key)
                    writeDocument(element)
                }
                generator.writeEndObject()
            }
        }
    }
}

/**
 * Reads one JSON value from payload. The iterators it hands out are itself, so nested document
 * functions that are handed this deserializer go on reading at the current position.
 */
class JsonDeserializer(payload: ByteArray) :
    Deserializer,
    Deserializer.FieldIterator,
    Deserializer.ElementIterator,
    Deserializer.EntryIterator {
    private val parser = jsonFactory.createParser(payload)

    // The descriptors of the objects being read, innermost last.
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    // One token of look-ahead; the parser stands on it until next() hands it out.
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? = peeked ?: parser.nextToken().also { peeked = it }

    private fun next(): JsonToken? = peek().also { peeked = null }

    /**
     * Here a token that does not fit (in expect, findNextFieldIndex, deserializeBoolean,
     * deserializeInstant and readDocument) throws IllegalStateException from check or error,
     * unlike the smithy-kotlin runtime's JSON deserializer, which throws its
     * DeserializationException.
     */
    private fun expect(expected: JsonToken) {
        val token = next()
        check(token == expected) { "Expected $expected but found $token" }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
        return this
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT)
        return this
    }

    override fun findNextFieldIndex(): Int? {
        while (true) {
            val token = next()
            if (token == JsonToken.END_OBJECT) {
                structs.removeLast()
                return null
            }
            check(token == JsonToken.FIELD_NAME) { "Expected a field name but found $token" }
            val name = parser.currentName()
            // A member whose value is null is read as absent.
            if (peek() == JsonToken.VALUE_NULL) {
                next()
                continue
            }
            // Here a key the descriptor does not name gets fields.size, so the index grows with
            // the descriptor, unlike the smithy-kotlin runtime, which returns the fixed
            // Deserializer.FieldIterator.UNKNOWN_FIELD (-1).
            val fields = structs.last().fields
            // An unknown key gets the index one past the last field, which no descriptor holds.
            return fields.find { it.serialName == name }?.index ?: fields.size
        }
    }

    override fun skipValue() {
        next()
        parser.skipChildren()
    }

    override fun hasNextElement(): Boolean = hasNext(JsonToken.END_ARRAY)

    override fun hasNextEntry(): Boolean = hasNext(JsonToken.END_OBJECT)

    private fun hasNext(end: JsonToken): Boolean {
        if (peek() != end) return true
        next()
        return false
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeBoolean(): Boolean = when (val token = next()) {
        JsonToken.VALUE_TRUE -> true
        JsonToken.VALUE_FALSE -> false
        else -> error("Expected a boolean but found $token")
    }

    override fun deserializeInstant(format: TimestampFormat): Instant = when (format) {
        TimestampFormat.EPOCH_SECONDS -> {
            val token = next()
            check(token == JsonToken.VALUE_NUMBER_INT || token == JsonToken.VALUE_NUMBER_FLOAT) { "Expected epoch seconds but found $token" }
            val seconds = parser.decimalValue
            Instant.fromEpochSeconds(seconds.toLong(), seconds.remainder(BigDecimal.ONE).movePointRight(9).toInt())
        }
    }

    override fun deserializeDocument(): Document = readDocument(next())

    private fun readDocument(token: JsonToken?): Document = when (token) {
        JsonToken.VALUE_STRING -> Document.String(parser.text)
        JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT -> Document.Number(parser.numberValue)
        JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE -> Document.Boolean(token == JsonToken.VALUE_TRUE)
        JsonToken.START_ARRAY -> Document.List(
            buildList {
                while (hasNextElement()) add(readNullableDocument())
            },
        )
        JsonToken.START_OBJECT -> Document.Map(
            buildMap {
                while (hasNextEntry()) put(key(), readNullableDocument())
            },
        )
        else -> error("Expected a JSON value but found $token")
    }

    private fun readNullableDocument(): Document? = next().let { if (it == JsonToken.VALUE_NULL) null else readDocument(it) }
}
