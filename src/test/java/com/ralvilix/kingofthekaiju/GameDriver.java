/*
 * Drives a GameActivity under Robolectric the way a player would. The activity is built through
 * its full lifecycle. Each input is sent to the views, and then the main looper is idled so that
 * queued work finishes before the caller asserts. waitSeconds advances the looper clock, so timed
 * game work fires. The finders walk the HUD, the scene and any child scene, skip invisible
 * entities with their subtrees, and match sprites by their texture region's string. screen()
 * renders that same tree, plus the ad, toast, dialog and last started activity, as text for the
 * console player and for debugging tests.
 */
package com.ralvilix.kingofthekaiju;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Locale;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Launches GameActivity as Android would and plays it as a person does: taps, keys, dialog buttons and game time. */
public class GameDriver
{
	public final GameActivity activity;
	private Intent lastStartedActivity;
	
	public GameDriver()
	{
		// setup() takes the activity through create, start and resume, so the render view and
		// menus exist before the first input.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}
	
	/** A tap in camera units (800x480), sent to the render view as a finger down then up. */
	public void tap(float x, float y)
	{
		View view = activity.findViewById(R.id.xmllayoutRenderSurfaceView);
		// Scales camera units to view pixels: with a 1600x960 view, tap(400, 240) lands at 800,
		// 480. Down and up share one time and position, so the engine sees a tap with no drag.
		float viewX = x * view.getWidth() / 800f;
		float viewY = y * view.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	public void key(int keyCode)
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	public void back()
	{
		key(KeyEvent.KEYCODE_BACK);
	}
	
	public void waitSeconds(double seconds)
	{
		// Rounds to whole milliseconds: 1/60 s becomes 17 ms, so sixty such waits run about 1.02 s
		// of game time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}
	
	public AlertDialog dialog()
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only a dialog that is still showing counts. After a dismissal this returns null, so
		// press() needs a showing dialog and throws without one.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}
	
	public void press(int button)
	{
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	public Intent lastStartedActivity()
	{
		// Drains Robolectric's queue of started intents and keeps the newest. The field holds it,
		// so a later call with an empty queue still returns the same intent instead of null.
		for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity())
		{
			lastStartedActivity = next;
		}
		return lastStartedActivity;
	}
	
	/** Play, then the tap on the instruction screen that starts the round. */
	public void startRound(float buttonX, float buttonY)
	{
		// Half a second lets the menu come up: LaunchTest shows a tap at 0.4 s does nothing. The
		// second tap at 400, 240 is the centre of the 800x480 camera and dismisses the instruction
		// screen.
		waitSeconds(0.5);
		tap(buttonX, buttonY);
		tap(400, 240);
	}
	
	/** Shoots at the vehicle's centre and plays until the fireball is gone (hit or off screen). */
	public void shoot(EnemyVehicle vehicle)
	{
		// Aims at the vehicle's centre raised by 25 units. The loop waits at most 300 frames,
		// about 5.1 s at 17 ms each, and stops early once the monster holds no fireballs.
		tap(vehicle.getX() + vehicle.getWidth() / 2, vehicle.getY() + vehicle.getHeight() / 2 - 25);
		for (int frame = 0; frame < 300 && monster().getFireballArrayList().size() > 0; frame++)
		{
			waitSeconds(1 / 60.0);
		}
	}
	
	/** A jet that stays where it is put until started; one at the kaiju hits it. */
	public Jet parkedJet(float x, float y)
	{
		return new Jet(x, y, GameActivity.jetTextureRegion, activity.getVertexBufferObjectManager(), activity.getEngine());
	}
	
	/** A Quadcopter at 600, 200, shot four times, which kills it. */
	public Quadcopter killQuadcopter()
	{
		// The boss is built at 600, 200 with the current scene and is not started, so each of the
		// four shots aims at the same spot.
		Quadcopter boss = new Quadcopter(600, 200, GameActivity.quadcopterTextureRegion, activity.getVertexBufferObjectManager(), activity.getEngine(), scene());
		for (int hit = 0; hit < 4; hit++)
		{
			shoot(boss);
		}
		return boss;
	}
	
	public Monster monster()
	{
		// Searches only the scene's top-level children and returns the first Monster, or null if
		// none is attached.
		for (int i = 0; i < scene().getChildCount(); i++)
		{
			if (scene().getChildByIndex(i) instanceof Monster)
			{
				return (Monster) scene().getChildByIndex(i);
			}
		}
		return null;
	}
	
	public String score()
	{
		return GameActivity.scoreText.getText().toString();
	}
	
	public Scene scene()
	{
		return activity.getEngine().getScene();
	}
	
	/** The visible sprite, among the HUD's and the scene's, that shows this asset; null when none does. */
	public Sprite visibleSprite(String asset)
	{
		// The HUD is searched first, then the scene, then any child scene such as a menu. The
		// first match wins, so a HUD sprite shadows a sprite of the same asset elsewhere.
		Sprite found = find(GameActivity.hud, asset);
		if (found == null)
		{
			found = find(scene(), asset);
		}
		if (found == null && scene().hasChildScene())
		{
			found = find(scene().getChildScene(), asset);
		}
		return found;
	}
	
	private static Sprite find(IEntity parent, String asset)
	{
		for (int i = 0; i < parent.getChildCount(); i++)
		{
			IEntity child = parent.getChildByIndex(i);
			// An invisible child hides its whole subtree. A matching sprite is returned without
			// searching its children, and any other child is searched recursively.
			Sprite found = !child.isVisible() ? null
					: child instanceof Sprite && ((Sprite) child).getTextureRegion().toString().equals(asset) ? (Sprite) child
					: find(child, asset);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}
	
	public int tile(String asset)
	{
		// Throws when no visible sprite shows the asset or when that sprite is not tiled.
		return ((TiledSprite) visibleSprite(asset)).getCurrentTileIndex();
	}
	
	/** What the screen holds, as text: one line per visible sprite or text, then the ad, toast, dialog and started activity. */
	public String screen()
	{
		StringBuilder out = new StringBuilder();
		// The background is printed from its texture region rather than from the tree, because it
		// is not among the walked children.
		out.append("background: ").append(GameActivity.backgroundTextureRegion).append('\n');
		out.append("hud:\n");
		describe(GameActivity.hud, "  ", out);
		out.append("scene:\n");
		describe(scene(), "  ", out);
		if (scene().hasChildScene())
		{
			out.append("menu:\n");
			describe(scene().getChildScene(), "  ", out);
		}
		out.append("ad banner: ").append(activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE ? "visible" : "hidden").append('\n');
		// Prints "null" when no toast has been shown in this test.
		out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		AlertDialog dialog = dialog();
		if (dialog != null)
		{
			out.append("dialog: ").append(shadowOf(dialog).getTitle()).append(" | ").append(shadowOf(dialog).getMessage()).append('\n');
		}
		Intent started = lastStartedActivity();
		out.append("started: ").append(started == null ? "nothing" : started.getAction() + " " + started.getDataString()).append('\n');
		return out.toString();
	}
	
	private static void describe(IEntity parent, String indent, StringBuilder out)
	{
		for (int i = 0; i < parent.getChildCount(); i++)
		{
			IEntity child = parent.getChildByIndex(i);
			if (!child.isVisible())
			{
				continue;
			}
			if (child instanceof Sprite)
			{
				Sprite sprite = (Sprite) child;
				// Positions are rounded to whole units and formatted with Locale.ROOT, so the text
				// does not depend on the device locale. Alpha is listed only when the sprite is
				// not fully opaque.
				out.append(indent).append(sprite.getTextureRegion()).append(String.format(Locale.ROOT, " x=%.0f y=%.0f", sprite.getX(), sprite.getY()));
				if (sprite instanceof TiledSprite)
				{
					out.append(" tile=").append(((TiledSprite) sprite).getCurrentTileIndex());
				}
				if (sprite.getAlpha() != 1)
				{
					out.append(" alpha=").append(sprite.getAlpha());
				}
				out.append('\n');
			}
			else if (child instanceof Text)
			{
				out.append(indent).append('"').append(((Text) child).getText()).append('"').append(String.format(Locale.ROOT, " x=%.0f y=%.0f", child.getX(), child.getY())).append('\n');
			}
			// Every visible child is recursed into, including sprites and texts, and each level
			// adds two spaces of indent.
			describe(child, indent + "  ", out);
		}
	}
}
