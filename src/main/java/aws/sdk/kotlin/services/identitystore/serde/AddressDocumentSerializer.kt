/*
 * Writes an Address as a JSON object into a Serializer supplied by the caller, using the same key
 * names that deserializeAddressDocument reads. The descriptors are rebuilt on each call, and the
 * struct block emits one field for each property that has a value.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.Address
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAddressDocument(serializer: Serializer, input: Address) {
    val COUNTRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Country"))
    val FORMATTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Formatted"))
    val LOCALITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Locality"))
    val POSTALCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PostalCode"))
    val PRIMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Primary"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val STREETADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StreetAddress"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))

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

    // Fields are written in the order street, locality, region, postal code, country, formatted,
    // type, not in the registration order above. The JSON keys come from the descriptors either
    // way.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each optional property is written only when it is non-null, so an absent value produces
        // no key rather than a JSON null.
        input.streetAddress?.let { field(STREETADDRESS_DESCRIPTOR, it) }
        input.locality?.let { field(LOCALITY_DESCRIPTOR, it) }
        input.region?.let { field(REGION_DESCRIPTOR, it) }
        input.postalCode?.let { field(POSTALCODE_DESCRIPTOR, it) }
        input.country?.let { field(COUNTRY_DESCRIPTOR, it) }
        input.formatted?.let { field(FORMATTED_DESCRIPTOR, it) }
        input.type?.let { field(TYPE_DESCRIPTOR, it) }
        // Primary is written without a null check, so every serialized address carries a Primary
        // key.
        field(PRIMARY_DESCRIPTOR, input.primary)
    }
}
