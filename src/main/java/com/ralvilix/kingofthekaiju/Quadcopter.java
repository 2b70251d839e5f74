/*
 * Implements a boss enemy that moves left until its x drops below 650, then bobs up and down
 * between two altitude limits and fires rockets. On each update it moves by QUADCOPTER_LIFT and
 * reverses at either limit. Once stopped, it fires on every reversal, plus at most one random shot
 * each time it crosses a band near y 177. Its health bar is a separate scene sprite whose tile
 * tracks health and whose position follows the body. Each rocket travels a straight two-point
 * path, explodes, and takes itself off the scene and the shared enemy list when it arrives.
 */
package com.ralvilix.kingofthekaiju;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseLinear;

public class Quadcopter extends EnemyVehicle {

	// member variables
	private TiledSprite m_healthBar;
	/**
	 * True makes each update subtract QUADCOPTER_LIFT from y, and false adds it; the value flips
	 * at each altitude limit.
	 */
	private boolean isLifting = true;
	private boolean middleShot = false; // prevents shooting twice while passing through the middle
	/**
	 * Kept as a field so every middle-shot roll in onManagedUpdate draws from one generator.
	 */
	Random midShotRandGen;
	protected Scene m_scene;
	
	public Quadcopter(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine, Scene scene) {
		super(pX, pY, GameConstants.QUADCOPTER_WIDTH, GameConstants.QUADCOPTER_HEIGHT, pTiledTextureRegion, vertBuff, engine);
        
        // set up our variables
		m_scene = scene;
        m_health = GameConstants.QUADCOPTER_HEALTH;
        setBossEnemy(true);
        midShotRandGen = new Random();
        
        // create the health bar
        makeHealthBar();
        
        animateVehicle();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// once it's far enough across the screen, it should stop.
		if (getX() < 650.0f) {
			// A speed of zero also acts as the switch that enables firing further down this
			// method.
			m_speed = 0.0f;
		}
		
		// Health 1 shows tile 0 and health 3 shows tile 2, so the health bar texture needs one
		// tile per health point.
		m_healthBar.setCurrentTileIndex(m_health-1);
		
		if (isStarted) {
			
			float newY = getY();
			if (isLifting) {
				newY -= GameConstants.QUADCOPTER_LIFT;
			} else {
				newY += GameConstants.QUADCOPTER_LIFT;
			}
			
			setPosition(getX(), newY);
			m_healthBar.setPosition(getX()+GameConstants.QUADCOPTER_HEALTH_OFFSET_X, getY()+GameConstants.QUADCOPTER_HEALTH_OFFSET_Y);
			
			// MIN_ALTITUDE is the larger y bound and MAX_ALTITUDE the smaller; the test runs after
			// moving, so the body can pass a limit by up to one step before turning back.
			if ((getY() > GameConstants.QUADCOPTER_MIN_ALTITUDE) || (getY() < GameConstants.QUADCOPTER_MAX_ALTITUDE)) {
	    		isLifting = (isLifting) ? false : true;
	    		// Firing on a reversal also re-arms the middle shot for the next pass.
	    		if (m_speed == 0.0f) {
	    			middleShot = false;
	    			launchRocket();
	    		}
			} else if ((m_speed == 0.0f) && (!middleShot) && (getY() > 172.5f) && (getY() < 182.5f)) {
	    		int randShot = midShotRandGen.nextInt(3);
	    		if (randShot == 0) {
		    		middleShot = true;
	    			launchRocket();
	    		}
			}
			
		}
	}
	
	@Override
	public int getType() {
		return GameConstants.QUADCOPTER;
	}
	
	@Override
	protected void animateVehicle() {	
		animate(new long[]{GameConstants.QUADCOPTER_ANIMATION_TIME,GameConstants.QUADCOPTER_ANIMATION_TIME,GameConstants.QUADCOPTER_ANIMATION_TIME,GameConstants.QUADCOPTER_ANIMATION_TIME}, 0, 3, true);
	}

	@Override
	protected void attack() {
		// don't do anything - special attack implemented. (rockets)
	}

