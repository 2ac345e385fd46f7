// A Compose type that the compiled code only casts a state's value to; no caller settles what it
// is.
package l0

interface f
