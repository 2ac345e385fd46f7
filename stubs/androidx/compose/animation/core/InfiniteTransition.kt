// Stand-in for Compose's InfiniteTransition: it runs its animations on frames, and the stand-in
// draws no frames, so no member of it is called.
package androidx.compose.animation.core

class InfiniteTransition
