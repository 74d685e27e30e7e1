package app.ads;

public final class SuspendWrapper extends sb.c_2 {

    public Object result;
    public int label;
    public final CoroutineOwner owner;

    public SuspendWrapper(CoroutineOwner owner, sb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resumption, so suspendRun continues this state.
        this.label |= Integer.MIN_VALUE;
        return owner.suspendRun(null, this);
    }
}
