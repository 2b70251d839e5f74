/*
 * Implements the player's kaiju as an animated body sprite. It builds a separate head, glow
 * overlay and holiday extras, attaches them to the scene, and moves them to the body's position on
 * every update. shootFireball creates fireballs and keeps them in a list; callers read that list
 * and prune it with removeFireball, and the list's size picks the head frame. damage lowers health
 * and calls kill at zero, which freezes the pose and lets onManagedUpdate slide the body off to
 * the left. reset undoes kill and rerolls the holiday extras.
 */
package com.ralvilix.kingofthekaiju;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Monster extends AnimatedSprite {

	private AnimatedSprite head;
	private AnimatedSprite glow;
	private AnimatedSprite holidayHands;
	private AnimatedSprite holidayHead;
	/**
	 * Shared with callers through getFireballArrayList; while alive, an empty list shows head tile
	 * 0 and any held fireball shows tile 1.
	 */
	private ArrayList<Fireball> fireballs;
	private Line damageLine;
	private Line trampleLine;
	/**
	 * Once false, onManagedUpdate stops changing the head tile and runs the death slide instead.
	 */
	protected boolean isAlive = true;
	protected boolean isStarted = false;
	protected int m_health = GameConstants.MONSTER_HEALTH;
	protected float m_speed = GameConstants.MONSTER_FALL_SPEED;
	protected Engine m_engine;
	protected VertexBufferObjectManager m_VertBufferManager;
	protected Scene m_scene;
	protected int holidayID = 0;
	
	public Monster(ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine, Scene scene) {
		super(GameConstants.MONSTER_START_X, GameConstants.MONSTER_START_Y, GameConstants.MONSTER_WIDTH, GameConstants.MONSTER_HEIGHT, pTiledTextureRegion, vertBuff);
		m_engine = engine;
		m_VertBufferManager = vertBuff;
		m_scene = scene;
		// make a new head for firing.
		head = new AnimatedSprite(getX()+GameConstants.HEAD_OFFSET_X, getY()+GameConstants.HEAD_OFFSET_Y, GameConstants.HEAD_WIDTH, GameConstants.HEAD_HEIGHT,
				GameActivity.headTextureRegion, vertBuff);
		
		glow = new AnimatedSprite(getX(), getY(), GameConstants.MONSTER_WIDTH, GameConstants.MONSTER_HEIGHT, GameActivity.glowTextureRegion, vertBuff);

		// add everything to the scene.
		m_scene.attachChild(this);
		// Head and glow are children of the scene, not of this sprite, so onManagedUpdate must
		// reposition them on every update.
		m_scene.attachChild(head);
		m_scene.attachChild(glow);
		
		// setup holiday hats/hands
		setupHolidayExtras();
		
		// arrange the z-layering a little bit.
		glow.setZIndex(-1);
		// The glow's z index of -1 only takes effect after sorting, which puts it behind siblings
		// left at the default of 0.
		m_scene.sortChildren();
		
		// make fireball arrayList.
		fireballs = new ArrayList<Fireball>();
		
		// make the damage line.
		damageLine = new Line(216.0f, 0.0f, 216.0f, 480.0f, 1.0f, vertBuff);
		// Two one-unit-wide vertical lines spanning y 0 to 480, at x 216 and x 206; they are not
		// attached to the scene here and are handed out through getters.
		trampleLine = new Line(206.0f, 0.0f, 206.0f, 480.0f, 1.0f, vertBuff);

		// shift the head's rotation center slightly.
		head.setRotationCenter(head.getRotationCenterX()-4, head.getRotationCenterY()-4);

		// animate kaiju until start command.
		animateMonster();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Change the head sprite if there's a fireball being held.
		if (isAlive) {
			if (fireballs.size() == 0) {
				head.setCurrentTileIndex(0);
			} else {
				head.setCurrentTileIndex(1);
			}
		}
		
		// The death roll
		if (!isAlive && getX() > -538) {
			// Each update moves the body left by m_speed and down by 3 times m_speed until x
			// reaches -538; with m_speed 2 that is (-2, +6) per update, regardless of
			// pSecondsElapsed.
			setPosition(getX()-m_speed, getY() + 3*m_speed);
		}
				
		// make sure the head stays with the body.
		head.setPosition(getX()+GameConstants.HEAD_OFFSET_X, getY()+GameConstants.HEAD_OFFSET_Y);
		
		// stay with the body
		glow.setPosition(getX(), getY());
		
		// hands
		holidayHands.setPosition(getX()+GameConstants.HAND_EXTRA_OFFSET_X, getY() + GameConstants.HAND_EXTRA_OFFSET_Y);
	}
	
	protected void animateMonster() {
		// Loops body frames 0 to 3 at equal durations and the glow's frames 0 to 3 at its own
		// rate; reset calls this again to restart both.
		animate(new long[]{GameConstants.MONSTER_ANIMATION_TIME, GameConstants.MONSTER_ANIMATION_TIME, GameConstants.MONSTER_ANIMATION_TIME, GameConstants.MONSTER_ANIMATION_TIME}, 0, 3, true, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
				// Plays a stomp on frames 1 and 3, so twice per loop.
				if ((pNewFrameIndex == 1) || (pNewFrameIndex == 3)) {
					playStompSound();
				}
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {}
		});
		glow.animate(new long[]{GameConstants.GLOW_ANIMATION_TIME, GameConstants.GLOW_ANIMATION_TIME, GameConstants.GLOW_ANIMATION_TIME, GameConstants.GLOW_ANIMATION_TIME}, 0, 3, true);
	}
	
	public void start() {
		isStarted = true;
	}
	
	public boolean getAlive() {
		return isAlive;
	}
	
	public void setAlive(boolean state) {
		isAlive = state;
	}
	
	/**
	 * Each call removes one health point; at or below zero, health is clamped to 0 and kill runs,
	 * and this also happens on calls after death.
	 */
	public void damage() {
		m_health--;
		if (m_health <= 0) {
			m_health = 0;
			kill();
		}
	}
	
	public void kill() {
		// The dead pose holds because onManagedUpdate no longer resets the head tile once isAlive
		// is false.
		head.setCurrentTileIndex(1);
		head.setRotation(-45.0f);
		glow.setVisible(false);
		isAlive = false;
		stopAnimation();
	}
	
	/**
	 * Reverses kill and restores starting health and position; the fireball list is left as it is.
	 */
	public void reset() {
		head.setCurrentTileIndex(0);
		head.setRotation(0.0f);
		glow.setVisible(true);
		isAlive = true;
		m_health = GameConstants.MONSTER_HEALTH;
		setPosition(GameConstants.MONSTER_START_X, GameConstants.MONSTER_START_Y);
		animateMonster();
		
		// set up holiday extras again
		showExtras();
	}
	
	public int getHealth() {
		return m_health;
	}
	
	public ArrayList<Fireball> getFireballArrayList() {
		return fireballs;
	}
	
	// remove a fireball from the scene and the arrayList.
	public void removeFireball(int index) {
		// Index must be valid for the list; the fireball is taken off the scene before it is
		// dropped from the list.
		fireballs.get(index).removeFromScene();
		fireballs.remove(index);
	}
	
	public void shootFireball(float x, float y) {
		float fireballOriginX = getX() + GameConstants.FIREBALL_OFFSET_X;
		float fireballOriginY = GameConstants.FIREBALL_ORIGIN_Y;
		// Clamps the target to at least 100 units right of the origin; with origin x 300, a target
		// x of 350 becomes 400 and y is kept.
		if (x < (fireballOriginX+100.0f)) {
			x = (fireballOriginX+100.0f);
		}
		Fireball tempFireball = new Fireball(fireballOriginX, fireballOriginY, x, y, getVertexBufferObjectManager(), m_scene);
		fireballs.add(tempFireball);
		tempFireball.fire();
		// Point the head towards the target.
		float angleBetweenPoints = getAngleBetweenPoints(fireballOriginX, fireballOriginY, x, y);
		head.setRotation(angleBetweenPoints);
	}
	
	private float getAngleBetweenPoints(float x1, float y1, float x2, float y2) {
	    double xDiff = (double)x2 - (double)x1;
	    double yDiff = (double)y2 - (double)y1;
	    return (float) Math.toDegrees(Math.atan2(yDiff, xDiff));
	}
	
	public Line getDamageLine() {
		return damageLine;
	}
	
    public Line getTrampleLine() {
    	return trampleLine;
    }
    
    public void playStompSound() {
    	// Picks one of STOMP_SOUNDS slots at random and skips a slot that holds null.
    	Random rgen = new Random();
		int randInt = rgen.nextInt(GameConstants.STOMP_SOUNDS);		
		if (GameActivity.stompSounds[randInt] != null) {
			GameActivity.stompSounds[randInt].play();
		}
    }
    
    private void setupHolidayExtras() {
    	holidayID = HolidayChecker.detectHoliday();

		holidayHands = new AnimatedSprite(getX()+GameConstants.HAND_EXTRA_OFFSET_X, getY() + GameConstants.HAND_EXTRA_OFFSET_Y, GameConstants.HAND_EXTRA_WIDTH, GameConstants.HAND_EXTRA_HEIGHT,
				GameActivity.holidayHandsTextureRegion, m_VertBufferManager);
		// position is relative to the head it is attached to
		holidayHead = new AnimatedSprite(GameConstants.HEAD_EXTRA_OFFSET_X, GameConstants.HEAD_EXTRA_OFFSET_Y, GameConstants.HEAD_EXTRA_WIDTH, GameConstants.HEAD_EXTRA_HEIGHT,
				GameActivity.holidayHeadTextureRegion, m_VertBufferManager);
		
		m_scene.attachChild(holidayHands);
		head.attachChild(holidayHead);
		
		showExtras();
    }
    
    private void showExtras() {
    	Random rgen = new Random();
    	// Extras appear only when a holiday was detected and nextInt returns 0, so an EXTRAS_RATE
    	// of 4 gives a 1 in 4 chance, rerolled on every reset.
    	if ((holidayID != 0) && (rgen.nextInt(GameConstants.EXTRAS_RATE) == 0)) {
    		holidayHead.setVisible(true);
    		holidayHands.setVisible(true);
    	} else {
    		holidayHands.setVisible(false);
    		holidayHead.setVisible(false);
    	}
    }
	
}
