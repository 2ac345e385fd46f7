/*
 * Resuming stores the incoming value and re-enters animatePainter with this same object, which
 * carries painter, step and state across suspensions.
 */
package app.paywall5;

/** Continuation state of the suspending {@link AnimationState#animatePainter}. */
public final class PainterContinuation extends ii.c_2 {
    public AnimationState painter;
    public int step;
    public Object result;
    public int state;
    public final AnimationState machine;

    public PainterContinuation(AnimationState painter, ii.c_2 completion) {
        super(completion);
        machine = painter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting just the sign bit keeps the lower bits of state intact.
        state |= Integer.MIN_VALUE;
        return machine.animatePainter(this);
    }
}
