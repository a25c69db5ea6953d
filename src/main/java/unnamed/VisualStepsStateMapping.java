package unnamed;

import com.instabug.library.visualusersteps.State;

public abstract class VisualStepsStateMapping {

    // Maps each State ordinal to its case number in switch statements.
    public static final int[] $SwitchMap$com$instabug$library$visualusersteps$State;

    static {
        // Sized to all State values. Ordinals not assigned below keep 0, which matches no case.
        int[] caseNumbers = new int[State.values().length];
        caseNumbers[State.ENABLED.ordinal()] = 1;
        caseNumbers[State.DISABLED.ordinal()] = 2;
        caseNumbers[State.ENABLED_WITH_NO_SCREENSHOTS.ordinal()] = 3;
        $SwitchMap$com$instabug$library$visualusersteps$State = caseNumbers;
    }
}
