/*
 * Enemy helicopter that bobs up and down around the height it was spawned at. The constructor
 * picks a random first direction and starts a looping four-frame animation. Each update, once the
 * base started flag is set, moves Y by a fixed step and reverses when Y leaves the band around the
 * spawn height. attack() drops an explosion at a fixed offset from it.
 */
package com.ralvilix.kingofthekaiju;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Helicopter extends EnemyVehicle {
	private boolean		isLifting	= true;
	private float		startingY	= 0;
	
	public Helicopter(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertBuff, Engine engine) {
		super(pX, pY, GameConstants.HELICOPTER_WIDTH, GameConstants.HELICOPTER_HEIGHT, pTiledTextureRegion,vertBuff, engine);
	
		// Remembered as the centre of the bobbing band; nextInt(2) returns 0 or 1, so half of the
		// helicopters start out descending.
		startingY = pY;
		int rand = new Random().nextInt(2);
		if(rand == 0) {
			isLifting = false;
		}
		attackOffsetX = GameConstants.HELICOPTER_ATTACK_OFFSET_X;
		attackOffsetY = GameConstants.HELICOPTER_ATTACK_OFFSET_Y;
		
		animateVehicle();
	}
	
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(isStarted) {
			float newY = this.getY();
			if(isLifting) {
				newY = newY - GameConstants.HELICOPTER_LIFT;
			} else {
				newY = newY + GameConstants.HELICOPTER_LIFT;
			}
			this.setPosition(this.getX(), newY);
			
			// The step is applied per frame and not scaled by elapsed time. Example: spawned at
			// 100 with a max offset of 20, it reverses on the first frame Y passes 120 or drops
			// below 80, having overshot by at most one step.
			if(this.getY() > startingY + GameConstants.HELICOPTER_MAX_OFFSET  || this.getY() < startingY - GameConstants.HELICOPTER_MAX_OFFSET) {
				isLifting = !isLifting;
			}
		}
	}

	@Override
	public int getType() {
		return GameConstants.HELICOPTER;
	}

	@Override
	protected void animateVehicle() {
		this.animate(new long[]{GameConstants.HELICOPTER_ANIMATION_TIME, GameConstants.HELICOPTER_ANIMATION_TIME, GameConstants.HELICOPTER_ANIMATION_TIME, GameConstants.HELICOPTER_ANIMATION_TIME}, 0, 3, true);
	}

	@Override
	protected void attack() {
		Explosion explosion = new Explosion(this.getX() + GameConstants.HELICOPTER_ATTACK_OFFSET_X, this.getY() + GameConstants.HELICOPTER_ATTACK_OFFSET_Y, GameConstants.EXPLOSION_WIDTH, GameConstants.EXPLOSION_HEIGHT, GameActivity.badExplosionTextureRegion, m_engine, m_VertBufferManager);
		explosion.addToScene();
	}
}
