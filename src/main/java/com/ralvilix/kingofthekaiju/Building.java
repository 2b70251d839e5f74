/*
 * Models a building that scrolls left by a fixed step every frame and, once destroyed, sinks with
 * three spinning dust clouds until it passes a depth set by its type. Each constructor attaches
 * the sprite to the scene, adds it to the shared GameActivity.buildings list, picks a random type
 * and tile, and then builds the dust sprites. The constructors without an x place the building
 * after the last list entry, so the list order decides where new buildings appear. destroy()
 * starts the slide, onManagedUpdate drives it, and stopSliding ends it. The tile index advances by
 * one at the start and again at the end of the slide.
 */
package com.ralvilix.kingofthekaiju;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Building extends AnimatedSprite
{

	protected VertexBufferObjectManager m_VertBufferManager;
	protected AnimatedSprite dustLeft;
	protected AnimatedSprite dustCenter;
	protected AnimatedSprite dustRight;
	protected int buildingType = 0;
	protected boolean isDestroyed = false;
	protected boolean isSliding = false;
	protected float slideDistance = 0;
	protected float crumbleSpeed = 0;
	
	protected Engine m_engine;
	
	public Building(float pX, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine, Scene scene)
	{
		// This constructor takes an explicit x. The other two constructors derive x from the last
		// building in the list.
		super(pX, GameConstants.BUILDING_Y, GameConstants.BUILDING_WIDTH, GameConstants.BUILDING_HEIGHT, pTiledTextureRegion, vertBuff);
		
		m_engine = engine;
		scene.attachChild(this);
		// GameActivity.buildings must already exist here. This add call has no null check, unlike
		// getLastBuildingX.
		GameActivity.buildings.add(this);
		setFrame();
		
		// Only this constructor lowers the z-index and re-sorts, which puts the building behind
		// siblings with a higher z.
		setZIndex(-1);
		scene.sortChildren();
		setupDust(vertBuff, scene);
	}
		
	/**
	 * The x is last building x + BUILDING_WIDTH + BUILDING_GAP. For example, a last building at
	 * 400 with width 100 and gap 20 gives 520.
	 */
	public Building(ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine, Scene scene)
	{
		// Place the newly created building to the right of all existing buildings
		super(GameConstants.BUILDING_GAP+(getLastBuildingX()+GameConstants.BUILDING_WIDTH), GameConstants.BUILDING_Y, GameConstants.BUILDING_WIDTH, GameConstants.BUILDING_HEIGHT, pTiledTextureRegion, vertBuff);
		
		m_engine = engine;
		scene.attachChild(this);
		GameActivity.buildings.add(this);
		setFrame();
		setupDust(vertBuff, scene);
	}
	
	/**
	 * The type is drawn so that it differs from excludeType; see setFrame(int).
	 */
	public Building(ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine, Scene scene, int excludeType)
	{
		// Place the newly created building to the right of all existing buildings
		super(GameConstants.BUILDING_GAP+(getLastBuildingX()+GameConstants.BUILDING_WIDTH), GameConstants.BUILDING_Y, GameConstants.BUILDING_WIDTH, GameConstants.BUILDING_HEIGHT, pTiledTextureRegion, vertBuff);
		m_engine = engine;
		scene.attachChild(this);
		GameActivity.buildings.add(this);
		setFrame(excludeType);
		setupDust(vertBuff, scene);
	}
	
	/**
	 * Reads the last entry in the list, not the greatest x. The cast truncates it to an int. A
	 * null or empty list gives BUILDING_X.
	 */
	private static int getLastBuildingX()
	{
		int lastBuildingX = GameConstants.BUILDING_X; // just off screen
		if(GameActivity.buildings != null && GameActivity.buildings.isEmpty() == false)
			lastBuildingX = (int)GameActivity.buildings.get(GameActivity.buildings.size() - 1).getX();
		
		return lastBuildingX;
	}
	
	/**
	 * Places the three dust sprites at fixed offsets from the building's x, all at DUST_Y. They
	 * stay hidden until the building slides. Each one spins forever with its own randomly chosen
	 * loop duration.
	 */
	private void setupDust(VertexBufferObjectManager vertBuff, Scene scene)
	{
		dustLeft = new AnimatedSprite(getX() + GameConstants.DUST_LEFT_X, GameConstants.DUST_Y, GameConstants.DUST_WIDTH, GameConstants.DUST_HEIGHT, GameActivity.dustTextureRegion, vertBuff); 
		dustCenter = new AnimatedSprite(getX() + GameConstants.DUST_CENTER_X, GameConstants.DUST_Y, GameConstants.DUST_WIDTH, GameConstants.DUST_HEIGHT,GameActivity.dustTextureRegion, vertBuff); 
		dustRight = new AnimatedSprite(getX() + GameConstants.DUST_RIGHT_X, GameConstants.DUST_Y, GameConstants.DUST_WIDTH, GameConstants.DUST_HEIGHT, GameActivity.dustTextureRegion, vertBuff);

		scene.attachChild(dustCenter);
		scene.attachChild(dustLeft);
		scene.attachChild(dustRight);
	
		dustLeft.setVisible(false);
		dustCenter.setVisible(false);
		dustRight.setVisible(false);
		
		dustLeft.registerEntityModifier(new LoopEntityModifier(new RotationModifier(getDustRotationSpeed(), 0, 360)));
		dustCenter.registerEntityModifier(new LoopEntityModifier(new RotationModifier(getDustRotationSpeed(), 0, 360)));
		dustRight.registerEntityModifier(new LoopEntityModifier(new RotationModifier(getDustRotationSpeed(), 0, 360)));
	}
	
	/**
	 * Moves the building by a fixed BUILDING_SPEED per frame rather than scaling by
	 * pSecondsElapsed, so its speed follows the frame rate.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// move building left
		setPosition(getX() - GameConstants.BUILDING_SPEED, getY());

		// Guards against an update that arrives before setupDust has created the dust sprites.
		if(this.dustLeft == null || dustCenter == null || dustRight == null)
			return;
		
		// update dust clouds when sliding
		if(isSliding == true)
		{	
			// Adds crumbleSpeed to y each frame; larger y is further down the screen.
			setPosition(getX(), getY() + crumbleSpeed);
			
			// For example, with slideDistance 60 the slide stops on the first frame where y
			// exceeds BUILDING_Y + 60. stopSliding then snaps y back to BUILDING_Y. The dust stays
			// visible for that frame and is hidden on the next one.
			if(getY() > GameConstants.BUILDING_Y + slideDistance)
				this.stopSliding();
			
			this.dustLeft.setVisible(true);
			this.dustCenter.setVisible(true);
			this.dustRight.setVisible(true);
		}
		else
		{ 
			this.dustLeft.setVisible(false);
			this.dustCenter.setVisible(false);
			this.dustRight.setVisible(false);
		}
		
		// adjust the dust clouds position to match the building
		this.dustLeft.setPosition(getX() + GameConstants.DUST_LEFT_X, dustLeft.getY());
		// The dust keeps its own y and only follows the building horizontally.
		this.dustCenter.setPosition(getX() + GameConstants.DUST_CENTER_X, dustCenter.getY());
		this.dustRight.setPosition(getX() + GameConstants.DUST_RIGHT_X, dustRight.getY());
	}
	
	public void detachDust(Scene scene)
	{
		scene.detachChild(dustLeft);
		scene.detachChild(dustCenter);
		scene.detachChild(dustRight);
	}
	
	/**
	 * Index 0, 1 and 2 return the left, center and right clouds. Any other index falls back to the
	 * left cloud.
	 */
	public AnimatedSprite getDust(int index)
	{
		switch(index)
		{
		case 0:
			return dustLeft;
		case 1:
			return dustCenter;
		case 2:
			return dustRight;
		}
		return dustLeft;
	}
	
	// This (and/or the "destroyed" variable) should be sure that it only gets called once
	public void destroy()
	{
		// Repeated calls do nothing, because startSliding sets isDestroyed on the first call.
		if(isDestroyed == false)
		{
			startSliding();
		}
	}
	
	// Set which building frame is used and type based on random selection
	private void setFrame()
	{
		// Each type owns three consecutive tiles starting at type*3, so type 2 starts at tile 6.
		Random rgen = new Random();
		buildingType = rgen.nextInt(GameConstants.BUILDING_TYPES);
		
		int framesPerType = 3;
		int currentBuildingFrameSet = 0;
		int buildingTypeFrame = buildingType*framesPerType+currentBuildingFrameSet;
		setCurrentTileIndex(buildingTypeFrame);
	}
	
	// Set which building frame is used and type based on random selection
	// Exclude the passed-in int from the random selection
	private void setFrame(int excludeType)
	{
		Random rgen = new Random();
		// 1 in 100 chance of the special building type 5
		if(excludeType == GameConstants.BILLBOARD_BUILDING || rgen.nextInt(GameConstants.BILLBOARD_RATE) != 0)
		{
			// The billboard is chosen only when excludeType is not the billboard and
			// nextInt(BILLBOARD_RATE) returns 0. Otherwise this loop rerolls until the type
			// differs from excludeType.
			while(true)
			{
				buildingType = rgen.nextInt(GameConstants.BUILDING_TYPES);
				if(buildingType != excludeType) break;
			}
		}
		else
		{
			buildingType = GameConstants.BILLBOARD_BUILDING;
		}
		
		int framesPerType = 3;
		int currentBuildingFrameSet = 0;
		int buildingTypeFrame = buildingType*framesPerType+currentBuildingFrameSet;
		setCurrentTileIndex(buildingTypeFrame);
	}
	
	// Start building crumble animation
	private void startSliding()
	{
		if(isDestroyed == false)
		{
			isSliding = true;
			int sprite = getCurrentTileIndex();
			// Moves from the type's first tile to its second.
			setCurrentTileIndex(sprite + 1);
			
			switch(buildingType)
			{
				// Covers type 0 and any type without its own case.
				default:
					slideDistance = GameConstants.SLIDE_DISTANCE_0;
					crumbleSpeed = GameConstants.CRUMBLE_SPEED_0; 
					break;
				case 1:				
					slideDistance = GameConstants.SLIDE_DISTANCE_1;
					crumbleSpeed = GameConstants.CRUMBLE_SPEED_1; 
					break;
				case 2:
					slideDistance = GameConstants.SLIDE_DISTANCE_2;
					crumbleSpeed = GameConstants.CRUMBLE_SPEED_2; 
					break;
				case 3:
					slideDistance = GameConstants.SLIDE_DISTANCE_3;
					crumbleSpeed = GameConstants.CRUMBLE_SPEED_3; 
					break;
				case 4:
					slideDistance = GameConstants.SLIDE_DISTANCE_4;
					crumbleSpeed = GameConstants.CRUMBLE_SPEED_4; 
					break;
				case GameConstants.BILLBOARD_BUILDING:
					slideDistance = GameConstants.SLIDE_DISTANCE_5;
					crumbleSpeed = GameConstants.CRUMBLE_SPEED_5; 
					break;
			}
			
			// Set last, so the type-specific slide values are in place before the building counts
			// as destroyed.
			isDestroyed = true;
		}
	}
	
	// Stop building crumble animation
	private void stopSliding()
	{
		isSliding = false;
		setPosition(getX(), GameConstants.BUILDING_Y);
		
		// Advances to the type's third tile, two past the base tile.
		int sprite = getCurrentTileIndex();
		setCurrentTileIndex(sprite + 1);
	}

	public boolean getDestroyed()
	{
		return isDestroyed;
	}
	
	public int getType()
	{
		return buildingType;
	}

	/**
	 * Picks one of three rotation durations. Random values above 2 fall into the last case. The
	 * value is the RotationModifier duration for a full turn, so a larger value spins more slowly.
	 */
	private float getDustRotationSpeed()
	{
		float dustSpeed;
		Random rgen = new Random();
		int randInt = rgen.nextInt(GameConstants.NUM_DUST_SPEEDS);
		switch(randInt)
		{
			case 0:
				dustSpeed = GameConstants.DUST_ROTATION_SPEED_0;
				break;
			case 1:
				dustSpeed = GameConstants.DUST_ROTATION_SPEED_1;
				break;
			case 2:
			default:
				dustSpeed = GameConstants.DUST_ROTATION_SPEED_2;
				break;
		}
		return dustSpeed;
	}
}
