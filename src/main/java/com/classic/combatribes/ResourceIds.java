/*
 * Shared constants, so the settings reader, the signal handling and the menu all use the same key
 * strings and type numbers.
 */
package com.classic.combatribes;

/**
 * Keys of the ad settings entries and of the game's signal extras, the banner frame's id name and
 * the ad types.
 */
public final class ResourceIds {
    public static final String keyId = "id";
    public static final String keyAdid = "adid";
    public static final String keyIsInter = "isInter";
    public static final String keyStatus = "status";

    /**
     * Extra names in a signal. MenuTest sends two of them with value 0, and the matching slots
     * become 0.
     */
    public static final String menuTopFirstKey = "menuTopFirst";
    public static final String menuTopSecondKey = "menuTopSecond";
    public static final String menuTopThirdKey = "menuTopThird";
    public static final String menuTopFourthKey = "menuTopFourth";

    /**
     * Looked up by name through AppGlobals.getResourceId, so it must match an id declared in the
     * layout.
     */
    public static final String bannerFrameIdName = "bannerFrame";

    /**
     * Compared with MyAdObj.type, which comes from each settings entry's type field.
     */
    public static final int interAdType = 1;
    public static final int rewardAdType = 2;
}
