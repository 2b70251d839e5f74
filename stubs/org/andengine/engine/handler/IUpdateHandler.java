// Stand-in for AndEngine's IUpdateHandler: something updated once per frame with the seconds elapsed.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
