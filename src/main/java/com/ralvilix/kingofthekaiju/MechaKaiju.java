/*
 * Boss enemy that stops once its X drops below stopPoint and then fires rockets on a repeating
 * timer. It starts with damage inactive and takes hits through three MechaKaijuTarget zones, which
 * forward to damage(). Each hit rebuilds two scrolling columns of shield fragments and blinks the
 * sprite; at one health or less the body becomes damageable and flashes red. Each update keeps the
 * separate treads sprite, the shields and, while moving, the zones aligned with the body. kill()
 * removes treads, shields and zones and fills both screen sides with explosions.
 */
package com.ralvilix.kingofthekaiju;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseLinear;

public class MechaKaiju extends EnemyVehicle {
	protected ArrayList<ShieldFragment>	forwardShieldArray;
	protected ArrayList<ShieldFragment>	rearShieldArray;
	/**
	 * Set the first time the stop point is passed, so the repeating fire timer is registered only
	 * once.
	 */
	protected boolean					isFiring			= false;
	protected AnimatedSprite			treads;
	public ArrayList<MechaKaijuTarget>	targetZonesArray;
	/**
	 * X below which the boss halts and starts firing.
	 */
	protected float						stopPoint			= 639;
	
	/**
	 * Scene that treads are attached to and that rockets, shields and zones are detached from.
	 */
	protected Scene						m_scene;
	/**
	 * Shared enemy list from which cleared shields and zones are removed.
	 */
	private ArrayList<EnemyVehicle>		m_enemyVehicles;
	
	Random								midShotRandGen;
	
