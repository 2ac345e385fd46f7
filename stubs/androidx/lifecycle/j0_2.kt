// The first commit's androidx/lifecycle/CoroutineLambda.kt under the obfuscated name its callers use.
package androidx.lifecycle

typealias j0_2 = CoroutineLambda
