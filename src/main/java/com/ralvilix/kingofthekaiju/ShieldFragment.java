package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A static, unanimated single-hit piece with its own explosion.
 */
public class ShieldFragment extends EnemyVehicle {
	
	public ShieldFragment(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine) {
		super(pX, pY, 20.0f, 63.0f, pTiledTextureRegion, vertBuff, engine);
        m_speed = 0.0f;
        m_health = 1;
	}

	@Override
	public int getType() {
		return 101;
	}
	
	// override to not do anything
	@Override
	protected void animateVehicle() {
	}
	
	// custom explosion for the shield fragment
	@Override
	protected void createExplosion() {
		// This centres the 40×93 explosion on the 20×63 fragment. The offsets are (20-40)/2 = -10
		// and (63-93)/2 = -15.
		Explosion explosion = new Explosion(getX()+(getWidth()-40.0f)/2, getY()+(getHeight()-93.0f)/2, 40.0f, 93.0f, GameActivity.shieldExplosionTextureRegion, m_engine, m_VertBufferManager);
		explosion.addToScene();
	}
	
}
