// The paywall library's border spec under the name a text component's content reads it.
package qd

typealias BorderSpec = styles.BorderSpec
