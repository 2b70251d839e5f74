package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A 1000×120 tile at y 370 that adds itself to the scene and to GameActivity.streets on
 * construction.
 */
public class Street extends AnimatedSprite {

	protected VertexBufferObjectManager m_VertBufferManager;
	protected int buildingType = 0;
	protected boolean isDestroyed = false;
	protected boolean isSliding = false;
	float slideDistance = 0.0f;
	float crumbleSpeed = 0.0f; // don't start falling
	protected Engine m_engine;
	
	/**
	 * A street tile that scrolls to the left.
	 */
	public Street(float pX, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine, Scene scene) {
		super(pX, GameConstants.STREET_Y, GameConstants.STREET_WIDTH, GameConstants.STREET_HEIGHT, pTiledTextureRegion, vertBuff);
		m_engine = engine;

		scene.attachChild(this); // Add the street to the Scene.
		GameActivity.streets.add(this); // Add the street to the ArrayList for easy access.
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The tile moves 1 px per frame regardless of pSecondsElapsed, so its speed follows the
		// frame rate.
		setPosition(getX()-1, getY());
	}

}
