/*
 * Builds int arrays once, at class load, that map enum ordinals to small case numbers for switch
 * statements; any ordinal without a case reads 0. The AdLoadMode table is published as
 * $SwitchMap$ads$AdMode, the RewardAdSource table as $SwitchMap$ads$AdStyle, and the AdSwitchType
 * table as $SwitchMap$ads$AdSlot.
 */
package ads;

/**
 * Ordinal lookup tables used by switch statements over the ad enums.
 */
abstract public class AdEnumSwitchMaps {
    /**
     * Filled from the AdLoadMode table: ordinal 1 maps to case 1, ordinal 2 to case 2, and ordinal
     * 0 stays 0.
     */
    public static final int[] $SwitchMap$ads$AdMode;
    /**
     * Holds the RewardAdSource table, where only ordinal 1 maps to a case (1) and every other
     * ordinal reads 0.
     */
    public static final int[] $SwitchMap$ads$AdStyle;
    /**
     * Holds the AdSwitchType table, where ordinal 1 maps to case 1 and ordinal 0 reads 0.
     */
    public static final int[] $SwitchMap$ads$AdSlot;

    static {
        int[] modeOrdinals = new int[InsertAdSource.values().length];
        // Each write has its own try block, so a NoSuchFieldError for a missing constant skips
        // only that slot, which keeps the default 0, and the later slots are still filled.
        try {
            modeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            InsertAdSource mode = InsertAdSource.DEFAULT;
            modeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            InsertAdSource mode = InsertAdSource.DEFAULT;
            modeOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        // The array is sized by the enum's constant count, so a switch can index it with any
        // AdLoadMode ordinal.
        int[] loadModeOrdinals = new int[AdLoadMode.values().length];
        try {
            loadModeOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AdLoadMode loadMode = AdLoadMode.DEFAULT;
            loadModeOrdinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads$AdMode = loadModeOrdinals;
        int[] styleOrdinals = new int[OpenAdSource.values().length];
        try {
            styleOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OpenAdSource style = OpenAdSource.DEFAULT;
            styleOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OpenAdSource style = OpenAdSource.DEFAULT;
            styleOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] sourceOrdinals = new int[RewardAdSource.values().length];
        try {
            sourceOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads$AdStyle = sourceOrdinals;
        int[] slotOrdinals = new int[AdSwitchType.values().length];
        try {
            slotOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads$AdSlot = slotOrdinals;
        int[] policyOrdinals = new int[AdSwitchType.values().length];
        try {
            policyOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AdSwitchType policy = AdSwitchType.DEFAULT;
            policyOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
