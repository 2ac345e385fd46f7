// The state lambdas under the obfuscated name the compiled code uses: they are app.flow.StateLambda
// (kind 7 toggles a boolean state).
package a0

typealias m_2 = app.flow.StateLambda
