/*
 * Fast enemy jet: the constructor only sets size, speed, health and attack offsets on the base
 * vehicle, then starts the looping animation, and movement and attacks come from the base class.
 */
package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Jet extends EnemyVehicle {

	public Jet(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertBuff, Engine engine) {
		super(pX, pY, GameConstants.JET_WIDTH, GameConstants.JET_HEIGHT, pTiledTextureRegion, vertBuff, engine);
		m_speed = GameConstants.JET_SPEED;
		m_health = GameConstants.JET_HEALTH;
		attackOffsetX = GameConstants.JET_ATTACK_OFFSET_X;
		attackOffsetY = GameConstants.JET_ATTACK_OFFSET_Y;
		
		animateVehicle();
	}
	
	@Override
	public int getType() {
		return GameConstants.JET;
	}

	@Override
	protected void animateVehicle() {
		// Loops frames 0 to 2, with one duration per frame in the array.
		this.animate(new long[]{GameConstants.JET_ANIMATION_TIME, GameConstants.JET_ANIMATION_TIME, GameConstants.JET_ANIMATION_TIME}, 0, 2, true);
	}
}
