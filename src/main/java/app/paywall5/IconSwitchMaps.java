/*
 * Builds, once at class load, an array mapping each IconType ordinal to a case number from 1 to 46
 * in the order listed here, not in ordinal order. Slots for any constant not listed stay 0, which
 * matches none of those numbers. Every assignment has its own try, so a constant that no longer
 * exists at run time throws NoSuchFieldError, is skipped, and leaves the rest of the table intact.
 * The catch blocks are empty, so no such error reaches whoever first loads this class.
 */
package app.paywall5;

/** Ordinal lookup table used by switches over {@link IconType}. */
public abstract class IconSwitchMaps {
    public static final int[] $SwitchMap$components$IconType;

    static {
        // Length comes from values(), so the array has exactly one slot per ordinal and no index
        // built from ordinal() can fall outside it.
        int[] iconTypes = new int[IconType.values().length];
        try {
            // WARNING gets 1 whatever its ordinal; if it were declared third, iconTypes[2] would
            // hold 1.
            iconTypes[IconType.WARNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.ANDROID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.APPLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.ATTACH_MONEY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.ATTACHMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.BAR_CHART.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.BOOKMARK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // BOOKMARK and BOOKMARK_NO_FILL are separate constants and get separate numbers, 8 and
            // 9.
            iconTypes[IconType.BOOKMARK_NO_FILL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.CALENDAR_TODAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.CHAT_BUBBLE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.CHECK_CIRCLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.CLOSE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.COLLAPSE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.COMPARE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.DOWNLOAD.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.EDIT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.EMAIL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers are positional: placing a new entry before ERROR and renumbering shifts
            // ERROR and every later constant, so any switch reading these numbers must agree with
            // them.
            iconTypes[IconType.ERROR.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.EXPERIMENTS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.EXTENSION.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.FILE_COPY.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.FILTER_LIST.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.FOLDER.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.GLOBE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.HELP.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.INSERT_DRIVE_FILE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.LAUNCH.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.LAYERS.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.LINE_CHART.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.LOCK.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.NOTIFICATION.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.PERSON.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.PHONE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.PLAY_CIRCLE.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.REMOVE_RED_EYE.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.SEARCH.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.SHARE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.SMARTPHONE.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.STACKED_BAR.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.STARS.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.SUBTRACT.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.TICK.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.TRANSFER.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            // TWO_WAY_ARROWS gets 45, leaving KEY as the last entry with the highest number, 46.
            iconTypes[IconType.TWO_WAY_ARROWS.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            iconTypes[IconType.KEY.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        // Published only after all 46 entries are tried, so readers of the field see the completed
        // table.
        $SwitchMap$components$IconType = iconTypes;
    }
}
