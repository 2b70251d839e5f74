/*
 * Holds the game's fixed tuning values in one class that cannot be instantiated. They cover screen
 * and sprite sizes, positions and offsets, speeds, spawn and fire rates, animation timings and hit
 * points. They also cover integer codes for entity kinds, skins, holidays and menu actions, unlock
 * thresholds, and the strings used as stored names and on-screen text. Every field is public
 * static final and there are no methods, so the values are read directly through the class name.
 * Several fields are computed from others, such as camera size feeding button positions and
 * offsets, so editing a base value also shifts every field built on it. Primitives and strings set
 * from constant expressions are compile-time constants that Java copies into the classes using
 * them, so those classes must be recompiled after any change here.
 */
package com.ralvilix.kingofthekaiju;

public final class GameConstants {
    /**
     * The private constructor and the final class modifier together mean no instance or subclass
     * can be created; the class exists only for its static fields.
     */
    private GameConstants() {}

    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;
    /**
     * Derived as 480 + 20 = 500, so changing CAMERA_HEIGHT moves this value as well.
     */
    public static final int CAMERA_OFFSET = CAMERA_HEIGHT + 20;
    public static final int BOSS_OFFSET = 500;

    /**
     * 820 is 20 beyond the 800 of CAMERA_WIDTH.
     */
    public static final int BUILDING_X = 820;
    public static final int BUILDING_Y = 40;
    public static final int BUILDING_WIDTH = 134;
    public static final int BUILDING_HEIGHT = 335;
    public static final int BUILDING_TYPES = 5;
    public static final float BUILDING_SPEED = 1.0f;
    public static final float BUILDING_SPAWN_RATE = 3.2f;
    public static final float BUILDING_GAP = 60.0f;

    public static final int SMALL_FONT_SIZE = 30;
    public static final int FONT_SIZE = 40;

    public static final int FIREBALL_WIDTH = 50;
    public static final int FIREBALL_HEIGHT = 50;
    public static final int FIREBALL_TAIL_WIDTH = 75;
    public static final int FIREBALL_TAIL_HEIGHT = 75;
    public static final int FIREBALL_TAIL_OFFSET_X = 12;
    public static final int FIREBALL_TAIL_OFFSET_Y = 12;
    public static final int FIREBALL_OFFSET_X = 243;
    public static final int FIREBALL_ORIGIN_Y = 78;
    public static final float FIREBALL_SPEED = 1.4f;
    public static final float TITLE_FIREBALL_SPEED = 0.3f;
    public static final float FIREBALL_ROTATION_SPEED = 3.0f;
    public static final float FIREBALL_TAIL_ANGLE_OFFSET = 45.0f;
    /**
     * Six slide distances here and six crumble speeds below carry the suffixes 0 to 5. Declaration
     * order has no effect, so listing SLIDE_DISTANCE_5 down to _1 out of sequence changes nothing.
     */
    public static final float SLIDE_DISTANCE_0 = 313.0f;
    public static final float SLIDE_DISTANCE_5 = 130.0f;
    public static final float SLIDE_DISTANCE_4 = 190.0f;
    public static final float SLIDE_DISTANCE_3 = 185.0f;
    public static final float SLIDE_DISTANCE_2 = 240.0f;
    public static final float SLIDE_DISTANCE_1 = 270.0f;

    public static final float CRUMBLE_SPEED_0 = 4.0f;
    public static final float CRUMBLE_SPEED_1 = 3.5f;
    public static final float CRUMBLE_SPEED_2 = 3.0f;
    public static final float CRUMBLE_SPEED_3 = 2.0f;
    public static final float CRUMBLE_SPEED_4 = 2.5f;
    public static final float CRUMBLE_SPEED_5 = 1.8f;
    public static final float CRUMBLE_VOLUME = 1.5f;

