/*
 * Plays rounds through GameDriver and reads the activity's static lists of enemy vehicles,
 * buildings and streets. It checks spawning, damage, scoring, bosses, the gauntlet, practice,
 * pause, building trampling and the ad banner. Each test builds its own driver into the game
 * field, which the health and ad helpers read. Some tests force a spawn or boss check directly, so
 * they reach states that would otherwise take minutes of play.
 */
package com.ralvilix.kingofthekaiju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.andengine.engine.handler.timer.TimerHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Rounds, bosses, the gauntlet, practice, pause, buildings and the ad banner. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest
{
	private GameDriver game;
	
	/**
	 * Counts the live vehicles of one type code: 10 is the Quadcopter and 11 the MechaKaiju, as
	 * the casts below show.
	 */
	private int count(int type)
	{
		int found = 0;
		for (EnemyVehicle vehicle : GameActivity.enemyVehicles)
		{
			found += vehicle.getType() == type ? 1 : 0;
		}
		return found;
	}
	
	private EnemyVehicle first(int type)
	{
		for (EnemyVehicle vehicle : GameActivity.enemyVehicles)
		{
			if (vehicle.getType() == type)
			{
				return vehicle;
			}
		}
		return null;
	}
	
	/**
	 * The health tile starts at 2 and falls by one for each hit on the kaiju, reaching 0 at death.
	 */
	private int healthTile()
	{
		return game.tile("hud/health.png");
	}
	
	private boolean adVisible()
	{
		return game.activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
	}
	
	private static SharedPreferences scores()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences(GameActivity.prefScore, Context.MODE_PRIVATE);
	}
	
	@Test
	public void classicRoundFireballDestroysVehicleAndScores()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		assertNull(game.visibleSprite("hud/instruction.png"));
		Jet jet = game.parkedJet(600, 300);
		game.shoot(jet);
		assertFalse(jet.getAlive());
		assertFalse(GameActivity.enemyVehicles.contains(jet));
		assertEquals("1", game.score());
	}
	
	@Test
	public void vehiclesComeFromTheRightEvery3_5SecondsAndTheIntervalShortensTo1_75()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		// No vehicle appears in the first 3.4 s of the round. By 3.6 s one has spawned past x 900,
		// beyond the 800-wide camera.
		game.waitSeconds(3.4);
		assertTrue(GameActivity.enemyVehicles.isEmpty());
		game.waitSeconds(0.2);
		assertTrue(GameActivity.enemyVehicles.get(0).getX() > 900);
		TimerHandler spawner = game.activity.vehicleSpawner;
		// The interval reads 3.45 after the first spawn, and each spawn shortens it by 0.05.
		// Reaching 1.75 takes 34 more spawns, so the last 6 of the 40 forced updates show it holds
		// at that floor.
		assertEquals(3.45f, spawner.getTimerSeconds(), 0.001f);
		for (int spawn = 0; spawn < 40; spawn++)
		{
			spawner.onUpdate(spawner.getTimerSeconds());
		}
		assertEquals(1.75f, spawner.getTimerSeconds(), 0.001f);
	}
	
	@Test
	public void tankTakesTwoHitsAndTurnsRedAfterTheFirst()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		// The tank is built at 600, 380. After the first hit it lives with its green channel at 0,
		// so it is tinted red, and scores nothing. The second hit kills it and scores 1.
		Tank tank = new Tank(600, 380, GameActivity.tankTextureRegion, game.activity.getVertexBufferObjectManager(), game.activity.getEngine(), game.scene());
		game.shoot(tank);
		game.waitSeconds(0.3);
		assertTrue(tank.getAlive());
		assertEquals(0, tank.getGreen(), 0.01f);
		assertEquals("0", game.score());
		game.shoot(tank);
		assertFalse(tank.getAlive());
		assertEquals("1", game.score());
	}
	
	@Test
	public void vehiclesAtTheKaijuDamageItUntilTheRoundEndsWithANewBest()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		// After one kill, each parked jet at x 200 takes one health tile: 2 to 1, then 1 to 0. The
		// menu with the new-best badge waits about two seconds after death.
		game.shoot(game.parkedJet(600, 300));
		game.parkedJet(200, 200);
		game.waitSeconds(0.1);
		assertEquals(1, healthTile());
		game.parkedJet(200, 300);
		game.waitSeconds(0.1);
		assertEquals(0, healthTile());
		assertFalse(game.monster().getAlive());
		assertNull(game.visibleSprite("menus/main/playbutton.png"));
		game.waitSeconds(2.1);
		assertNotNull(game.visibleSprite("menus/main/playbutton.png"));
		assertNotNull(game.visibleSprite("menus/main/newbest.png"));
		assertEquals(1, scores().getInt("HighScore", 0));
		assertEquals("My Best: 1", GameActivity.highScoreText.getText().toString());
	}
	
	@Test
	public void rocketerStopsAt500AndFiresEvery5_5Seconds()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		// Started at x 560, the rocketer stops between 490 and 500 within a second, and its first
		// shot is already out. A second shot appears between 5.8 and 6.0 s, and one hit has
		// lowered the health tile to 1.
		Rocketer rocketer = new Rocketer(560, 380, GameActivity.rocketerTextureRegion, game.activity.getVertexBufferObjectManager(), game.activity.getEngine(), game.scene());
		rocketer.start();
		game.waitSeconds(1);
		assertTrue(rocketer.getX() < 500 && rocketer.getX() > 490);
		assertEquals(0, rocketer.getSpeed(), 0);
		assertEquals(1, count(100));
		game.waitSeconds(4.8);
		assertEquals(1, count(100));
		game.waitSeconds(0.2);
		assertEquals(2, count(100));
		assertEquals(1, healthTile());
	}
	
	@Test
	public void fireballFliesThroughTheTap()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		// The fireball must still be within 16 units of y 450 when it passes x 350, so it flies
		// through the tapped point.
		game.tap(350, 450);
		Fireball fireball = game.monster().getFireballArrayList().get(0);
		while (fireball.getX() < 350)
		{
			game.waitSeconds(1 / 60.0);
		}
		assertEquals(450, fireball.getY(), 16);
	}
	
	@Test
	public void bossesComeAtTheirKillCountsWithTheWarningAndStopOtherSpawns()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		// 99 kills bring no boss, and 100 brings one quadcopter with the warning. While it lives,
		// neither spawnEnemyVehicle nor a check at 500 adds anything.
		game.activity.checkForBossSpawn(99);
		assertTrue(GameActivity.enemyVehicles.isEmpty());
		game.activity.checkForBossSpawn(100);
		assertEquals(1, count(10));
		assertNotNull(game.visibleSprite("effects/warning.png"));
		game.activity.spawnEnemyVehicle();
		game.activity.checkForBossSpawn(500);
		assertEquals(1, GameActivity.enemyVehicles.size());
		
		game.activity.clearEnemyVehicles();
		// With the list cleared, 500 kills bring the mecha kaiju with 16 type-101 shield fragments
		// and 3 type-12 vehicles. Its body takes no damage yet.
		game.activity.checkForBossSpawn(500);
		assertEquals(1, count(11));
		assertEquals(16, count(101));
		assertEquals(3, count(12));
		assertFalse(first(11).getDamageActive());
	}
	
	@Test
	public void shieldFragmentKillsDoNotScoreWhileTheMechaKaijuLives()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		new MechaKaiju(700, 0, GameActivity.mechakaijuTextureRegion, game.activity.getVertexBufferObjectManager(), game.activity.getEngine(), game.scene(), GameActivity.enemyVehicles);
		// Index 3 is one of the vehicles the mecha kaiju added to the empty list. Shooting it
		// lowers the fragment count but scores nothing.
		game.shoot(GameActivity.enemyVehicles.get(3));
		assertTrue(count(101) < 16);
		assertEquals("0", game.score());
	}
	
	@Test
	public void mechaKaijuFallsAfterItsThreeTargetsAndThenItsBody()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		game.activity.checkForBossSpawn(500);
		MechaKaiju boss = (MechaKaiju) first(11);
		// Each target zone is damaged directly, and the 16 fragments remain after each one. After
		// the third, the body takes damage, and one hit kills it and removes all fragments.
		for (int target = 0; target < 3; target++)
		{
			game.shoot(game.parkedJet(600, 300));
			boss.targetZonesArray.get(target).damage();
			assertEquals(16, count(101));
		}
		assertTrue(boss.getDamageActive());
		boss.damage();
		assertFalse(boss.getAlive());
		assertEquals(0, count(101));
	}
	
	@Test
	public void killingABossInClassicPlayUnlocksTheBossGauntlet()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		Quadcopter boss = game.killQuadcopter();
		assertFalse(boss.getAlive());
		assertEquals("1", game.score());
		assertTrue(scores().getBoolean("BossDefeated", false));
		game.back();
		// Leaving through the pause menu ends the round, and tile 1 of the gauntlet button shows
		// it unlocked.
		game.tap(400, 340);
		assertEquals(1, game.tile("menus/main/bossgauntletbutton.png"));
	}
	
	@Test
	public void lockedBossGauntletShowsItsAlert()
	{
		game = new GameDriver();
		game.waitSeconds(0.5);
		// 470, 260 is the gauntlet button. Locked, it only shows its alert and the menu stays.
		game.tap(470, 260);
		assertEquals("Game Mode Locked!", shadowOf(game.dialog()).getTitle());
		assertNotNull(game.visibleSprite("menus/main/playbutton.png"));
	}
	
	@Test
	public void bossGauntletSpawnsOnlyAlternatingBossesAndScoresOnlyThem()
	{
		scores().edit().putBoolean("BossDefeated", true).putInt("HighScore", 0).commit();
		game = new GameDriver();
		game.startRound(470, 260);
		assertEquals(1, count(10));
		Quadcopter quadcopter = (Quadcopter) first(10);
		// An ordinary jet kill scores nothing in the gauntlet. After the quadcopter is removed, a
		// normal spawn brings another quadcopter, and a boss check at 1 kill brings the mecha
		// kaiju instead.
		game.shoot(game.parkedJet(600, 300));
		assertEquals("0", game.score());
		GameActivity.enemyVehicles.remove(quadcopter);
		game.activity.spawnEnemyVehicle();
		assertEquals(1, count(10));
		game.activity.clearEnemyVehicles();
		game.activity.checkForBossSpawn(1);
		assertEquals(1, count(11));
		assertEquals(0, count(10));
	}
	
	@Test
	public void practiceNeverHurtsTheKaijuAndSavesNothing()
	{
		game = new GameDriver();
		// 660, 340 starts practice. The kill scores 1, but a jet reaching the kaiju leaves health
		// at 2 and resets the score to 0.
		game.startRound(660, 340);
		assertEquals("effects/background_practice.png", GameActivity.backgroundTextureRegion.toString());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Practice Kills DO NOT count"));
		game.shoot(game.parkedJet(600, 300));
		assertEquals("1", game.score());
		game.parkedJet(200, 200);
		game.waitSeconds(0.1);
		assertEquals(2, healthTile());
		assertEquals("0", game.score());
		game.back();
		// Quitting through the pause menu restores the normal background and stores no high score.
		game.tap(400, 340);
		assertNotNull(game.visibleSprite("menus/main/playbutton.png"));
		assertEquals("effects/background.png", GameActivity.backgroundTextureRegion.toString());
		assertEquals(0, scores().getInt("HighScore", 0));
	}
	
	@Test
	public void pauseFreezesTheRoundUntilResumeAndResetReturnsToTheMenu()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		Jet jet = game.parkedJet(700, 100);
		// The parked jet is started, so its x shows whether the round runs. Back pauses the round
		// and shows the ad.
		jet.start();
		game.waitSeconds(0.2);
		game.back();
		assertNotNull(game.visibleSprite("menus/pause/paused_resume.png"));
		assertTrue(adVisible());
		float x = jet.getX();
		game.waitSeconds(1);
		assertEquals(x, jet.getX(), 0);
		// A tap at the centre resumes the round: the child scene goes, the jet moves left and the
		// ad hides. Back and 400, 340 then reset to the menu.
		game.tap(400, 240);
		assertFalse(game.scene().hasChildScene());
		game.waitSeconds(0.2);
		assertTrue(jet.getX() < x);
		assertFalse(adVisible());
		game.back();
		game.tap(400, 340);
		assertFalse(game.scene().hasChildScene());
		assertNotNull(game.visibleSprite("menus/main/playbutton.png"));
	}
	
	@Test
	public void backOnTheInstructionScreenOrAfterDeathGoesToTheMenu()
	{
		game = new GameDriver();
		game.waitSeconds(0.5);
		game.tap(310, 260);
		// Back on the instruction screen returns to the menu. After the kaiju dies, back also
		// returns to the menu without waiting out the end delay.
		game.back();
		assertNull(game.visibleSprite("hud/instruction.png"));
		assertNotNull(game.visibleSprite("menus/main/playbutton.png"));
		game.tap(310, 260);
		game.tap(400, 240);
		game.parkedJet(200, 200);
		game.parkedJet(200, 300);
		game.waitSeconds(0.1);
		game.back();
		assertNotNull(game.visibleSprite("menus/main/playbutton.png"));
	}
	
	@Test
	public void buildingsSpawnUpToSevenAndCrumbleAtTheTrampleLineWhileStreetsRecycle()
	{
		game = new GameDriver();
		assertEquals(4, GameActivity.buildings.size());
		game.waitSeconds(0.1);
		for (Building building : GameActivity.buildings)
		{
			// A building spans 134 units from its x, and exactly those covering x 206 are
			// destroyed. For example, one at x 100 spans to 234 and crumbles.
			assertEquals(building.getX() <= 206 && building.getX() + 134 >= 206, building.getDestroyed());
		}
		assertTrue(game.activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE);
		game.waitSeconds(3.2);
		assertEquals(5, GameActivity.buildings.size());
		for (int spawn = 0; spawn < 3; spawn++)
		{
			game.activity.spawnBuilding();
		}
		// Three forced spawns after the fifth building stop at seven, not eight.
		assertEquals(7, GameActivity.buildings.size());
		game.waitSeconds(16);
		assertEquals(2, GameActivity.streets.size());
		// After 16 s there are still two streets, and the second has been moved back past the
		// right edge at 800.
		assertTrue(GameActivity.streets.get(1).getX() > 800);
	}
	
	@Test
	public void adBannerHidesOnceAnEnemyIsOnScreenAndReturnsOnPauseAndRoundEnd()
	{
		game = new GameDriver();
		game.startRound(310, 260);
		Jet jet = game.parkedJet(900, 100);
		game.waitSeconds(0.1);
		assertTrue(adVisible());
		// At 900 the jet is outside the 800-wide camera and the ad stays. At 790 it is on screen
		// and the ad hides. Pause shows the ad, resume hides it, and death shows it again.
		jet.setPosition(790, 100);
		game.waitSeconds(0.1);
		assertFalse(adVisible());
		game.back();
		assertTrue(adVisible());
		game.tap(400, 240);
		assertFalse(adVisible());
		game.parkedJet(200, 200);
		game.parkedJet(200, 300);
		game.waitSeconds(0.1);
		assertTrue(adVisible());
	}
}
