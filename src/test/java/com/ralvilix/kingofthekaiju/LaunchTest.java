/*
 * Checks the launch path. The main menu appears between 0.4 and 0.5 s after launch and shows the
 * best score read from stored preferences. The version, best text and title fireball sit in their
 * places. The skins button pulses until it is tapped once, and that tap is remembered in the skin
 * preferences.
 */
package com.ralvilix.kingofthekaiju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch to the main menu and its details. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	public void mainMenuShowsAfterHalfASecondWithTheStoredBest()
	{
		// Written before the driver is built, so the activity reads 42 at launch.
		RuntimeEnvironment.getApplication().getSharedPreferences(GameActivity.prefScore, Context.MODE_PRIVATE).edit().putInt("HighScore", 42).commit();
		GameDriver game = new GameDriver();
		game.waitSeconds(0.4);
		// At 0.4 s the menu is not up yet, so this tap starts nothing. The same tap after 0.5 s
		// opens the instruction screen.
		game.tap(310, 260);
		assertNull(game.visibleSprite("hud/instruction.png"));
		game.waitSeconds(0.1);
		assertNotNull(game.visibleSprite("menus/main/title_banner.png"));
		assertEquals("My Best: 42", GameActivity.highScoreText.getText().toString());
		game.tap(310, 260);
		assertNotNull(game.visibleSprite("hud/instruction.png"));
	}
	
	@Test
	public void menuCentresTheBestVersionsBottomRightSlidesTheFireballAndPulsesSkinsUntilTapped()
	{
		GameDriver game = new GameDriver();
		game.waitSeconds(0.9);
		assertEquals("v1.0", GameActivity.versionName.getText().toString());
		// The version text's right edge sits 3 units inside the 800-wide camera, and the best text
		// is centred on x 400.
		assertEquals(800 - 3, GameActivity.versionName.getX() + GameActivity.versionName.getWidth(), 0.01f);
		assertEquals(400, GameActivity.highScoreText.getX() + GameActivity.highScoreText.getWidth() / 2, 0.01f);
		assertEquals(30, game.visibleSprite("menus/main/title_fireball.png").getX(), 0);
		Sprite skins = game.visibleSprite("menus/main/skins_button.png");
		float scale = skins.getScaleX();
		game.waitSeconds(0.3);
		// Differing scales 0.3 s apart show the button is pulsing. After the tap at 542, 421 it
		// rests at scale 1 and the pushed flag is saved.
		assertTrue(scale != skins.getScaleX());
		game.tap(542, 421);
		game.waitSeconds(0.3);
		assertEquals(1, skins.getScaleX(), 0);
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(GameActivity.prefSkins, Context.MODE_PRIVATE).getBoolean("SkinButtonPushed01", false));
	}
}