    public static final int ROCKET_WIDTH = 30;
    public static final int ROCKET_HEIGHT = 78;
    public static final int ROCKET_HEALTH = 1;
    public static final float ROCKET_SPEED = 2.5f;
    /**
     * Declared float but given integer literals, which Java widens to 5.0f and 20.0f. The same
     * widening applies to other float fields set from whole numbers, such as HELICOPTER_LIFT or
     * MECHAKAIJU_ATTACK_OFFSET_X.
     */
    public static final float ROCKET_OFFSET_X = 5;
    public static final float ROCKET_OFFSET_Y = 20;
    public static final float ROCKET_ATTACK_OFFSET_X = -70;
    public static final float ROCKET_ATTACK_OFFSET_Y = -20;

    public static final int SHIELD_FRAGMENT_WIDTH = 20;
    public static final int SHIELD_FRAGMENT_HEIGHT = 63;
    public static final int SHIELD_EXPLOSION_WIDTH = 40;
    public static final int SHIELD_EXPLOSION_HEIGHT = 93;
    public static final int SHIELD_FRAGMENT_HEALTH = 1;
    public static final int MAX_SHIELD_FRAGMENTS = 8;
    public static final float SHIELD_FRAGMENT_SPEED = 2.5f;

    public static final int HELICOPTER_WIDTH = 60;
    public static final int HELICOPTER_HEIGHT = 40;
    public static final int HELICOPTER_HEALTH = 1;
    public static final float HELICOPTER_MAX_OFFSET = 75.0f;
    public static final float HELICOPTER_SPAWN_RANGE = 290.0f;
    public static final float HELICOPTER_SPEED = 2.75f;
    public static final float HELICOPTER_LIFT = 4;
    public static final float HELICOPTER_ATTACK_OFFSET_X = -100;
    public static final float HELICOPTER_ATTACK_OFFSET_Y = 10;

    public static final int TANK_WIDTH = 80;
    public static final int TANK_HEIGHT = 50;
    public static final int TANK_HEALTH = 2;
    public static final float TANK_OFFSET = 370.0f;
    public static final float TANK_SPAWN_RANGE = 60;
    public static final float TANK_SPEED = 2.0f;
    public static final float TANK_ATTACK_OFFSET_X = -120;
    public static final float TANK_ATTACK_OFFSET_Y = -140;

    public static final int QUADCOPTER_WIDTH = 120;
    public static final int QUADCOPTER_HEIGHT = 100;
    public static final int QUADCOPTER_HEALTH = 4;
    /**
     * MIN_ALTITUDE is numerically larger than MAX_ALTITUDE. MIDDLE_ALTITUDE is their exact
     * midpoint, (320 + 35) / 2 = 177.5, but it is written as a literal, so moving either end does
     * not update it.
     */
    public static final float QUADCOPTER_MIN_ALTITUDE = 320.0f;
    public static final float QUADCOPTER_MIDDLE_ALTITUDE = 177.5f;
    public static final float QUADCOPTER_MAX_ALTITUDE = 35;
    public static final float QUADCOPTER_SPAWN_RANGE = 150;
    public static final float QUADCOPTER_SPEED = 2.75f;
    public static final float QUADCOPTER_LIFT = 2.2f;
    public static final float QUADCOPTER_MAX_OFFSET = 50;
    public static final int QUADCOPTER_PADDING = 30;
    public static final float QUADCOPTER_ROCKET_SPEED = 2.2f;
    public static final float QUADCOPTER_ATTACK_OFFSET_X = -100;
    public static final float QUADCOPTER_ATTACK_OFFSET_Y = 10;
    public static final int QUADCOPTER_HEALTH_OFFSET_X = 45;
    /**
     * Computed as 100 - 15 = 85, so it follows QUADCOPTER_HEIGHT if that size changes.
     */
    public static final int QUADCOPTER_HEALTH_OFFSET_Y = QUADCOPTER_HEIGHT - 15;
    public static final int QUADCOPTER_HEALTH_WIDTH = 36;
    public static final int QUADCOPTER_HEALTH_HEIGHT = 8;
    public static final float QUADCOPTER_DAMAGE_BLINK = .15f;

