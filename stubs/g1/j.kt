// DataStore's completion handler under its obfuscated name: what runs with the cause its scope ends with.
package g1

typealias j = (Throwable?) -> Unit
