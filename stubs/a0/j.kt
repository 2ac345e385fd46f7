// Compose restart lambda under the obfuscated name the compiled code uses: the first commit's
// app.flow.DispatchLambda.
package a0

typealias j = app.flow.DispatchLambda