    public static final int MECHAKAIJU_WIDTH = 311;
    public static final int MECHAKAIJU_HEIGHT = 348;
    public static final int MECHAKAIJU_HEALTH = 4;
    /**
     * Aliases QUADCOPTER_SPAWN_RANGE (150), so editing the quadcopter value also changes this one.
     */
    public static final float MECHAKAIJU_SPAWN_RANGE = QUADCOPTER_SPAWN_RANGE;
    public static final float MECHAKAIJU_SPEED = 2.75f;
    public static final float MECHAKAIJU_LIFT = 2.2f;
    public static final float MECHAKAIJU_ROCKET_SPEED = 2.7f;
    public static final float MECHAKAIJU_ROCKET_SPEED_RAMP = .3f;
    public static final float MECHAKAIJU_FIRE_RATE = 2.75f;
    public static final float MECHAKAIJU_ATTACK_OFFSET_X = -100;
    public static final float MECHAKAIJU_ATTACK_OFFSET_Y = 10;
    /**
     * The three Y offsets, 57, 139 and 227, give one row per entry of MECHAKAIJU_TARGET_ZONES = 3.
     */
    public static final int MECHAKAIJU_HEALTH_OFFSET_X1 = 64;
    public static final int MECHAKAIJU_HEALTH_OFFSET_Y1 = 57;
    public static final int MECHAKAIJU_HEALTH_OFFSET_X2 = 66;
    public static final int MECHAKAIJU_HEALTH_OFFSET_Y2 = 139;
    public static final int MECHAKAIJU_HEALTH_OFFSET_Y3 = 227;
    public static final int MECHAKAIJU_HEALTH_PADDING_Y = 80;
    public static final int MECHAKAIJU_HEALTH_WIDTH = 30;
    public static final int MECHAKAIJU_HEALTH_HEIGHT = 30;
    public static final float MECHAKAIJU_OFFSET_Y = 86.0f;
    /**
     * The three attack heights step by 90 (95, 185, 275), the same count as
     * MECHAKAIJU_TARGET_ZONES.
     */
    public static final int MECHAKAIJU_ATTACK_HEIGHT_1 = 95;
    public static final int MECHAKAIJU_ATTACK_HEIGHT_2 = 185;
    public static final int MECHAKAIJU_ATTACK_HEIGHT_3 = 275;
    public static final int MECHAKAIJU_TARGET_ZONES = 3;
    public static final float MECHAKAIJU_CRITICAL_BLINK = 1.0f;
    public static final float MECHAKAIJU_DAMAGE_BLINK = .15f;
    public static final int MECHAKAIJU_PADDING = -150;

    public static final int HEAD_WIDTH = 95;
    public static final int HEAD_HEIGHT = 94;
    public static final int HEAD_OFFSET_X = 228;
    public static final int HEAD_OFFSET_Y = -45;
    public static final float HEAD_FALL_SPEED_X = 2.7f;
    public static final float HEAD_FALL_SPEED_Y = 6.2f;
    public static final int HEAD_EXTRA_WIDTH = 100;
    public static final int HEAD_EXTRA_HEIGHT = 85;
    public static final int HEAD_EXTRA_OFFSET_X = -15;
    public static final int HEAD_EXTRA_OFFSET_Y = -55;
    public static final int HAND_EXTRA_WIDTH = 79;
    public static final int HAND_EXTRA_HEIGHT = 97;
    public static final int HAND_EXTRA_OFFSET_X = 265;
    public static final int HAND_EXTRA_OFFSET_Y = 45;

    /**
     * Three aim heights, the same count as ROCKETER_AIMS = 3.
     */
    public static final int AIM_HEIGHT_1 = 25;
    public static final int AIM_HEIGHT_2 = 175;
    public static final int AIM_HEIGHT_3 = 300;
    public static final float PARALLAX_FACTOR = -30;

