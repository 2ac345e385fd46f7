/*
 * Resuming stores the incoming value and re-enters animateBorder with this same object, which
 * carries borderColor and label across suspensions.
 */
package app.paywall5;

/** Continuation state of the suspending {@link AnimationState#animateBorder}. */
public final class BorderContinuation extends ii.c_2 {
    public AnimationState borderColor;
    public Object result;
    public int label;
    public final AnimationState machine;

    public BorderContinuation(AnimationState border, ii.c_2 completion) {
        super(completion);
        machine = border;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting just the sign bit keeps the lower bits of label intact.
        label |= Integer.MIN_VALUE;
        return machine.animateBorder(this);
    }
}
