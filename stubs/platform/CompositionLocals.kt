// Compose's composition locals under the name the code uses in this package.
package platform

typealias CompositionLocals = locals.CompositionLocals
