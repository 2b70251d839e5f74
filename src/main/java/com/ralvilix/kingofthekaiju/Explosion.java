/*
 * One-shot explosion sprite. It starts its animation in the constructor, is shown by the caller
 * through addToScene, and detaches itself from the engine's current scene when the animation ends.
 */
package com.ralvilix.kingofthekaiju;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Explosion extends AnimatedSprite
{
	private final Engine m_Engine;

	public Explosion(final float pX, final float pY, final float width, final float height, final TiledTextureRegion pTiledTextureRegion, final Engine engine, final VertexBufferObjectManager vertBuffer) 
	{
		super(pX, pY, width, height, pTiledTextureRegion, vertBuffer);
		m_Engine = engine;
		animateExplosion();
	}

	public void animateExplosion()
	{
	    // Plays tiles 0 to 3, each for EXPLOSION_TIME milliseconds. A loop count of 0 means the
	    // animation plays once and then fires onAnimationFinished.
	    this.animate(new long[]{GameConstants.EXPLOSION_TIME, GameConstants.EXPLOSION_TIME, GameConstants.EXPLOSION_TIME, GameConstants.EXPLOSION_TIME}, 0, 3, 0, new IAnimationListener() 
	    {
	            @Override
	            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}

	            @Override
	            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}

	            @Override
	            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}

	            @Override
	            public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
	            {
	            	// Defers the detach to the update thread rather than removing the sprite
	            	// inside the animation callback, which runs during the entity's own update.
	            	m_Engine.runOnUpdateThread(new Runnable() 
	            	{
	                    public void run() 
	                    {
	                            removeFromScene();
	                    }
	            	});
	            }
	    });
	}
	
	public void addToScene()
	{
		m_Engine.getScene().attachChild(this);
	}
	
	public void removeFromScene()
	{
		m_Engine.getScene().detachChild(this);
	}
}
