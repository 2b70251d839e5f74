/*
 * Implements a ground enemy whose treads are a separate animated scene sprite. The constructor
 * sets speed, health and attack offsets, then builds the treads. onManagedUpdate keeps the treads
 * under the body on every update. damage tints body and treads while the tank survives, and kill
 * detaches the treads before the base kill runs.
 */
package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Tank extends EnemyVehicle {

	// member variables
	protected AnimatedSprite treads;
	protected Scene m_scene;
	
	public Tank(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff, Engine engine, Scene scene) {
		super(pX, pY, GameConstants.TANK_WIDTH, GameConstants.TANK_HEIGHT, pTiledTextureRegion, vertBuff, engine);
        
        // set up our variables
		m_scene = scene;
        m_speed = GameConstants.TANK_SPEED;
        m_health = GameConstants.TANK_HEALTH;
        attackOffsetX = GameConstants.TANK_ATTACK_OFFSET_X;
        attackOffsetY = GameConstants.TANK_ATTACK_OFFSET_Y;
        
        // add treads to the scene
        makeTreads();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Bottom-aligns the treads: y + TANK_HEIGHT - TANK_TREADS_HEIGHT, shifted right by
		// TANK_TREADS_OFFSET.
		treads.setPosition(getX()+GameConstants.TANK_TREADS_OFFSET, getY() + GameConstants.TANK_HEIGHT - GameConstants.TANK_TREADS_HEIGHT);
	}
	
	@Override
	public void damage() {
		super.damage();
		// Tints only when the hit leaves health above zero, fading from white to red over 0.2
		// seconds; the treads need their own modifier because they are not children of the body.
		if (m_health > 0) {
			registerEntityModifier(new ColorModifier(0.2f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f));
			treads.registerEntityModifier(new ColorModifier(0.2f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f));
		}
		
	}
	
	@Override
	public int getType() {
		return GameConstants.TANK; // unique id
	}
	
	// Create the tank's treads
    protected void makeTreads() {
    	treads = new AnimatedSprite(getX()+GameConstants.TANK_TREADS_OFFSET, getY()+GameConstants.TANK_HEIGHT-GameConstants.TANK_TREADS_HEIGHT, GameConstants.TANK_TREADS_WIDTH, GameConstants.TANK_TREADS_HEIGHT, GameActivity.tankTreadsTextureRegion, m_VertBufferManager);
        m_scene.attachChild(treads);
        treads.animate(new long[]{GameConstants.TANK_ANIMATION_TIME, GameConstants.TANK_ANIMATION_TIME, GameConstants.TANK_ANIMATION_TIME, GameConstants.TANK_ANIMATION_TIME}, 0, 3, true);
    }
    
    // remove treads too when killed
	@Override
	public void kill() {
		// remove treads
        treads.setVisible(false);
        // The treads are a scene child, so they must be detached separately or they would stay in
        // the scene after the body is killed.
        m_scene.detachChild(treads);
		// call original method
		super.kill();
	}

}
