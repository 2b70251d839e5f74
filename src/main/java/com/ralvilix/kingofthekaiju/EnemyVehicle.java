/*
 * Base enemy sprite that attaches itself to the engine's current scene and joins
 * GameActivity.enemyVehicles on construction. It moves left by m_speed per frame only after
 * start() is called. Health starts at 1, so one damage() call leads to kill(), which clears
 * isAlive and spawns a centered explosion without detaching the sprite. attack() spawns an
 * explosion at a fixed offset from the vehicle instead. Subclasses supply their own getType and
 * animateVehicle.
 */
package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EnemyVehicle extends AnimatedSprite
{
	protected boolean isAlive = true;
	protected boolean isStarted = false;
	
	protected int m_health = 1;
	protected float m_speed = 2.75f;
	
	/**
	 * Offsets are from the vehicle's position, so the attack explosion appears 100 to the left and
	 * 10 down.
	 */
	protected float attackOffsetX = -100;
	protected float attackOffsetY = 10;
	protected boolean isDamageActive = true;
	protected boolean isBossEnemy = false;
	
	protected Engine m_engine;
	protected VertexBufferObjectManager m_VertBufferManager;
	
	public EnemyVehicle(float pX, float pY, float width, float height, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine)
	{
		super(pX, pY, width, height, pTiledTextureRegion, vertBuff);
		
		m_engine = engine;
		m_VertBufferManager = vertBuff;
		// Uses engine.getScene(), so a scene must be set on the engine before any enemy is built.
		m_engine.getScene().attachChild(this);
		GameActivity.enemyVehicles.add(this);
	}

	/**
	 * The step is per frame, not scaled by elapsed time.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		super.onManagedUpdate(pSecondsElapsed);
		
		// move enemy left
		if(isStarted)
			setPosition(getX() - m_speed, getY());
	}

	public void start()
	{
		isStarted = true;
	}
	
	public boolean getAlive()
	{
		return isAlive;
	}
	
	public void setAlive(boolean state)
	{
		isAlive = state;
	}
	
	public boolean getDamageActive()
	{
		return isDamageActive;
	}
	
	public void setDamageActive(boolean state)
	{
		isDamageActive = state;
	}
	
	public float getSpeed()
	{
		return m_speed;
	}
	
	public void setSpeed(float speed)
	{
		m_speed = speed;
	}
	
	public void damage()
	{
		m_health--;
		if(m_health <= 0)
			kill();
	}
	
	public void kill() 
	{
		isAlive = false;
		createExplosion();
	}
	
	public void doubleSpeed() 
	{
		// Each call compounds, so 2.75 becomes 5.5 and then 11.
		m_speed *= 2;
	}
	
	protected void createExplosion()
	{
		Explosion explosion;
		// Centers the explosion on the vehicle. For example, a vehicle 200 wide with an explosion
		// 100 wide puts the explosion at x + 50.
		explosion = new Explosion(getX() + ((getWidth() - GameConstants.EXPLOSION_WIDTH) / 2), getY() + ((getHeight() - GameConstants.EXPLOSION_HEIGHT) / 2), GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.goodExplosionTextureRegion, m_engine, m_VertBufferManager);
		explosion.addToScene();
	}
	
	protected void animateVehicle()
	{
		// Subclass enemies should override this to provide their own animations
	}
	
	// Subclasses need to define their own types
	public int getType()
	{
		return 0;
	}
	
	protected void attack()
	{
		Explosion explosion;
		explosion = new Explosion(getX() + attackOffsetX, getY() + attackOffsetY, GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.badExplosionTextureRegion, m_engine, m_VertBufferManager);
		explosion.addToScene();
	}
	
	// For marking an enemy as a boss
	protected void setBossEnemy(boolean isBoss)
	{
		isBossEnemy = isBoss;
	}
	
	// For marking an enemy as a boss
	protected boolean getBossEnemy()
	{
		return isBossEnemy;
	}
}
