/*
 * Implements a one-shot projectile as a stationary EnemyVehicle. Its launcher attaches a
 * PathModifier that moves it and, on arrival, calls attack. attack spawns a bad explosion at the
 * rocket attack offsets and hides the rocket. The launcher's listener then detaches the rocket.
 */
package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rocket extends EnemyVehicle {
	
	public Rocket(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine) {
		super(pX, pY, GameConstants.ROCKET_WIDTH, GameConstants.ROCKET_HEIGHT, pTiledTextureRegion, vertBuff, engine);
        // Zero speed leaves all movement to the launcher's path modifier.
        m_speed = 0.0f;
        m_health = GameConstants.ROCKET_HEALTH;
        attackOffsetX = GameConstants.ROCKET_ATTACK_OFFSET_X;
        attackOffsetY = GameConstants.ROCKET_ATTACK_OFFSET_Y;
        animateVehicle();
	}

	@Override
	public int getType() {
		return GameConstants.ROCKET;
	}

	@Override
	protected void attack() {
        // make explosion
		Explosion explosion = new Explosion(getX() + GameConstants.ROCKET_ATTACK_OFFSET_X, getY() + GameConstants.ROCKET_ATTACK_OFFSET_Y, GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.badExplosionTextureRegion, m_engine, m_VertBufferManager);
		explosion.addToScene();
		// hide until removed properly.
		setVisible(false);
	}

	@Override
	protected void animateVehicle() {
		// Loops frames 0 and 1 for as long as the rocket exists.
		animate(new long[]{GameConstants.ROCKET_ANIMATION_TIME, GameConstants.ROCKET_ANIMATION_TIME}, 0, 1, true);		
	}
	
}
