// A Compose type that the compiled code only casts to; no caller settles what it is.
package x1

interface b_2
