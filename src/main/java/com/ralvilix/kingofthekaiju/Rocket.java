package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A single-hit projectile with zero speed. It moves only by the path modifier its launcher
 * registers.
 */
public class Rocket extends EnemyVehicle {
	
	public Rocket(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine) {
		super(pX, pY, 30.0f, 78.0f, pTiledTextureRegion, vertBuff, engine);
        m_speed = 0.0f;
        m_health = 1;
        // These offsets match the literals used in attack(); keep both in step.
        attackOffsetX = -70.0f;
        attackOffsetY = -20.0f;
        animateVehicle();
	}

	@Override
	public int getType() {
		return 100;
	}

	@Override
	protected void attack() {
        // make explosion
		Explosion explosion = new Explosion(getX() + -70.0f, getY() + -20.0f, 75.0f, 75.0f, GameActivity.badExplosionTextureRegion, m_engine, m_VertBufferManager);
		// The rocket is only hidden here; the launcher's path listener detaches it.
		explosion.addToScene();
		// hide until removed properly.
		setVisible(false);
	}

	@Override
	protected void animateVehicle() {
		animate(new long[]{100, 100}, 0, 1, true);		
	}
	
}
