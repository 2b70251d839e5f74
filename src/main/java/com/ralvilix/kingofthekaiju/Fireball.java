/*
 * Spinning projectile sent from an origin along the line through a touched point. fire() extends
 * that line to x = 850 and registers a linear PathModifier to that end point, shifted 25 down. The
 * flight time is scaled by the path length relative to the distance from the origin to the
 * bottom-right camera corner. fire() also creates the tail sprite and attaches both sprites, so
 * onManagedUpdate and removeFromScene depend on fire() having run first.
 */
package com.ralvilix.kingofthekaiju;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseLinear;

public class Fireball extends AnimatedSprite
{
	protected float fireballOriginX = 0;
	protected float fireballOriginY = 0;
	protected float touchX = 0;
	protected float touchY = 0;
	protected Scene m_scene;
	protected AnimatedSprite tail;
	protected VertexBufferObjectManager m_VertBufferManager;
	
	public Fireball(final float pX, final float pY, final float touchX, final float touchY, final VertexBufferObjectManager vertBuff, Scene scene) 
	{
		super(pX, pY, GameConstants.FIREBALL_WIDTH, GameConstants.FIREBALL_HEIGHT, GameActivity.fireballTextureRegion, vertBuff);
		fireballOriginX = pX;
		fireballOriginY = pY;
		this.touchX = touchX;
		this.touchY = touchY;
		m_scene = scene;
		m_VertBufferManager = vertBuff;
		
		registerEntityModifier(new LoopEntityModifier(new RotationModifier(GameConstants.FIREBALL_ROTATION_SPEED, 0, 360)));
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		super.onManagedUpdate(pSecondsElapsed);
		
		// Keep the fire trail on the fireball
		tail.setPosition(getX() - GameConstants.FIREBALL_TAIL_OFFSET_X, getY() - GameConstants.FIREBALL_TAIL_OFFSET_Y);
	}

	protected void removeFromScene()
	{
		// The tail is detached before the fireball itself.
		tail.setVisible(false);
		m_scene.detachChild(tail);
		m_scene.detachChild(this);
	}

	public void fire()
	{
		// Distance from origin to the bottom-right screen corner, used as the base for the flight time
		float standardDistance = getDistanceBetweenPoints(fireballOriginX, fireballOriginY, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT);
		
		// When touchX equals the origin x, the float division yields an infinite or NaN slope, and
		// so a non-finite end point.
		float slope = (fireballOriginY - touchY) / (fireballOriginX - touchX);
		// The end x is fixed whatever the touch x is; only the end y depends on the touch.
		float knownX = 850;
		float yIntercept = touchY - slope * touchX;
		// For example, origin (100,400) and touch (300,300) give slope -0.5 and intercept 450.
		// That makes solvedY 25, so the path ends at (850,50).
		float solvedY = slope * knownX + yIntercept;

		float calculatedDistance = getDistanceBetweenPoints(fireballOriginX, fireballOriginY, knownX, solvedY + 25);
		// A longer path gets a proportionally longer duration, which keeps the on-screen speed
		// roughly the same at every angle.
		float speedModifier = calculatedDistance / standardDistance;
		
		PathModifier.Path fireballPath = new PathModifier.Path(2).to(fireballOriginX, fireballOriginY).to(knownX, solvedY + 25);
		registerEntityModifier(new PathModifier(GameConstants.FIREBALL_SPEED * speedModifier, fireballPath, EaseLinear.getInstance()));
		
		tail = new AnimatedSprite(getX() - GameConstants.FIREBALL_TAIL_OFFSET_X, getY() - GameConstants.FIREBALL_TAIL_OFFSET_Y, GameConstants.FIREBALL_TAIL_WIDTH, GameConstants.FIREBALL_TAIL_HEIGHT, GameActivity.fireballTailTextureRegion, m_VertBufferManager);
		// The tail is aimed along the origin-to-touch angle from atan2 in degrees, minus a fixed
		// offset.
		tail.setRotation(getAngleBetweenPoints(fireballOriginX, fireballOriginY, touchX, touchY) - GameConstants.FIREBALL_TAIL_ANGLE_OFFSET);

		m_scene.attachChild(tail);
		m_scene.attachChild(this);
		
		// Both sprites go to z -1 and are re-sorted so they draw behind higher-z siblings.
		tail.setZIndex(-1);
		setZIndex(-1);
		m_scene.sortChildren();
	}

	private float getAngleBetweenPoints(float x1, float y1, float x2, float y2)
	{
		double xDiff = x2 - x1;
		double yDiff = y2 - y1;
		return (float)Math.toDegrees(Math.atan2(yDiff, xDiff));
	}

	private float getDistanceBetweenPoints(float x1, float y1, float x2, float y2)
	{
		return (float)Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
	}
}
