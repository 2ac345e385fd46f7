// datatransport's TransportBackend under its obfuscated name.
package f7

typealias c_2 = backends.TransportBackend
