// datatransport's SynchronizationGuard under its obfuscated name.
package o7

typealias h_2 = guards.SyncGuard
