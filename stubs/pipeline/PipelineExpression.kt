// Stand-in for Firestore's pipeline expressions, which user data may not hold.
package pipeline

abstract class PipelineExpression