    public static final int JET_WIDTH = 60;
    public static final int JET_HEIGHT = 40;
    public static final int JET_HEALTH = 1;
    public static final float JET_SPAWN_RANGE = 330.0f;
    public static final float JET_SPEED = 4.5f;
    public static final float JET_OFFSET = 20.0f;
    public static final float JET_ATTACK_OFFSET_X = -120;
    public static final float JET_ATTACK_OFFSET_Y = 0;

    public static final int ROCKETER_WIDTH = 60;
    public static final int ROCKETER_HEIGHT = 50;
    public static final int ROCKETER_TREADS_HEIGHT = 18;
    public static final int ROCKETER_HEALTH = 1;
    public static final float ROCKETER_OFFSET = 370.0f;
    public static final float ROCKETER_SPAWN_RANGE = 60;
    public static final float ROCKETER_SPEED = 2.75f;
    public static final float ROCKETER_FIRE_RATE = 5.5f;
    public static final int ROCKETER_AIMS = 3;
    /**
     * Computed as 800 - 300 = 500, so it stays 300 short of CAMERA_WIDTH if the camera is resized.
     */
    public static final int ROCKETER_STOP_POINT = CAMERA_WIDTH - 300;

    public static final int EXPLOSION_WIDTH = 75;
    public static final int EXPLOSION_HEIGHT = 75;

    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;

    /**
     * NONE and HELICOPTER both equal 0, so a value of 0 compares equal to either name. The vehicle
     * codes HELICOPTER to ROCKETER run 0 to 3, the same count as VEHICLE_TYPES = 4, and the two
     * larger units continue at 10 and 11.
     */
    public static final int NONE = 0;
    public static final int HELICOPTER = 0;
    public static final int JET = 1;
    public static final int TANK = 2;
    public static final int ROCKETER = 3;
    public static final int QUADCOPTER = 10;
    public static final int MECHAKAIJU = 11;

    /**
     * Projectile codes start at 100 and MECHAKAIJU_TARGET sits at 12. Apart from the shared 0
     * above, every entity code in this class is distinct.
     */
    public static final int ROCKET = 100;
    public static final int SHIELD_FRAGMENT = 101;
    public static final int MECHAKAIJU_TARGET = 12;

    public static final int TANK_TREADS_WIDTH = 71;
    public static final int TANK_TREADS_HEIGHT = 19;
    public static final int TANK_TREADS_OFFSET = 9;
    public static final int MECHAKAIJU_TREADS_WIDTH = 174;
    public static final int MECHAKAIJU_TREADS_HEIGHT = 37;
    public static final int MECHAKAIJU_TREADS_PADDING = 2;

    public static final int GLOW_ANIMATION_TIME = 150;
    public static final int HELICOPTER_ANIMATION_TIME = 50;
    public static final int JET_ANIMATION_TIME = 100;
    public static final int TANK_ANIMATION_TIME = 150;
    public static final int ROCKETER_ANIMATION_TIME = 100;
    public static final int MECHAKAIJU_TREADS_ANIMATION_TIME = 130;
    public static final int QUADCOPTER_ANIMATION_TIME = 50;
    public static final int MECHAKAIJU_ANIMATION_TIME = 150;
    public static final int ROCKET_ANIMATION_TIME = 100;

    /**
     * The spawn rate spans 3.5 down to 1.75, a gap of 1.75, which is 35 steps of
     * VEHICLE_SPAWN_RATE_CHANGE at 0.05.
     */
    public static final float FINAL_VEHICLE_SPAWN_RATE = 1.75f;
    public static final float INITIAL_VEHICLE_SPAWN_RATE = 3.5f;
    /**
     * 1000 lies 200 past the 800 of CAMERA_WIDTH and equals STREET_WIDTH, though neither is
     * computed from the other.
     */
    public static final float VEHICLE_STARTING_X = 1000;
    public static final int VEHICLE_TYPES = 4;
    public static final float VEHICLE_SPAWN_RATE_CHANGE = .05f;
    public static final int MAIN_BOSS_SPAWN_COUNT = 500;
    /**
     * Uses integer division: 500 / 5 = 100. A base value not divisible by 5 is truncated, so 503 /
     * 5 still gives 100.
     */
    public static final int SUB_BOSS_SPAWN_COUNT = MAIN_BOSS_SPAWN_COUNT/5;
    public static final int TEST_HOLIDAY = 100;