	// call this a few times to launch missiles at the monster.
	private void launchRocket() {
		if (GameActivity.rocketLaunchSound != null) {
			GameActivity.rocketLaunchSound.play();
		}
		
		// select start point and end point for rocket
		final float originX = getX()-GameConstants.ROCKET_OFFSET_X;
		// Rockets start 50 units below the body's y and always aim at (126, AIM_HEIGHT_2).
		final float originY = getY()+50;
		float aimY = GameConstants.AIM_HEIGHT_2;
		float aimX = 126.0f;
		
		// create the rocket
		final Rocket rocket = new Rocket(originX, originY, GameActivity.quadcopterRocketTextureRegion, m_VertBufferManager, m_engine);
		
		// create the path
        final PathModifier.Path rocketPath = new PathModifier.Path(2).to(originX, originY).to(aimX, aimY);
        
        // move the rocket along the path, exploding when it arrives
        rocket.registerEntityModifier(new PathModifier(GameConstants.QUADCOPTER_ROCKET_SPEED, rocketPath, new PathModifier.IPathModifierListener() {
			
			@Override
			public void onPathWaypointStarted(PathModifier pPathModifier,
					IEntity pEntity, int pWaypointIndex) {}
			
			@Override
			public void onPathWaypointFinished(PathModifier pPathModifier,
					IEntity pEntity, int pWaypointIndex) {
				// triggers attack
				rocket.attack();
                // remove the rocket from the scene
                m_scene.detachChild(rocket);
                // After the explosion is made, the rocket is detached and dropped from the shared
                // enemy list so it plays no further part.
                GameActivity.enemyVehicles.remove(rocket);
			}
			
			@Override
			public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {}
			
			@Override
			public void onPathFinished(PathModifier pPathModifier,
					IEntity pEntity) {}
		}, EaseLinear.getInstance()));
        
        rocket.setZIndex(-1);
        // Sorting applies z index -1, which places the rocket behind siblings left at the default
        // of 0.
        m_scene.sortChildren();
        
        // Adds 90 degrees to the travel angle; aiming straight left gives atan2(0, negative) =
        // 180, so the rotation is 270.
        rocket.setRotation(getAngleBetweenPoints(originX, originY, aimX, aimY)+90);
	   }
	
	private float getAngleBetweenPoints(float x1, float y1, float x2, float y2) {
	    double xDiff = (double)x2 - (double)x1;
	    double yDiff = (double)y2 - (double)y1;
	    return (float) Math.toDegrees(Math.atan2(yDiff, xDiff));
	}

	@Override
	public void kill() {
		// remove the health bar
        m_healthBar.setVisible(false);
        m_scene.detachChild(m_healthBar);
        
		// make explosions at the corners of the vehicle.
		Explosion explosionTopLeft = new Explosion(getX(), getY(), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine, m_VertBufferManager);
		// Subtracting the explosion size from the body size lines the right-hand and bottom
		// explosions up with those edges.
		Explosion explosionTopRight = new Explosion(getX()+(getWidth()-GameConstants.EXPLOSION_WIDTH), getY(), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine, m_VertBufferManager);
		Explosion explosionBottomLeft = new Explosion(getX(), getY()+(getHeight()-GameConstants.EXPLOSION_HEIGHT), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine, m_VertBufferManager);
		Explosion explosionBottomRight = new Explosion(getX()+(getWidth()-GameConstants.EXPLOSION_WIDTH), getY()+(getHeight()-GameConstants.EXPLOSION_HEIGHT), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine, m_VertBufferManager);
        
        // add explosions to scene
		explosionTopLeft.addToScene();
		explosionTopRight.addToScene();
		explosionBottomLeft.addToScene();
		explosionBottomRight.addToScene();
        
		// call original method
		super.kill();
	}
	
    // Create health bar for the quadcopter.
    protected void makeHealthBar() {
    	// Declared as a TiledSprite but built as an AnimatedSprite; it is never animated, and
    	// onManagedUpdate sets its tile by hand.
    	m_healthBar = new AnimatedSprite(getX()+GameConstants.QUADCOPTER_HEALTH_OFFSET_X, getY()+GameConstants.QUADCOPTER_HEALTH_OFFSET_Y, GameConstants.QUADCOPTER_HEALTH_WIDTH, GameConstants.QUADCOPTER_HEALTH_HEIGHT, GameActivity.quadcopterHealthTextureRegion, m_VertBufferManager);
        m_scene.attachChild(m_healthBar);
    }
    
	@Override
    public void damage() {
		// flash to show the hit
    	registerEntityModifier(new SequenceEntityModifier(new 
	    		ColorModifier(GameConstants.QUADCOPTER_DAMAGE_BLINK, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f), 
	    		new ColorModifier(GameConstants.QUADCOPTER_DAMAGE_BLINK, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f)));
		// Registers a flash from white to red and back, then applies the base damage; the flash is
		// queued even when this hit kills.
		super.damage();
    	
    }

}
