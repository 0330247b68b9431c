package comm.cchong.Measure.stature;

/** Case of each StepState in StatureFragment.setStepState (index: state - 1). */
final class StepStateOrdinalMap {
    static final int[] stepOrdinals = {1, 2};
}