    /**
     * Negative, so this start lies 85 to the left of x = 0.
     */
    public static final int MONSTER_START_X = -85;
    /**
     * Same width as MECHAKAIJU_WIDTH, but set as its own literal, and the heights differ (338
     * against 348).
     */
    public static final int MONSTER_WIDTH = 311;
    public static final int MONSTER_HEIGHT = 338;
    public static final int MONSTER_START_Y = 96;
    public static final int MONSTER_HEALTH = 2;
    /**
     * The health display's right edge is at 675 + 105 = 780.
     */
    public static final int MONSTER_HEALTH_X = 675;
    public static final int MONSTER_HEALTH_Y = 20;
    public static final int MONSTER_HEALTH_WIDTH = 105;
    public static final int MONSTER_HEALTH_HEIGHT = 50;

    /**
     * The instruction area spans x 165 to 665 and y 30 to 430, inside the 800 by 480 camera.
     */
    public static final int INSTRUCTION_X = 165;
    public static final int INSTRUCTION_Y = 30;
    public static final int INSTRUCTION_WIDTH = 500;
    public static final int INSTRUCTION_HEIGHT = 400;

    public static final int TITLE_BANNER_X = 30;
    public static final int TITLE_BANNER_Y = 65;
    /**
     * Starting at 30, a width of 740 leaves 30 on each side of the 800-wide camera.
     */
    public static final int TITLE_BANNER_WIDTH = 740;
    public static final int TITLE_BANNER_HEIGHT = 86;

    public static final int PLAY_BUTTON_WIDTH = 140;
    public static final int PLAY_BUTTON_HEIGHT = 180;
    /**
     * Evaluates to 800 - 178 - 322 - 60 = 240. The three subtracted numbers are literals, so only
     * a change to CAMERA_WIDTH feeds through.
     */
    public static final int PLAY_BUTTON_X = CAMERA_WIDTH - 178 - 322 - 60;
    /**
     * 480 - 310 = 170. This is the same result as LEADERBOARD_BUTTON_Y, though each is computed
     * separately, so the two can drift apart if only one expression is edited.
     */
    public static final int PLAY_BUTTON_Y = CAMERA_HEIGHT - 310;

    public static final int ACHIEVEMENT_BUTTON_Y = 240;
    /**
     * The right edge is at 560 + 200 = 760.
     */
    public static final int LEADERBOARD_BUTTON_X = 560;
    public static final int LEADERBOARD_BUTTON_Y = CAMERA_HEIGHT - 310;
    public static final int LEADERBOARD_BUTTON_WIDTH = 200;
    public static final int LEADERBOARD_BUTTON_HEIGHT = 60;
    public static final int DOWNPLAY_BANNER_X = 262;
    public static final int DOWNPLAY_BANNER_Y = 10;
    public static final int DOWNPLAY_BANNER_WIDTH = 275;
    public static final int DOWNPLAY_BANNER_HEIGHT = 55;

    public static final int BOSS_WARNING_SIGN = 240;

    public static final int SKIN_ICON_WIDTH = 75;
    public static final int SKIN_ICON_HEIGHT = 75;
    public static final int SKIN_ICON_PADDING_X = 30;
    public static final int SKIN_ICON_PADDING_Y = 20;

