// Firebase Auth's status mapping under the name its callbacks use.
package authutil

typealias StatusParser = auth.StatusMapper
