/*
 * Tests the skins screen, skin unlock counters, games client buttons, board and achievement
 * submissions, the rating prompt, outside links and holiday assets. Each test starts with fresh
 * shared preferences, because Robolectric gives every test a new application. Values the activity
 * reads at launch are written before its GameDriver is built. Several tests call the activity's
 * counting and checking methods directly, so they reach thresholds without playing thousands of
 * rounds.
 */
package com.ralvilix.kingofthekaiju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Skins and their unlocks, Play Games, the rating prompt, links and holidays. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	private static SharedPreferences prefs(String name)
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}
	
	private static GameDriver skinsScreen()
	{
		GameDriver game = new GameDriver();
		game.waitSeconds(0.5);
		// 542, 421 is the menu's skins button, the same one LaunchTest taps.
		game.tap(542, 421);
		return game;
	}
	
	private static String dialogMessage(GameDriver game)
	{
		return shadowOf(game.dialog()).getMessage().toString();
	}
	
	@Test
	public void lockedSkinIconsAreFadedAndTellTheirRuleWithProgress()
	{
		// A preset count of 12 makes the locked message end with its progress, "(12/7500)".
		prefs(GameActivity.prefSkins).edit().putInt("MoltenSkinUnlockCount", 12).commit();
		GameDriver game = skinsScreen();
		assertEquals("Selected Skin: CLASSIC", GameActivity.skinSelectedText.getText().toString());
		// Locked icons show at quarter alpha, while the poc icon is not visible at all until
		// unlocked.
		assertEquals(0.25f, game.visibleSprite("menus/skins/lava_skin_icon.png").getAlpha(), 0);
		assertNull(game.visibleSprite("menus/skins/poc_skin_icon.png"));
		game.tap(392, 147);
		assertEquals("Skin Locked!", shadowOf(game.dialog()).getTitle());
		assertTrue(dialogMessage(game).endsWith("(12/7500)"));
		game.press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(game.dialog());
		// 707, 337 is where the poc icon sits once shown. While it is hidden, this tap leaves the
		// selection unchanged.
		game.tap(707, 337);
		assertEquals("Selected Skin: CLASSIC", GameActivity.skinSelectedText.getText().toString());
		// 712, 421 leaves the skins screen for the main menu.
		game.tap(712, 421);
		assertNotNull(game.visibleSprite("menus/main/playbutton.png"));
	}
	
	@Test
	public void anUnlockedSkinIsSelectedSavedAndWornOnTheNextLaunch()
	{
		prefs(GameActivity.prefSkins).edit().putBoolean("BlueSkinUnlockedFlag", true).commit();
		GameDriver game = skinsScreen();
		assertEquals(1, game.visibleSprite("menus/skins/blue_skin_icon.png").getAlpha(), 0);
		game.tap(497, 147);
		assertEquals("Selected Skin: BLUE", GameActivity.skinSelectedText.getText().toString());
		assertEquals("monster/skins/blue/monster_blue.png", game.monster().getTextureRegion().toString());
		// Blue is saved as skin 3. The default 1 only applies when nothing was stored.
		assertEquals(3, prefs(GameActivity.prefSkins).getInt("MonsterSkin", 1));
		game.back();
		assertNotNull(game.visibleSprite("menus/main/playbutton.png"));
		
		// A second driver launches a new activity, which reads the saved skin and dresses the
		// monster in it.
		GameDriver next = new GameDriver();
		assertEquals("monster/skins/blue/monster_blue.png", next.monster().getTextureRegion().toString());
	}
	
	@Test
	public void rainbowsLikeOpensTheFacebookPageAndUnlocksIt()
	{
		GameDriver game = skinsScreen();
		// Tapping the locked rainbow icon brings a dialog. Its positive button opens the studio's
		// social page and unlocks the skin at once, so the second tap selects it.
		game.tap(497, 242);
		game.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("https://www.facebook.com/examplestudio", game.lastStartedActivity().getDataString());
		assertEquals(1, game.visibleSprite("menus/skins/rainbow_skin_icon.png").getAlpha(), 0);
		game.tap(497, 242);
		assertEquals("Selected Skin: RAINBOW", GameActivity.skinSelectedText.getText().toString());
	}
	
	@Test
	public void pocShowsAndIsChosenOnlyOnceUnlocked()
	{
		prefs(GameActivity.prefSkins).edit().putBoolean("POCSkinUnlockedFlag", true).commit();
		GameDriver game = skinsScreen();
		assertNotNull(game.visibleSprite("menus/skins/poc_skin_icon.png"));
		game.tap(707, 337);
		assertEquals("Selected Skin: Paint PoC", GameActivity.skinSelectedText.getText().toString());
	}
	
	@Test
	public void aQuadcopterKillCountsTowardsItsSkinsAndPersists()
	{
		GameDriver game = new GameDriver();
		game.startRound(310, 260);
		game.killQuadcopter();
		// The neon count is written as soon as the quadcopter dies. The blue and molten counts are
		// written only when the round ends, which happens here through back and then the pause
		// menu's button at 400, 340.
		assertEquals(1, prefs(GameActivity.prefSkins).getInt("NeonSkinUnlockCount", 0));
		game.back();
		game.tap(400, 340);
		assertEquals(1, prefs(GameActivity.prefSkins).getInt("BlueSkinUnlockCount", 0));
		assertEquals(1, prefs(GameActivity.prefSkins).getInt("MoltenSkinUnlockCount", 0));
	}
	
	/**
	 * Type codes follow the vehicles' own: 10 is the Quadcopter and 11 the MechaKaiju, as
	 * RoundTest's casts show; 0 is used here as an ordinary vehicle.
	 */
	private static void kill(GameActivity activity, int type, int times)
	{
		for (int kill = 0; kill < times; kill++)
		{
			activity.incrementSkinUnlockCounts(type);
		}
	}
	
	@Test
	public void skinsUnlockAtTheirThresholdsWithTheToast()
	{
		GameActivity activity = new GameDriver().activity;
		// Trace: 1490 type-0 kills bring no toast. Nine type-10 kills make the blue count 1499 and
		// unlock nothing. One more brings blue to 1500 and ten quadcopter kills, which unlocks
		// neon and blue with the toast. Adding 6000 type-0 kills brings the molten total to 7500
		// and unlocks it.
		kill(activity, 0, 1490);
		activity.checkForUnlockedSkins();
		assertNull(ShadowToast.getTextOfLatestToast());
		kill(activity, 10, 9);
		activity.checkForUnlockedSkins();
		assertFalse(prefs(GameActivity.prefSkins).getBoolean("NeonSkinUnlockedFlag", false));
		assertFalse(prefs(GameActivity.prefSkins).getBoolean("BlueSkinUnlockedFlag", false));
		assertEquals(1499, prefs(GameActivity.prefSkins).getInt("BlueSkinUnlockCount", 0));
		kill(activity, 10, 1);
		activity.checkForUnlockedSkins();
		assertTrue(prefs(GameActivity.prefSkins).getBoolean("NeonSkinUnlockedFlag", false));
		assertTrue(prefs(GameActivity.prefSkins).getBoolean("BlueSkinUnlockedFlag", false));
		assertEquals("New Skin Unlocked!", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs(GameActivity.prefSkins).getBoolean("MoltenSkinUnlockedFlag", false));
		kill(activity, 0, 7500 - 1500);
		activity.checkForUnlockedSkins();
		assertTrue(prefs(GameActivity.prefSkins).getBoolean("MoltenSkinUnlockedFlag", false));
	}
	
	@Test
	public void singleGameCountsResetAfterEachRoundsCheck()
	{
		GameActivity activity = new GameDriver().activity;
		// Kills of 2+1 and then 1+1, split by a check, unlock neither skin, while 3 type-10 and 2
		// type-11 kills before one check unlock both. So each check starts the per-round counts
		// from zero.
		kill(activity, 10, 2);
		kill(activity, 11, 1);
		activity.checkForUnlockedSkins();
		kill(activity, 10, 1);
		kill(activity, 11, 1);
		activity.checkForUnlockedSkins();
		assertFalse(prefs(GameActivity.prefSkins).getBoolean("PurpleSkinUnlockedFlag", false));
		assertFalse(prefs(GameActivity.prefSkins).getBoolean("VintageSkinUnlockedFlag", false));
		kill(activity, 10, 3);
		kill(activity, 11, 2);
		activity.checkForUnlockedSkins();
		assertTrue(prefs(GameActivity.prefSkins).getBoolean("PurpleSkinUnlockedFlag", false));
		assertTrue(prefs(GameActivity.prefSkins).getBoolean("VintageSkinUnlockedFlag", false));
	}
	
	@Test
	public void aMechaKaijuKillUnlocksRedAtOnceAndPocWhenMoltenWasChosenAtLaunch()
	{
		// Skin 2 is stored before launch. One type-11 kill then unlocks red and poc without any
		// call to checkForUnlockedSkins.
		prefs(GameActivity.prefSkins).edit().putInt("MonsterSkin", 2).commit();
		GameActivity activity = new GameDriver().activity;
		kill(activity, 11, 1);
		assertTrue(prefs(GameActivity.prefSkins).getBoolean("RedSkinUnlockedFlag", false));
		assertTrue(prefs(GameActivity.prefSkins).getBoolean("POCSkinUnlockedFlag", false));
	}
	
	@Test
	public void gauntletKillsCountTowardsFrostAcrossGamesAndNinjaInOneGame()
	{
		GameActivity activity = new GameDriver().activity;
		// In gauntlet mode, 14 type-11 and 4 type-10 kills, a check, then 1 more type-10 kill and
		// a check unlock neither skin. The molten count stays 0, so gauntlet kills skip it.
		// Another 1 type-11 and 5 type-10 kills before a check then unlock both.
		activity.isBossGauntletMode = true;
		kill(activity, 11, 14);
		kill(activity, 10, 4);
		activity.checkForUnlockedSkins();
		kill(activity, 10, 1);
		activity.checkForUnlockedSkins();
		assertFalse(prefs(GameActivity.prefSkins).getBoolean("FrostSkinUnlockedFlag", false));
		assertFalse(prefs(GameActivity.prefSkins).getBoolean("NinjaSkinUnlockedFlag", false));
		assertEquals(0, prefs(GameActivity.prefSkins).getInt("MoltenSkinUnlockCount", 0));
		kill(activity, 11, 1);
		kill(activity, 10, 5);
		activity.checkForUnlockedSkins();
		assertTrue(prefs(GameActivity.prefSkins).getBoolean("FrostSkinUnlockedFlag", false));
		assertTrue(prefs(GameActivity.prefSkins).getBoolean("NinjaSkinUnlockedFlag", false));
	}
	
	@Test
	public void signInButtonSignsOutAndInAndServicesNeedIt()
	{
		GameDriver game = new GameDriver();
		game.waitSeconds(0.5);
		// Tile 1 of the sign-in button shows the signed-in state at launch. 660, 200 opens the
		// leaderboards with request code 1, and 660, 270 opens the achievements with request code
		// 2.
		assertEquals(1, game.tile("menus/main/googleplus.png"));
		game.tap(660, 200);
		ShadowActivity.IntentForResult leaderboards = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(1, leaderboards.requestCode);
		assertEquals(game.activity.getGamesClient().getAllLeaderboardsIntent().getAction(), leaderboards.intent.getAction());
		game.tap(660, 270);
		assertEquals(2, shadowOf(game.activity).getNextStartedActivityForResult().requestCode);
		// 695, 421 toggles the sign-in button. Once signed out, 660, 270 brings the Sign In dialog
		// and starts nothing. After its positive button, the same toggle shows tile 1 again.
		game.tap(695, 421);
		assertEquals(0, game.tile("menus/main/googleplus.png"));
		game.tap(660, 270);
		assertEquals("Sign In", shadowOf(game.dialog()).getTitle());
		assertNull(shadowOf(game.activity).getNextStartedActivityForResult());
		game.press(DialogInterface.BUTTON_POSITIVE);
		game.tap(695, 421);
		assertEquals(1, game.tile("menus/main/googleplus.png"));
	}
	
	@Test
	public void theMenuSubmitsTheRoundToItsBoardAndTheRoundsEndIncrementsAchievementsOnce()
	{
		GameDriver game = new GameDriver();
		game.startRound(310, 260);
		// One kill scores 1, then two parked jets reach the kaiju and end the round. Back returns
		// to the menu, and the score is found only on the classic board.
		game.shoot(game.parkedJet(600, 300));
		game.parkedJet(200, 200);
		game.parkedJet(200, 300);
		game.waitSeconds(1);
		assertFalse(game.monster().getAlive());
		game.back();
		String classic = game.activity.getString(R.string.leaderboard);
		String gauntlet = game.activity.getString(R.string.leaderboard_boss_gauntlet);
		String citySmasher = game.activity.getString(R.string.city_smasher);
		assertEquals(1, game.activity.getGamesClient().getBestScore(classic));
		assertEquals(0, game.activity.getGamesClient().getBestScore(gauntlet));
		assertEquals(1, game.activity.getGamesClient().getAchievementSteps(citySmasher));
		assertFalse(game.activity.getGamesClient().isAchievementUnlocked(game.activity.getString(R.string.nuisance)));
		
		// The preset flag unlocks the gauntlet, which is started at 470, 260. The list is cleared
		// so the driver's own quadcopter is the one killed. Afterwards, city smasher still reads 1
		// step.
		prefs(GameActivity.prefScore).edit().putBoolean("BossDefeated", true).commit();
		GameDriver gauntletGame = new GameDriver();
		gauntletGame.startRound(470, 260);
		GameActivity.enemyVehicles.clear();
		gauntletGame.killQuadcopter();
		gauntletGame.back();
		gauntletGame.tap(400, 340);
		assertEquals(1, gauntletGame.activity.getGamesClient().getBestScore(gauntlet));
		assertEquals(1, gauntletGame.activity.getGamesClient().getAchievementSteps(citySmasher));
	}
	
	@Test
	public void tramplingTheRareBuildingInASignedInRoundIncrementsAdBlocker()
	{
		GameDriver game = new GameDriver();
		game.startRound(310, 260);
		Building rare = null;
		// Building types are random, so up to 2000 buildings are made until one has type 5. At x
		// 150 it spans 150 to 284, across the trample line at 206, so it is destroyed within 0.1
		// s.
		for (int tries = 0; tries < 2000 && rare == null; tries++)
		{
			Building building = new Building(GameActivity.buildingsTextureRegion, game.activity.getVertexBufferObjectManager(), game.activity.getEngine(), game.scene(), 0);
			rare = building.getType() == 5 ? building : null;
		}
		rare.setX(150);
		game.waitSeconds(0.1);
		assertTrue(rare.getDestroyed());
		assertEquals(1, game.activity.getGamesClient().getAchievementSteps(game.activity.getString(R.string.ad_blocker)));
	}
	
	@Test
	public void ratingPromptComesOnTheFifthAndEveryTenthRoundOfFiftyKills()
	{
		// The counter starts at 3. The 4th round brings no prompt and the 5th does. Rounds 6 to 9
		// bring none, and the 10th prompts again. Accepting it saves RatingStatus, so a later
		// launch's call leaves the counter at 10 instead of raising it to 11.
		prefs(GameActivity.prefScore).edit().putInt("totalGamesPast50", 3).commit();
		GameDriver game = new GameDriver();
		game.activity.incrementTimesLoaded();
		assertNull(game.dialog());
		game.activity.incrementTimesLoaded();
		assertEquals(" Rate the Game!", shadowOf(game.dialog()).getTitle());
		game.press(DialogInterface.BUTTON_NEGATIVE);
		for (int round = 6; round < 10; round++)
		{
			game.activity.incrementTimesLoaded();
			assertNull(game.dialog());
		}
		game.activity.incrementTimesLoaded();
		game.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(prefs(GameActivity.prefScore).getBoolean("RatingStatus", false));
		assertEquals("market://details?id=com.ralvilix.kingofthekaiju", game.lastStartedActivity().getDataString());
		
		new GameDriver().activity.incrementTimesLoaded();
		assertEquals(10, prefs(GameActivity.prefScore).getInt("totalGamesPast50", 0));
	}
	
	@Test
	public void facebookOpensTheAppWhenInstalledElseTheWebAndTheBannerTheDeveloperPage()
	{
		GameDriver game = new GameDriver();
		game.waitSeconds(0.5);
		// 607, 40 opens the social page on the web while its app is not installed, and the banner
		// at 400, 37 opens the developer's store page.
		game.tap(607, 40);
		assertEquals("https://www.facebook.com/examplestudio", game.lastStartedActivity().getDataString());
		game.tap(400, 37);
		assertEquals("https://market.android.com/developer?pub=Example+Studio", game.lastStartedActivity().getDataString());
		
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		facebook.applicationInfo = new ApplicationInfo();
		facebook.applicationInfo.packageName = facebook.packageName;
		facebook.applicationInfo.enabled = true;
		// After the social app's package is installed, the same tap opens the page through the
		// app's own link form.
		shadowOf(game.activity.getPackageManager()).installPackage(facebook);
		game.tap(607, 40);
		assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/examplestudio", game.lastStartedActivity().getDataString());
	}
	
	private static Calendar holiday(String method, int year) throws Exception
	{
		// The date methods are private and static, so they are reached by reflection and invoked
		// with a null receiver.
		Method date = HolidayChecker.class.getDeclaredMethod(method, int.class);
		date.setAccessible(true);
		return (Calendar) date.invoke(null, year);
	}
	
	@Test
	public void easterAndThanksgivingFallOnTheirDaysAndEachHolidayHasItsFiles() throws Exception
	{
		// Month and day are packed into one int as month*100+day. Calendar counts March as 2, so
		// Easter 2024 on March 31 packs to 231.
		assertEquals(Calendar.MARCH * 100 + 31, holiday("getEaster", 2024).get(Calendar.MONTH) * 100 + holiday("getEaster", 2024).get(Calendar.DATE));
		assertEquals(Calendar.APRIL * 100 + 20, holiday("getEaster", 2025).get(Calendar.MONTH) * 100 + holiday("getEaster", 2025).get(Calendar.DATE));
		assertEquals(28, holiday("getThanksgiving", 2024).get(Calendar.DATE));
		assertEquals(26, holiday("getThanksgiving", 2026).get(Calendar.DATE));
		GameActivity activity = new GameDriver().activity;
		String[] names = {"halloween", "thanksgiving", "christmas", "valentines", "stpatricks", "easter", "july4th", "birthday"};
		// Holiday ids 1 to 8 map to the names in order. Each of the four file names must contain
		// its name and open under gfx/; opening throws if the asset is absent.
		for (int id = 1; id <= 8; id++)
		{
			for (String file : new String[] {activity.getHolidayHandsFilename(id), activity.getHolidayHeadFilename(id), activity.getTitleBannerFilename(id), activity.getTitleFireballFilename(id)})
			{
				assertTrue(file, file.contains(names[id - 1]));
				activity.getAssets().open("gfx/" + file).close();
			}
		}
	}
}