    /**
     * The icon coordinates form a grid with columns at x 250, 355, 460, 565 and 670 and rows at y
     * 110, 205 and 300. Column spacing of 105 is SKIN_ICON_WIDTH 75 plus SKIN_ICON_PADDING_X 30,
     * and row spacing of 95 is 75 plus SKIN_ICON_PADDING_Y 20. The positions are literals, so
     * changing size or padding does not move them.
     */
    public static final int BLUE_SKIN_ICON_X = 460;
    public static final int BLUE_SKIN_ICON_Y = 110;
    public static final int CLASSIC_SKIN_ICON_X = 250;
    public static final int CLASSIC_SKIN_ICON_Y = 110;
    public static final int RED_SKIN_ICON_X = 250;
    public static final int RED_SKIN_ICON_Y = 205;
    public static final int MOLTEN_SKIN_ICON_X = 355;
    public static final int MOLTEN_SKIN_ICON_Y = 110;
    public static final int VINTAGE_SKIN_ICON_X = 355;
    public static final int VINTAGE_SKIN_ICON_Y = 205;
    public static final int PURPLE_SKIN_ICON_X = 670;
    public static final int PURPLE_SKIN_ICON_Y = 110;
    public static final int NEON_SKIN_ICON_X = 565;
    public static final int NEON_SKIN_ICON_Y = 110;
    public static final int RAINBOW_SKIN_ICON_X = 460;
    public static final int RAINBOW_SKIN_ICON_Y = 205;
    public static final int FROST_SKIN_ICON_X = 565;
    public static final int FROST_SKIN_ICON_Y = 205;
    public static final int NINJA_SKIN_ICON_X = 670;
    public static final int NINJA_SKIN_ICON_Y = 205;
    /**
     * POC is the only icon in the third row, at 205 + 95 = 300.
     */
    public static final int POC_SKIN_ICON_X = 670;
    public static final int POC_SKIN_ICON_Y = 300;

    /**
     * Declared float although it holds the whole count 7.
     */
    public static final float MAX_BUILDINGS = 7.0f;
    public static final float STREET_HEIGHT = 120;
    public static final float STREET_OVERLAP = 10.0f;
    public static final float STREET_WIDTH = 1000.0f;
    public static final float STREET_Y = 370.0f;

    public static final int DUST_EDGE = 10;
    public static final int DUST_WIDTH = 65;
    public static final int DUST_HEIGHT = 65;
    /**
     * Negates the int DUST_EDGE and widens the result, giving -10.0f, so it follows DUST_EDGE.
     */
    public static final float DUST_LEFT_X = -DUST_EDGE;
    public static final float DUST_RIGHT_X = 79.0f;
    public static final float DUST_CENTER_X = 34.0f;
    /**
     * 370 - 45 = 325.0f, so the dust row moves with STREET_Y.
     */
    public static final float DUST_Y = STREET_Y - 45;
    /**
     * Three dust rotation speeds, suffixed 0 to 2, match NUM_DUST_SPEEDS = 3.
     */
    public static final float DUST_ROTATION_SPEED_0 = 0.7f;
    public static final float DUST_ROTATION_SPEED_1 = 0.5f;
    public static final float DUST_ROTATION_SPEED_2 = 1.0f;
    public static final int NUM_DUST_SPEEDS = 3;

    public static final int EXPLOSION_SOUNDS = 3;
    public static final int FIREBALL_SOUNDS = 3;
    public static final int CRUMBLE_SOUNDS = 2;
    public static final int STOMP_SOUNDS = 4;

    /**
     * All of these strings are distinct from one another. Because they are compile-time constants,
     * an edit to their text reaches other classes only once those classes are recompiled.
     */
    public static final String HIGH_SCORE = "HighScore";
    public static final String BLUE_UNLOCK_FLAG = "BlueSkinUnlockedFlag";
    public static final String BLUE_UNLOCK_COUNT = "BlueSkinUnlockCount";
    public static final String RED_UNLOCK_FLAG = "RedSkinUnlockedFlag";
    public static final String MOLTEN_UNLOCK_FLAG = "MoltenSkinUnlockedFlag";
    public static final String MOLTEN_UNLOCK_COUNT = "MoltenSkinUnlockCount";
    public static final String VINTAGE_UNLOCK_FLAG = "VintageSkinUnlockedFlag";
    public static final String VINTAGE_UNLOCK_COUNT = "VintageSkinUnlockCount";
    public static final String PURPLE_UNLOCK_FLAG = "PurpleSkinUnlockedFlag";
    public static final String PURPLE_UNLOCK_COUNT = "PurpleSkinUnlockCount";
    public static final String NEON_UNLOCK_FLAG = "NeonSkinUnlockedFlag";
    public static final String NEON_UNLOCK_COUNT = "NeonSkinUnlockCount";
    public static final String RAINBOW_UNLOCK_FLAG = "RainbowSkinUnlockedFlag";
    public static final String FROST_UNLOCK_FLAG = "FrostSkinUnlockedFlag";
    public static final String FROST_UNLOCK_COUNT = "FrostSkinUnlockCount";
    public static final String NINJA_UNLOCK_FLAG = "NinjaSkinUnlockedFlag";
    public static final String NINJA_UNLOCK_COUNT = "NinjaSkinUnlockCount";
    public static final String POC_UNLOCK_FLAG = "POCSkinUnlockedFlag";
    public static final String SKIN_BUTTON_PUSHED = "SkinButtonPushed01";
    public static final String MY_BEST = "My Best: ";

