// Compose transition names a merged lambda imports; its body reads nothing of them.
package transitions

interface EnterExitPhase
interface EnterSpec
interface ExitSpec
interface TransitionState
