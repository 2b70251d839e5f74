// Stand-in for AndEngine's SoundFactory: opens a sound asset under its base path and loads it into the SoundPool.
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final AssetFileDescriptor afd = pContext.getAssets().openFd(sAssetBasePath + pAssetPath);
		final int soundID;
		try {
			soundID = pSoundManager.getSoundPool().load(afd, 1);
		} finally {
			afd.close();
		}
		return new Sound(pSoundManager, soundID);
	}
}
