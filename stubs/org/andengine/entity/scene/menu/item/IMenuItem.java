// Stand-in for AndEngine's IMenuItem: a touchable entity of a MenuScene with its id.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends IEntity, ITouchArea {
	public int getID();
}
