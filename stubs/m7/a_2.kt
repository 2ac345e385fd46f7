// datatransport's DefaultScheduler under its obfuscated name.
package m7

typealias a_2 = scheduling.EventScheduler
