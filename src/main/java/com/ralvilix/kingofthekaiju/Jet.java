package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Jet extends EnemyVehicle {

	public Jet(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertBuff, Engine engine) {
		// One hit destroys it, and it moves faster than the base speed passed in.
		super(pX, pY, 60, 40, pTiledTextureRegion, vertBuff, engine);
		m_speed = 4.5f;
		m_health = 1;
		attackOffsetX = -120;
		attackOffsetY = 0;
		
		animateVehicle();
	}
	
	@Override
	public int getType() {
		// Type code 1 tells jets apart from helicopters, which return 0.
		return 1;
	}

	@Override
	protected void animateVehicle() {
		this.animate(new long[]{100, 100, 100}, 0, 2, true);
	}
}