    /**
     * Skin codes run 1 to 11 with no gaps, and none uses 0.
     */
    public static final int SKIN_CLASSIC = 1;
    public static final int SKIN_MOLTEN_LAVA = 2;
    public static final int SKIN_BLUE = 3;
    public static final int SKIN_NEON = 4;
    public static final int SKIN_PURPLE = 5;
    public static final int SKIN_RED = 6;
    public static final int SKIN_VINTAGE = 7;
    public static final int SKIN_RAINBOW = 8;
    public static final int SKIN_FROST = 9;
    public static final int SKIN_NINJA = 10;
    public static final int SKIN_POC = 11;
    public static final String SELECTED_SKIN = "MonsterSkin";
    public static final String SKIN_UNLOCKED_TOAST_TEXT = "New Skin Unlocked!";

    public static final int GOOGLE_BUTTON_X = 620;
    /**
     * 480 - 88 = 392. SKINS_BUTTON_Y and SKINS_BACK_BUTTON_Y reuse this value, so all three
     * buttons share one row.
     */
    public static final int GOOGLE_BUTTON_Y = CAMERA_HEIGHT - 88;
    public static final int GOOGLE_BUTTON_WIDTH = 150;
    public static final int GOOGLE_BUTTON_HEIGHT = 58;

    public static final int REQUEST_LEADERBOARD = 1;
    public static final int REQUEST_ACHIEVEMENTS = 2;

    public static final String PRACTICE_TOAST_TEXT = "Practice Kills DO NOT count towards Leaderboards, Achievements, or Skin Unlocks.";
    public static final int PRACTICE_BUTTON_Y = CAMERA_HEIGHT - 170;
    /**
     * Integer division gives 800 / 2 = 400, half the camera width.
     */
    public static final int BOSS_GAUNTLET_BUTTON_X = CAMERA_WIDTH/2;
    public static final int BUTTON_BUFFER = 20;

    public static final int SKINS_TEXT_X = 250;
    public static final int SKINS_TEXT_Y = 50;
    public static final int SKINS_BUTTON_WIDTH = 116;
    public static final int SKINS_BUTTON_HEIGHT = 58;
    /**
     * The right edge is at 484 + 116 = 600, leaving a gap of 20 before GOOGLE_BUTTON_X at 620.
     * That gap equals BUTTON_BUFFER but is not computed from it.
     */
    public static final int SKINS_BUTTON_X = 484;
    public static final int SKINS_BUTTON_Y = GOOGLE_BUTTON_Y;
    /**
     * 800 - 146 = 654, and with width 116 the right edge is 770. This matches the Google button's
     * 620 + 150 and the title banner's 30 + 740.
     */
    public static final int SKINS_BACK_BUTTON_X = CAMERA_WIDTH - 146;
    public static final int SKINS_BACK_BUTTON_Y = GOOGLE_BUTTON_Y;
    public static final int SKINS_BACK_BUTTON_WIDTH = 116;
    public static final int SKINS_BACK_BUTTON_HEIGHT = 58;

