// Stand-in for AndEngine's BaseGameActivity: makes the Engine, then runs the game's resources, scene and populate steps
// once; resuming the activity starts the engine and pausing it stops it.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	private boolean mGameCreated;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// The stub builds the Engine straight from the options, whereas AndEngine obtains it
		// through onCreateEngine.
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
		// The game steps run at once inside onCreate, whereas AndEngine starts them only once its
		// render surface has been created.
		onCreateGame();
	}

	protected abstract void onSetContentView();

	private void onCreateGame() {
		final OnPopulateSceneCallback onPopulateSceneCallback = new OnPopulateSceneCallback() {
			@Override
			public void onPopulateSceneFinished() {
				mGameCreated = true;
			}
		};
		final OnCreateSceneCallback onCreateSceneCallback = new OnCreateSceneCallback() {
			@Override
			public void onCreateSceneFinished(final Scene pScene) {
				mEngine.setScene(pScene);
				try {
					onPopulateScene(pScene, onPopulateSceneCallback);
				} catch (final Exception e) {
					throw new IllegalStateException(e);
				}
			}
		};
		try {
			onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					try {
						onCreateScene(onCreateSceneCallback);
					} catch (final Exception e) {
						throw new IllegalStateException(e);
					}
				}
			});
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mGameCreated) {
			onResumeGame();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mGameCreated) {
			onPauseGame();
		}
	}

	@Override
	public void onResumeGame() {
		mEngine.start();
	}

	@Override
	public void onPauseGame() {
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}
}
