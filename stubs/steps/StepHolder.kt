// Stand-in for the paywall library's state of a multi-step paywall's transition: its animation
// (progress in currentValue), direction, the step it moves to and the one it leaves.
package steps

class StepHolder(
    @JvmField val animation: Any?,
    @JvmField val direction: Any?,
    @JvmField val animatingToStepId: Any?,
    @JvmField val previousStepId: Any?,
)
