package com.ralvilix.kingofthekaiju;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * A ground launcher that drives left until x 500, or until it touches a rocketer ahead, then fires
 * every 5.5 s.
 */
public class Rocketer extends EnemyVehicle {

	// member variables
	protected AnimatedSprite treads;
	protected boolean isFiring = false; // so we don't call fire() hundreds of times
	protected float stopPoint = GameConstants.ROCKETER_STOP_POINT; // x position where the rocketer stops to fire
	protected Scene m_scene;
	
	public Rocketer(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine, Scene scene) {
		super(pX, pY, GameConstants.ROCKETER_WIDTH, GameConstants.ROCKETER_HEIGHT, pTiledTextureRegion, vertBuff, engine);
        
        // set up our variables
		m_scene = scene;
        m_speed = GameConstants.ROCKETER_SPEED;
        m_health = GameConstants.ROCKETER_HEALTH;
        
        // add treads to the scene
        makeTreads();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		if (isStarted) {
			// stop and fire if it runs into a different rocketer ahead of it
			if (!(getX() < stopPoint)) {
				boolean rocketerHit = false;
				for (int i=GameActivity.enemyVehicles.size()-1; i>=0; i--) {
        			EnemyVehicle tempVehicle = GameActivity.enemyVehicles.get(i);
					// Type 3 is this class. Only another rocketer touching it and further left
					// counts as blocking.
					if (!tempVehicle.equals(this) && tempVehicle.getType() == GameConstants.ROCKETER && this.collidesWith(tempVehicle) && tempVehicle.getX() < getX()) {
						rocketerHit = true;
					}
				}
				if (rocketerHit) {
					setSpeed(0.0f);
					// A blocked rocketer right of x 775 waits without firing.
					if (getX() < 775.0f) {
						fire();
					}
				} else {
					// Once the blocker is gone it drives on. If it has already fired, its timer
					// keeps running.
					setSpeed(GameConstants.ROCKETER_SPEED);
				}
			// make rocketer stop/fire once it's at the right spot.
			} else {
				// Reaching the stop point halts the rocketer for good.
				m_speed = 0.0f;
				fire();
			}
		}
		
		// have treads following the vehicle
		treads.setPosition(getX(), getY() + GameConstants.ROCKETER_HEIGHT - GameConstants.ROCKETER_TREADS_HEIGHT);
	}
	
	/**
	 * This is called every frame once stopped; isFiring makes it start the timer only once.
	 */
	protected void fire() {
		if (!isFiring) {
			isFiring = true;
			
			// launch first rocket
			launchRocket();
			
			// create a loop for firing the rocket.
			registerUpdateHandler(new TimerHandler(GameConstants.ROCKETER_FIRE_RATE, new ITimerCallback() {
				// when the timer's callback is done, do the following
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					// Resetting the timer makes it repeat every 5.5 s, after the immediate first
					// rocket.
					pTimerHandler.reset();
					launchRocket();
				}
			}));
		}
	}
	
	// call this a few times to launch missiles at the monster.
	private void launchRocket() {
		if (GameActivity.rocketLaunchSound != null) {
			GameActivity.rocketLaunchSound.play();
		}
		
		// select start point and end point for rocket
		final float originX = getX()-GameConstants.ROCKET_OFFSET_X;
		final float originY = getY()-GameConstants.ROCKET_OFFSET_Y;
		float aimY;
		Random rgen = new Random();
		// The three target heights 25, 175 and 300 are equally likely.
		int randInt = rgen.nextInt(GameConstants.ROCKETER_AIMS);
		switch(randInt) {
		case 0:
			aimY = GameConstants.AIM_HEIGHT_1;
			break;
		case 1:
			aimY = GameConstants.AIM_HEIGHT_2;
			break;
		default:
			aimY = GameConstants.AIM_HEIGHT_3;
			break;
		}
		float aimX = 126.0f;
		
		// create the rocket
		final Rocket rocket = new Rocket(originX, originY, GameActivity.rocketTextureRegion, m_VertBufferManager, m_engine);
		
		// create the path
        final PathModifier.Path rocketPath = new PathModifier.Path(2).to(originX, originY).to(aimX, aimY);
        
        // move the rocket along the path, exploding when it arrives
        rocket.registerEntityModifier(new PathModifier(GameConstants.ROCKET_SPEED, rocketPath, new PathModifier.IPathModifierListener() {
			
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
                GameActivity.enemyVehicles.remove(rocket);
			}
			
			@Override
			public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {}
			
			@Override
			public void onPathFinished(PathModifier pPathModifier,
					IEntity pEntity) {}
		}, EaseLinear.getInstance()));
        
        rocket.setZIndex(-1);
        m_scene.sortChildren();
        
        rocket.setRotation(getAngleBetweenPoints(originX, originY, aimX, aimY)+90);
	   }
	
	private float getAngleBetweenPoints(float x1, float y1, float x2, float y2) {
	    double xDiff = (double)x2 - (double)x1;
	    double yDiff = (double)y2 - (double)y1;
	    return (float) Math.toDegrees(Math.atan2(yDiff, xDiff));
	}
	
	@Override
	public int getType() {
		return GameConstants.ROCKETER;
	}

	@Override
	protected void attack() {
		// don't do anything - special attack implemented. (rockets)
	}
	
	// Create treads, which function like a tank's treads
    protected void makeTreads() {
    	// The 18 px treads sit 32 px down (50 - 18), so their bottom lines up with the 50 px body.
    	treads = new AnimatedSprite(getX(), getY()+GameConstants.ROCKETER_HEIGHT-GameConstants.ROCKETER_TREADS_HEIGHT, GameConstants.ROCKETER_WIDTH, GameConstants.ROCKETER_TREADS_HEIGHT, GameActivity.rocketerTreadsTextureRegion, m_VertBufferManager);
        m_scene.attachChild(treads);
        treads.animate(new long[]{GameConstants.ROCKETER_ANIMATION_TIME, GameConstants.ROCKETER_ANIMATION_TIME, GameConstants.ROCKETER_ANIMATION_TIME, GameConstants.ROCKETER_ANIMATION_TIME}, 0, 3, true);
    }

	// remove treads too when killed
	@Override
	public void kill() {
		// remove treads
        treads.setVisible(false);
        // The treads are a separate scene child, so they are removed before super.kill().
        m_scene.detachChild(treads);
		// call original method
		super.kill();
	}
	
}
