// Stand-in for AndEngine's Engine: once started, updates the game 60 times a second on the main Looper (queued runnables,
// its update handlers, the scene, the camera's HUD) and hands touches to the HUD, then to the scene. Nothing is drawn.
package org.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final int FRAMES_PER_SECOND = 60;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mStartTime;
	private long mFrames;

	private final Runnable mFrameRunnable = new Runnable() {
		@Override
		public void run() {
			// Passes a fixed 1/60 s on the main Looper and draws nothing; AndEngine's Engine
			// passes the time measured since the last update, runs on its own update thread and
			// renders each frame.
			onUpdate(1.0f / FRAMES_PER_SECOND);
			scheduleNextFrame();
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mStartTime = SystemClock.uptimeMillis();
			mFrames = 0;
			scheduleNextFrame();
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrameRunnable);
	}

	/** Frame n runs at start + n/60 s, so game time keeps pace with the Looper's clock. */
	private void scheduleNextFrame() {
		mFrames++;
		mHandler.postAtTime(mFrameRunnable, mStartTime + mFrames * 1000 / FRAMES_PER_SECOND);
	}

	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	/** The HUD's touch areas first; what they leave goes to the scene. */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if (mCamera.hasHUD() && mCamera.getHUD().onSceneTouchEvent(pTouchEvent)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(pTouchEvent);
	}
}