	public MechaKaiju(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertBuff, Engine engine, Scene scene, ArrayList<EnemyVehicle> enemyVehicles) {
		// pY is ignored: the body always sits at MECHAKAIJU_OFFSET_Y.
		super(pX, GameConstants.MECHAKAIJU_OFFSET_Y, GameConstants.MECHAKAIJU_WIDTH, GameConstants.MECHAKAIJU_HEIGHT, pTiledTextureRegion, vertBuff, engine);
		
		// Scene and list must be set before animateVehicle and setupTargetZones run, since those
		// attach the treads and hand the scene to the zones.
		m_scene = scene;
		m_enemyVehicles = enemyVehicles;
		
		m_health = GameConstants.MECHAKAIJU_HEALTH;
		this.setBossEnemy(true);
		
		midShotRandGen = new Random();
		
		animateVehicle();
		
		setupShieldArrays();
		setupTargetZones();
		
		// Hits to the body stay inactive until damage() turns them on at one health or less.
		setDamageActive(false);
		
		this.setZIndex(-1);
	}
	
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// While X is at or beyond stopPoint the zones follow the body, with zones 2 and 3 sharing
		// one X offset. Once X is below it, speed is zeroed and the zones keep their last
		// position.
		if(getX() < stopPoint) {
			m_speed = 0;
			// First frame past the stop: fire at once, then every MECHAKAIJU_FIRE_RATE seconds,
			// because reset() re-arms the one-shot TimerHandler each time it fires.
			if(!isFiring) {
				isFiring = true;
				launchRocket();
				registerUpdateHandler(new TimerHandler(GameConstants.MECHAKAIJU_FIRE_RATE, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						pTimerHandler.reset();
						launchRocket();
					}
				}));
			}
		} else {
			targetZonesArray.get(0).setPosition(this.getX() + GameConstants.MECHAKAIJU_HEALTH_OFFSET_X1, GameConstants.MECHAKAIJU_OFFSET_Y + GameConstants.MECHAKAIJU_HEALTH_OFFSET_Y1);
			targetZonesArray.get(1).setPosition(this.getX() + GameConstants.MECHAKAIJU_HEALTH_OFFSET_X2, GameConstants.MECHAKAIJU_OFFSET_Y + GameConstants.MECHAKAIJU_HEALTH_OFFSET_Y2);
			targetZonesArray.get(2).setPosition(this.getX() + GameConstants.MECHAKAIJU_HEALTH_OFFSET_X2, GameConstants.MECHAKAIJU_OFFSET_Y + GameConstants.MECHAKAIJU_HEALTH_OFFSET_Y3);
		}
		
		// Shields scroll only after the base started flag is set.
		if(isStarted) {
			shiftShieldArrays();
		}
		
		// The treads are a separate scene child, so they are moved by hand each frame to sit on
		// the body's bottom edge.
		treads.setPosition(this.getX() + GameConstants.MECHAKAIJU_TREADS_PADDING, this.getY() + GameConstants.MECHAKAIJU_HEIGHT - GameConstants.MECHAKAIJU_TREADS_HEIGHT);
	}

	@Override
	public int getType() {
		return GameConstants.MECHAKAIJU;
	}

	@Override
	protected void animateVehicle() {
		this.animate(new long[]{GameConstants.MECHAKAIJU_ANIMATION_TIME, GameConstants.MECHAKAIJU_ANIMATION_TIME, GameConstants.MECHAKAIJU_ANIMATION_TIME, GameConstants.MECHAKAIJU_ANIMATION_TIME}, 0, 3, true);
		
		// Runs from the constructor, so the treads sprite is created and attached here and m_scene
		// must already be set.
		makeTreads();
	}
	
	/**
	 * Five-frame looping tread animation, placed at z-index -1 like the body.
	 */
	protected void makeTreads() {
		treads = new AnimatedSprite(this.getX() + GameConstants.MECHAKAIJU_TREADS_PADDING, this.getY() + GameConstants.MECHAKAIJU_HEIGHT - GameConstants.MECHAKAIJU_TREADS_HEIGHT, GameConstants.MECHAKAIJU_TREADS_WIDTH, GameConstants.MECHAKAIJU_TREADS_HEIGHT, GameActivity.mechakaijuTreadsTextureRegion, m_VertBufferManager);
		
		m_scene.attachChild(treads);
		treads.animate(new long[]{GameConstants.MECHAKAIJU_TREADS_ANIMATION_TIME, GameConstants.MECHAKAIJU_TREADS_ANIMATION_TIME, GameConstants.MECHAKAIJU_TREADS_ANIMATION_TIME, GameConstants.MECHAKAIJU_TREADS_ANIMATION_TIME, GameConstants.MECHAKAIJU_TREADS_ANIMATION_TIME}, 0, 4, true);
		treads.setZIndex(-1);
	}
	
	@Override
	protected void attack() {
		
	}
	
	/**
	 * Builds MAX_SHIELD_FRAGMENTS fragments per column, spaced one fragment height plus gap apart;
	 * the rear column starts one fragment height higher. Example: height 40 and gap 10 give front
	 * Ys 0, 50, 100 and rear Ys -40, 10, 60. New lists replace the old ones, which clearShields
	 * does not empty.
	 */
	protected void setupShieldArrays() {
		forwardShieldArray = new ArrayList<ShieldFragment>();
		rearShieldArray = new ArrayList<ShieldFragment>();
		
		ShieldFragment tempFragment;
		for(int f = 0; f < GameConstants.MAX_SHIELD_FRAGMENTS; f++) {
			tempFragment = new ShieldFragment(getX() - GameConstants.SHIELD_FRAGMENT_FRONT_OFFSET_X, 0 + (f * (GameConstants.SHIELD_FRAGMENT_HEIGHT + GameConstants.SHIELD_FRAGMENT_OFFSET_Y)), GameActivity.shieldFragmentTextureRegion, m_VertBufferManager, m_engine);
			
			forwardShieldArray.add(tempFragment);
		}
		
		for(int r = 0; r < GameConstants.MAX_SHIELD_FRAGMENTS; r++) {
			tempFragment = new ShieldFragment(getX() - GameConstants.SHIELD_FRAGMENT_BACK_OFFSET_X, (0 - GameConstants.SHIELD_FRAGMENT_HEIGHT) + (r * (GameConstants.SHIELD_FRAGMENT_HEIGHT + GameConstants.SHIELD_FRAGMENT_OFFSET_Y)), GameActivity.shieldFragmentTextureRegion, m_VertBufferManager, m_engine);
			
			rearShieldArray.add(tempFragment);
		}
	}
	
	protected void shiftShieldArrays() {
		// Dead fragments are dropped first, walking backwards so that remove(i) never shifts an
		// index still to be visited.
		for(int f = forwardShieldArray.size() - 1; f >= 0; f--) {
			if(!forwardShieldArray.get(f).getAlive()) {
				forwardShieldArray.remove(f);
			}
		}
		
		for(int r = rearShieldArray.size() - 1; r >= 0; r--) {
			if(!rearShieldArray.get(r).getAlive()) {
				rearShieldArray.remove(r);
			}
		}
		
		// The front column climbs and the rear column falls by a fixed step per frame, both
		// snapped to the body's X. A fragment that passes the screen bound is moved to the fixed Y
		// in the code, so each column keeps cycling.
		for(int f = 0; f < forwardShieldArray.size(); f++) {
			forwardShieldArray.get(f).setPosition(getX() - GameConstants.SHIELD_FRAGMENT_FRONT_OFFSET_X, forwardShieldArray.get(f).getY() - GameConstants.SHIELD_FRAGMENT_SPEED);
			
			if(forwardShieldArray.get(f).getY() < -GameConstants.SHIELD_FRAGMENT_HEIGHT) {
				forwardShieldArray.get(f).setPosition(forwardShieldArray.get(f).getX(), 476);
			}
		}
		
		for(int r = 0; r < rearShieldArray.size(); r++) {
			rearShieldArray.get(r).setPosition(getX() - GameConstants.SHIELD_FRAGMENT_BACK_OFFSET_X, rearShieldArray.get(r).getY() + GameConstants.SHIELD_FRAGMENT_SPEED);
			
			if(rearShieldArray.get(r).getY() > GameConstants.CAMERA_HEIGHT) {
				rearShieldArray.get(r).setPosition(rearShieldArray.get(r).getX(), -68);
			}
		}
	}
	
	/**
	 * Detaches the current fragments, then rebuilds full columns at the body's X.
	 */
	protected void resetShields() {
		clearShields();
		setupShieldArrays();
	}
	
	/**
	 * Only fragments still in the lists are handled; dead ones were already dropped by
	 * shiftShieldArrays.
	 */
	protected void clearShields() {
		for(int f = 0; f < forwardShieldArray.size(); f++) {
			m_scene.detachChild(forwardShieldArray.get(f));
			m_enemyVehicles.remove(forwardShieldArray.get(f));
		}
		
		for(int r = 0; r < rearShieldArray.size(); r++) {
			m_scene.detachChild(rearShieldArray.get(r));
			m_enemyVehicles.remove(rearShieldArray.get(r));
		}
	}
	
	/**
	 * Three zones at X 0 and the three health Y offsets, each holding this boss so it can forward
	 * hits. List order matters because onManagedUpdate positions them by index 0 to 2.
	 */
	protected void setupTargetZones() {
		targetZonesArray = new ArrayList<MechaKaijuTarget>();
		
		MechaKaijuTarget tempTarget1 = new MechaKaijuTarget(0, GameConstants.MECHAKAIJU_OFFSET_Y + GameConstants.MECHAKAIJU_HEALTH_OFFSET_Y1, GameActivity.mechakaijuTargetTextureRegion, m_VertBufferManager, m_engine, m_scene, this);
		targetZonesArray.add(tempTarget1);
		
		MechaKaijuTarget tempTarget2 = new MechaKaijuTarget(0, GameConstants.MECHAKAIJU_OFFSET_Y + GameConstants.MECHAKAIJU_HEALTH_OFFSET_Y2, GameActivity.mechakaijuTargetTextureRegion, m_VertBufferManager, m_engine, m_scene, this);
		
		targetZonesArray.add(tempTarget2);
		
		MechaKaijuTarget tempTarget3 = new MechaKaijuTarget(0, GameConstants.MECHAKAIJU_OFFSET_Y + GameConstants.MECHAKAIJU_HEALTH_OFFSET_Y3, GameActivity.mechakaijuTargetTextureRegion, m_VertBufferManager, m_engine, m_scene, this);
		
		targetZonesArray.add(tempTarget3);
	}
	
	/**
	 * Fires one rocket from just left of the body toward aim X 126. The rocket uses one of three
	 * random aim heights and one of three random launch heights.
	 */
	private void launchRocket() {
		if(GameActivity.rocketLaunchSound != null)
			GameActivity.rocketLaunchSound.play();
		float originX = getX() - 5;
		float originY;
		
		float aimX = 638 - 512;
		float aimY;
		Random rgen = new Random();
		int randAim = rgen.nextInt(3);
		int randLaunchPoint;
		switch(randAim) {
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
		
		Random rgen1 = new Random();
		// nextInt(MECHAKAIJU_TARGET_ZONES) picks the launch height, and any value of 2 or more
		// falls to the third height.
		randLaunchPoint = rgen1.nextInt(GameConstants.MECHAKAIJU_TARGET_ZONES);
		switch(randLaunchPoint) {
			case 0:
				originY = GameConstants.MECHAKAIJU_ATTACK_HEIGHT_1;
				break;
			case 1:
				originY = GameConstants.MECHAKAIJU_ATTACK_HEIGHT_2;
				break;
			default:
				originY = GameConstants.MECHAKAIJU_ATTACK_HEIGHT_3;
				break;
		}
		
		final Rocket rocket = new Rocket(originX, originY, GameActivity.mechakaijuRocketTextureRegion, m_VertBufferManager, m_engine);
		
		PathModifier.Path rocketPath = new PathModifier.Path(2).to(originX, originY).to(aimX, aimY);
		
		// Flight time shrinks as health drops: MECHAKAIJU_ROCKET_SPEED minus the ramp times the
		// health lost. Example: speed 4, ramp 0.5 and 2 health lost give a 3-second flight.
		rocket.registerEntityModifier(new PathModifier(GameConstants.MECHAKAIJU_ROCKET_SPEED - (GameConstants.MECHAKAIJU_ROCKET_SPEED_RAMP * (GameConstants.MECHAKAIJU_HEALTH - m_health)), rocketPath, new PathModifier.IPathModifierListener() {
			@Override
			public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
				
			}
			
			@Override
			public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				
			}
			
			// The path has two points, so the end of its only segment means the rocket has reached
			// its aim. It attacks there, then leaves the scene and the static enemy list.
			@Override
			public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				rocket.attack();
				
				m_scene.detachChild(rocket);
				GameActivity.enemyVehicles.remove(rocket);
			}
			
			@Override
			public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
				
			}
		} , EaseLinear.getInstance()));
		
		rocket.setZIndex(-1);
		m_scene.sortChildren();
		
		// Turns the rocket along its direction of travel, adding a quarter turn to the atan2
		// angle.
		rocket.setRotation(this.getAngleBetweenPoints(originX, originY, aimX, aimY) + 90);
	}
	
	/**
	 * Angle of the vector from the first point to the second, in degrees from -180 to 180.
	 * Example: from (200, 100) to (126, 100), atan2(0, -74) gives 180, so the rocket is set to
	 * 270.
	 */
	private float getAngleBetweenPoints(float x1, float y1, float x2, float y2) {
		double xDiff = x2 - x1;
		double yDiff = y2 - y1;
		
		return (float) Math.toDegrees( Math.atan2(yDiff, xDiff));
	}
	
	@Override
	public void kill() {
		// The treads are a separate child and are removed here, or they would stay on screen after
		// the body goes.
		treads.setVisible(false);
		m_scene.detachChild(treads);
		
		this.clearShields();
		
		// Eight explosions in two columns: one at the body's X and one flush with the right screen
		// edge. The rows sit at the top, one explosion height down, 150 above the bottom and flush
		// with the bottom.
		Explosion explosionTopLeft = new Explosion(getX(), getY(), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine, m_VertBufferManager);
		
		Explosion explosionRow2Left = new Explosion(getX(), getY() + GameConstants.EXPLOSION_HEIGHT, GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine, m_VertBufferManager);
		
		Explosion explosionRow3Left = new Explosion(getX(), getY() + (getHeight() - 150), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine, m_VertBufferManager);
		
		Explosion explosionBottomLeft = new Explosion(getX(), getY() + (getHeight() - GameConstants.EXPLOSION_HEIGHT), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine, m_VertBufferManager);
		
		Explosion explosionTopRight = new Explosion(GameConstants.CAMERA_WIDTH - GameConstants.EXPLOSION_WIDTH, getY(), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine, m_VertBufferManager);
		
		Explosion explosionRow2Right = new Explosion(GameConstants.CAMERA_WIDTH - GameConstants.EXPLOSION_WIDTH, getY() + GameConstants.EXPLOSION_HEIGHT, GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine,
				m_VertBufferManager);
		
		Explosion explosionRow3Right = new Explosion(GameConstants.CAMERA_WIDTH - GameConstants.EXPLOSION_WIDTH, getY() + (getHeight() - 150), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine,
				m_VertBufferManager);
		
		Explosion explosionBottomRight = new Explosion(GameConstants.CAMERA_WIDTH - GameConstants.EXPLOSION_WIDTH, getY() + (getHeight() - GameConstants.EXPLOSION_HEIGHT), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine,
				m_VertBufferManager);
		
		explosionTopLeft.addToScene();
		explosionRow2Left.addToScene();
		explosionRow3Left.addToScene();
		explosionBottomLeft.addToScene();
		explosionTopRight.addToScene();
		explosionRow2Right.addToScene();
		explosionRow3Right.addToScene();
		explosionBottomRight.addToScene();
		
		this.isAlive = false;
		
		MechaKaijuTarget tempTarget;
		// Each zone is set damage-active again before it is taken out of the scene and the shared
		// list.
		for(int i = targetZonesArray.size() - 1; i >= 0; i--) {
			tempTarget = targetZonesArray.get(i);
			tempTarget.setDamageActive(true);
			m_scene.detachChild(tempTarget);
			m_enemyVehicles.remove(tempTarget);
		}
	}
	
	@Override
	public void damage() {
		// Shields are rebuilt before the base damage runs, so every hit restores both full
		// columns.
		resetShields();
		
		super.damage();
		
		// At one health or less the body becomes directly damageable and flashes red endlessly;
		// otherwise it blinks once. Each ColorModifier pair goes from white to red and back, with
		// arguments given as from/to pairs for red, green and blue.
		if(m_health <= 1) {
			setDamageActive(true);
			LoopEntityModifier redFlashModifier = new LoopEntityModifier(new SequenceEntityModifier(new ColorModifier(GameConstants.MECHAKAIJU_CRITICAL_BLINK, 1, 1, 1, 0, 1, 0), new ColorModifier(GameConstants.MECHAKAIJU_CRITICAL_BLINK, 1, 1, 0, 1, 0,
					1)));
			this.registerEntityModifier(redFlashModifier);
			// The treads get their own copy; one modifier on two entities would advance twice a frame.
			treads.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ColorModifier(GameConstants.MECHAKAIJU_CRITICAL_BLINK, 1, 1, 1, 0, 1, 0), new ColorModifier(GameConstants.MECHAKAIJU_CRITICAL_BLINK, 1, 1, 0, 1, 0, 1))));
		} else {
			this.registerEntityModifier(new SequenceEntityModifier(new ColorModifier(GameConstants.MECHAKAIJU_DAMAGE_BLINK, 1, 1, 1, 0, 1, 0), new ColorModifier(GameConstants.MECHAKAIJU_DAMAGE_BLINK, 1, 1, 0, 1, 0, 1)));
		}
	}
}
