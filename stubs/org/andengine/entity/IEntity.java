// Stand-in for AndEngine's IEntity: what the game and the modifiers ask of any entity.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public float getRotation();

	public void setRotation(float pRotation);

	public float getScaleX();

	public void setScale(float pScale);

	public void setColor(float pRed, float pGreen, float pBlue);

	public float getAlpha();

	public void setAlpha(float pAlpha);

	public boolean isVisible();

	public void setVisible(boolean pVisible);

	public int getZIndex();

	public void setZIndex(int pZIndex);

	public IEntity getParent();

	public void setParent(IEntity pEntity);

	public int getChildCount();

	public IEntity getChildByIndex(int pIndex);

	public void attachChild(IEntity pEntity);

	public boolean detachChild(IEntity pEntity);

	public void sortChildren();

	public void registerEntityModifier(IEntityModifier pEntityModifier);

	public void clearEntityModifiers();

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	public float[] convertLocalToSceneCoordinates(float pX, float pY);
}
