// The image loader's states that app/flow/DispatchLambda imports and no body there reads: plain markers.
package image

interface ImageState

interface Pending : ImageState

interface Cancelled : ImageState