    public static final float SKINS_BUTTON_SHRINK_GROW_DURATION = .6f;
    /**
     * The maximum shrink and grow sit 0.2 on either side of a scale of 1.0.
     */
    public static final float SKINS_BUTTON_MAX_SHRINK = .8f;
    public static final float SKINS_BUTTON_MAX_GROW = 1.2f;

    public static final int MONSTER_ANIMATION_TIME = 250;
    public static final float MONSTER_MOVE_SPEED = 0.5f;
    public static final float MONSTER_FALL_SPEED = 1.0f;

    public static final float WARNING_BLINK_RATE = 0.5f;
    public static final int MAX_WARNING_BLINKS = 7;

    public static final int EXPLOSION_TIME = 50;

    public static final int FACEBOOK_BUTTON_X = 577;
    /**
     * Reuses DOWNPLAY_BANNER_Y (10). The x of 577 is 40 past the banner's right edge at 262 + 275
     * = 537.
     */
    public static final int FACEBOOK_BUTTON_Y = DOWNPLAY_BANNER_Y;
    public static final int FACEBOOK_BUTTON_SIZE = 60;

    public static final String LEADERBOARD_ID = "tempstring";

    /**
     * 480 - 125 = 355, measured up from the camera's full height.
     */
    public static final int HIGH_SCORE_TEXT_Y = CAMERA_HEIGHT - 125;

    public static final int NEW_BEST_X = 200;
    /**
     * 480 - 335 = 145.
     */
    public static final int NEW_BEST_Y = CAMERA_HEIGHT - 335;
    public static final int NEW_BEST_WIDTH = 93;

    public static final int TINY_FONT_SIZE = 14;
    /**
     * Holiday codes use 1 to 8, each once. DAYS_5 also equals 5, the same as ST_PATRICKS, so the
     * two compare equal.
     */
    public static final int VALENTINES = 4;
    public static final int CHRISTMAS = 3;
    public static final int EASTER = 6;
    public static final int ST_PATRICKS = 5;
    public static final int HALLOWEEN = 1;
    public static final int THANKSGIVING = 2;
    public static final int JULY_4TH = 7;
    public static final int BIRTHDAY = 8;
    public static final int DAYS_5 = 5;

    /**
     * Menu action codes run 0 to 3, each distinct.
     */
    public static final int MENU_PAUSE = 0;
    public static final int MENU_RESET = 1;
    public static final int MENU_QUIT = 2;
    public static final int MENU_RESUME = 3;

    public static final String RATING_STATUS = "RatingStatus";
    public static final int RATING_INC_LEVEL = 50;

    public static final String TOTAL_GAMES_PAST_50 = "totalGamesPast50";
    public static final String BOSS_DEFEATED = "BossDefeated";
    public static final int BLUE_UNLOCK_AMOUNT = 1500;
    public static final int NEON_UNLOCK_AMOUNT = 10;
    public static final int VINTAGE_UNLOCK_AMOUNT = 2;
    public static final int PURPLE_UNLOCK_AMOUNT = 3;
    public static final int NINJA_UNLOCK_AMOUNT = 5;
    public static final int FROST_UNLOCK_AMOUNT = 15;
    public static final int MOLTEN_UNLOCK_AMOUNT = 7500;

    public static final int EXTRAS_RATE = 2;

    public static final int DAMAGE_OFFSET = 10;
    public static final int TRAMPLE_OFFSET = 20;

    public static final int BILLBOARD_BUILDING = 5;
    /**
     * Qualified with the class name even though it is inside the class. It evaluates to 5 * 20 =
     * 100 and follows BILLBOARD_BUILDING.
     */
    public static final int BILLBOARD_RATE = GameConstants.BILLBOARD_BUILDING * 20;

    public static final int SHIELD_FRAGMENT_OFFSET_Y = 5;
    public static final int SHIELD_FRAGMENT_FRONT_OFFSET_X = 60;
    public static final int SHIELD_FRAGMENT_BACK_OFFSET_X = 30;
}
