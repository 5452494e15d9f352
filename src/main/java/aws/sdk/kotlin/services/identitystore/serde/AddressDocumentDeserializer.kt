/*
 * Reads one Address from a JSON object through a Deserializer supplied by the caller, so it works
 * for any parser already positioned at that object. Eight field descriptors pair JSON keys with
 * builder properties. The struct loop matches each key to a descriptor index and stores the value,
 * then the function finishes with correctErrors() and build().
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.Address
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAddressDocument(deserializer: Deserializer): Address  {
    val builder = Address.Builder()

    val COUNTRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Country"))
    val FORMATTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Formatted"))
    val LOCALITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Locality"))
    val POSTALCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PostalCode"))
    val PRIMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Primary"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val STREETADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StreetAddress"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))

    // Each descriptor registered here is one that findNextFieldIndex can report, and the when
    // below compares against the indices of these same instances.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COUNTRY_DESCRIPTOR)
        field(FORMATTED_DESCRIPTOR)
        field(LOCALITY_DESCRIPTOR)
        field(POSTALCODE_DESCRIPTOR)
        field(PRIMARY_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
        field(STREETADDRESS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COUNTRY_DESCRIPTOR.index -> builder.country = deserializeString()
                FORMATTED_DESCRIPTOR.index -> builder.formatted = deserializeString()
                LOCALITY_DESCRIPTOR.index -> builder.locality = deserializeString()
                POSTALCODE_DESCRIPTOR.index -> builder.postalCode = deserializeString()
                // Primary is the only non-string field, so it is read with deserializeBoolean.
                PRIMARY_DESCRIPTOR.index -> builder.primary = deserializeBoolean()
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                STREETADDRESS_DESCRIPTOR.index -> builder.streetAddress = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // A null index ends the object. Any unrecognised key falls to skipValue, which
                // consumes its value so the loop can continue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Called after the loop so it sees every field that was read. An empty object {} reaches this
    // point with nothing set.
    builder.correctErrors()
    return builder.build()
}
