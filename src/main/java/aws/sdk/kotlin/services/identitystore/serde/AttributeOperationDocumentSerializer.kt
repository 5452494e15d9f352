/*
 * Writes an AttributeOperation as a JSON object with an AttributePath string and an optional
 * AttributeValue. The descriptors are built on every call and registered in the object descriptor.
 * They are then used to emit fields between beginStruct and endStruct.
 */
package aws.sdk.kotlin.services.identitystore.serde

import aws.sdk.kotlin.services.identitystore.model.AttributeOperation
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeAttributeOperationDocument(serializer: Serializer, input: AttributeOperation) {
        val ATTRIBUTEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributePath"))
        // Document kind means AttributeValue is a free-form JSON value, not a fixed shape.
        val ATTRIBUTEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("AttributeValue"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ATTRIBUTEPATH_DESCRIPTOR)
            field(ATTRIBUTEVALUE_DESCRIPTOR)
        }
        serializer.beginStruct(OBJ_DESCRIPTOR).apply {
                field(ATTRIBUTEPATH_DESCRIPTOR, input.attributePath)
                // When attributeValue is null the key is omitted rather than written as null.
                // AttributePath on the line above is passed without a null check.
                input.attributeValue?.let{field(ATTRIBUTEVALUE_DESCRIPTOR, it)}
                
            }
            .endStruct()
    }
