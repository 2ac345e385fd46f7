// Firestore's stream callbacks under the name the stream's open callback uses.
package common

typealias StreamHolder = streams.StreamCallbacks
