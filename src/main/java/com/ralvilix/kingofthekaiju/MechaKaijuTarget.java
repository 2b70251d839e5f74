/*
 * Hit zone on the MechaKaiju boss that passes hits to its owner. It is created at 0, 0 whatever pX
 * and pY are, and the boss moves it. damage() disables the zone, damages the boss and shows tile
 * 1, while lastDamage() runs the plain base damage.
 */
package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MechaKaijuTarget extends EnemyVehicle {
	private MechaKaiju	m_mechakaiju;
	
	public MechaKaijuTarget(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertBuff,
			Engine engine, Scene scene, MechaKaiju mechakaiju) {
		super(0, 0, GameConstants.MECHAKAIJU_HEALTH_WIDTH, GameConstants.MECHAKAIJU_HEALTH_HEIGHT, pTiledTextureRegion, vertBuff, engine);
		
		m_mechakaiju = mechakaiju;
	}
	
	@Override
	public void damage() {
		this.setDamageActive(false);
		m_mechakaiju.damage();
		setCurrentTileIndex(1);
	}
	
	public void lastDamage() {
		super.damage();
	}
	
	@Override
	public int getType() {
		return GameConstants.MECHAKAIJU_TARGET;
	}
	
}
