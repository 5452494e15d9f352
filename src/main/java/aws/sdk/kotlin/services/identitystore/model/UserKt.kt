@file:JvmName("UserKt")

package aws.sdk.kotlin.services.identitystore.model

/**
 * Published so the public inline name builder can reach Name's companion.
 */
@PublishedApi
internal val awsSdkKotlinServicesIdentitystoreModelNameDslBuilderRef: aws.sdk.kotlin.services.identitystore.model.Name.Companion = aws.sdk.kotlin.services.identitystore.model.Name
