// Stand-in for the runtime package aws.smithy.kotlin.runtime.operation, written for this project
// from its callers, which only hand the context on.
package aws.smithy.kotlin.runtime.operation

/**
 * Holds nothing in this stub, unlike the runtime's ExecutionContext, which carries attributes.
 */
class ExecutionContext
