/*
 * Implements a stationary enemy piece with its own health and no animation, whose only custom
 * behaviour is a larger shield explosion centred on it.
 */
package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ShieldFragment extends EnemyVehicle {
	
	public ShieldFragment(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine) {
		super(pX, pY, GameConstants.SHIELD_FRAGMENT_WIDTH, GameConstants.SHIELD_FRAGMENT_HEIGHT, pTiledTextureRegion, vertBuff, engine);
        m_speed = 0.0f;
        m_health = GameConstants.SHIELD_FRAGMENT_HEALTH;
	}

	@Override
	public int getType() {
		return GameConstants.SHIELD_FRAGMENT;
	}
	
	// override to not do anything
	@Override
	protected void animateVehicle() {
	}
	
	// custom explosion for the shield fragment
	@Override
	protected void createExplosion() {
		// Centres the explosion on the fragment: x plus (width minus explosion width) / 2, so a
		// 40-wide fragment with a 60-wide explosion places it at x - 10.
		Explosion explosion = new Explosion(getX()+(getWidth()-GameConstants.SHIELD_EXPLOSION_WIDTH)/2, getY()+(getHeight()-GameConstants.SHIELD_EXPLOSION_HEIGHT)/2, GameConstants.SHIELD_EXPLOSION_WIDTH, GameConstants.SHIELD_EXPLOSION_HEIGHT, GameActivity.shieldExplosionTextureRegion, m_engine, m_VertBufferManager);
		explosion.addToScene();
	}
	
}
