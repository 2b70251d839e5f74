// Stand-in for AndEngine's IEntityModifier: changes an entity over time; a finished one is removed by its entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/** Returns the seconds of pSecondsElapsed that it used. */
	public float onUpdate(float pSecondsElapsed, IEntity pItem);

	public boolean isFinished();

	public void reset();
}
