package com.ralvilix.kingofthekaiju;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Scrolls one unit left on every update. On destroy() it slides down by a per-type distance with
 * three dust clouds showing, then shows the next frame.
 */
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
		// Every building is 134x335 at y=40. The slide end test and stopSliding() both depend on
		// that 40.
		super(pX, 40, 134, 335, pTiledTextureRegion, vertBuff);
		
		m_engine = engine;
		scene.attachChild(this);
		// Being added here makes this the last building, and getLastBuildingX() places the next
		// one from it.
		GameActivity.buildings.add(this);
		setFrame();
		
		setZIndex(-1);
		// The -1 z-index only takes effect once the scene's children are re-sorted.
		scene.sortChildren();
		setupDust(vertBuff, scene);
	}
		
	public Building(ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine, Scene scene)
	{
		// Place the newly created building to the right of all existing buildings
		super(60+(getLastBuildingX()+134), 40, 134, 335, pTiledTextureRegion, vertBuff);
		
		m_engine = engine;
		scene.attachChild(this);
		GameActivity.buildings.add(this);
		setFrame();
		setupDust(vertBuff, scene);
	}
	
	public Building(ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine, Scene scene, int excludeType)
	{
		// Place the newly created building to the right of all existing buildings
		super(60+(getLastBuildingX()+134), 40, 134, 335, pTiledTextureRegion, vertBuff);
		m_engine = engine;
		scene.attachChild(this);
		GameActivity.buildings.add(this);
		setFrame(excludeType);
		setupDust(vertBuff, scene);
	}
	
	private static int getLastBuildingX()
	{
		// With no buildings yet, the first one goes to 60+820+134 = 1014. After that each one goes
		// 194 past the previous one's x: its 134 width plus a 60 gap.
		int lastBuildingX = 820; // just off screen
		if(GameActivity.buildings != null && GameActivity.buildings.isEmpty() == false)
			lastBuildingX = (int)GameActivity.buildings.get(GameActivity.buildings.size() - 1).getX();
		
		return lastBuildingX;
	}
	
	private void setupDust(VertexBufferObjectManager vertBuff, Scene scene)
	{
		// These offsets (-10, 34, 79) must match the ones in onManagedUpdate. Together the clouds
		// span the 134-wide base.
		dustLeft = new AnimatedSprite(getX() + -10, 325, 65, 65, GameActivity.dustTextureRegion, vertBuff); 
		dustCenter = new AnimatedSprite(getX() + 34, 325, 65, 65,GameActivity.dustTextureRegion, vertBuff); 
		dustRight = new AnimatedSprite(getX() + 79, 325, 65, 65, GameActivity.dustTextureRegion, vertBuff);

		scene.attachChild(dustCenter);
		scene.attachChild(dustLeft);
		scene.attachChild(dustRight);
	
		dustLeft.setVisible(false);
		dustCenter.setVisible(false);
		dustRight.setVisible(false);
		
		// Each cloud independently gets a random period of 0.5, 0.7 or 1 per turn.
		dustLeft.registerEntityModifier(new LoopEntityModifier(new RotationModifier(getDustRotationSpeed(), 0, 360)));
		dustCenter.registerEntityModifier(new LoopEntityModifier(new RotationModifier(getDustRotationSpeed(), 0, 360)));
		dustRight.registerEntityModifier(new LoopEntityModifier(new RotationModifier(getDustRotationSpeed(), 0, 360)));
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// move building left
		setPosition(getX() - 1, getY());

		// The building is attached before setupDust() runs, so an update can arrive while the
		// clouds are still null.
		if(this.dustLeft == null || dustCenter == null || dustRight == null)
			return;
		
		// update dust clouds when sliding
		if(isSliding == true)
		{	
			// Drops crumbleSpeed per update. Type 0 covers 313 at 4 each, which is about 79
			// updates.
			setPosition(getX(), getY() + crumbleSpeed);
			
			if(getY() > 40 + slideDistance)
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
		this.dustLeft.setPosition(getX() + -10, dustLeft.getY());
		this.dustCenter.setPosition(getX() + 34, dustCenter.getY());
		this.dustRight.setPosition(getX() + 79, dustRight.getY());
	}
	
	public void detachDust(Scene scene)
	{
		scene.detachChild(dustLeft);
		scene.detachChild(dustCenter);
		scene.detachChild(dustRight);
	}
	
	/**
	 * Any index other than 0-2 returns the left cloud.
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
		// startSliding() sets isDestroyed, so repeated calls do nothing.
		if(isDestroyed == false)
		{
			startSliding();
		}
	}
	
	// Set which building frame is used and type based on random selection
	private void setFrame()
	{
		Random rgen = new Random();
		// Only types 0-4 here. Type 5 can come only from setFrame(int).
		buildingType = rgen.nextInt(5);
		
		int S = 3;
		int C = 0; //currentBuildingFrameSet
		int T = buildingType;
		// Each type owns 3 consecutive tiles. Type 2 starts at tile 6, goes to 7 when sliding
		// starts and 8 when it stops.
		int buildingTypeFrame = T*S+C;
		setCurrentTileIndex(buildingTypeFrame);
	}
	
	// Set which building frame is used and type based on random selection
	// Exclude the passed-in int from the random selection
	private void setFrame(int excludeType)
	{
		Random rgen = new Random();
		// 1 in 100 chance of the special building type 5
		if(excludeType == 5 || rgen.nextInt(100) != 0)
		{
			// Always ends: at most one of the five values is excluded.
			while(true)
			{
				buildingType = rgen.nextInt(5);
				if(buildingType != excludeType) break;
			}
		}
		else
		{
			buildingType = 5;
		}
		
		int S = 3;
		int C = 0; //currentBuildingFrameSet
		int T = buildingType;
		int buildingTypeFrame = T*S+C;
		setCurrentTileIndex(buildingTypeFrame);
	}
	
	// Start building crumble animation
	private void startSliding()
	{
		if(isDestroyed == false)
		{
			isSliding = true;
			int sprite = getCurrentTileIndex();
			setCurrentTileIndex(sprite + 1);
			
			// default covers type 0.
			switch(buildingType)
			{
				default:
					slideDistance = 313;
					crumbleSpeed = 4; 
					break;
				case 1:				
					slideDistance = 270;
					crumbleSpeed = 3.5f; 
					break;
				case 2:
					slideDistance = 240;
					crumbleSpeed = 3f; 
					break;
				case 3:
					slideDistance = 185;
					crumbleSpeed = 2f; 
					break;
				case 4:
					slideDistance = 190;
					crumbleSpeed = 2.5f; 
					break;
				case 5:
					slideDistance = 130;
					crumbleSpeed = 1.8f; 
					break;
			}
			
			isDestroyed = true;
		}
	}
	
	// Stop building crumble animation
	private void stopSliding()
	{
		isSliding = false;
		// The final frame is shown back at the original y of 40.
		setPosition(getX(), 40);
		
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

	private float getDustRotationSpeed()
	{
		float dustSpeed;
		Random rgen = new Random();
		int randInt = rgen.nextInt(3);
		switch(randInt)
		{
			case 0:
				dustSpeed = 0.7f;
				break;
			case 1:
				dustSpeed = 0.5f;
				break;
			case 2:
			default:
				dustSpeed = 1f;
				break;
		}
		return dustSpeed;
	}
}
