// Stand-in for the Play Games client: no account server here, so connecting succeeds; keeps best scores and achievements in memory.
package com.google.android.gms.games;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import android.content.Context;
import android.content.Intent;

public class GamesClient {
	private final Context mContext;
	private boolean mConnected;
	private final Map<String, Long> mBestScores = new HashMap<String, Long>();
	private final Set<String> mUnlocked = new HashSet<String>();
	private final Map<String, Integer> mSteps = new HashMap<String, Integer>();

	public GamesClient(final Context pContext) {
		this.mContext = pContext;
	}

	/**
	 * Marks the client connected at once, with no callback; the Play Games client connects
	 * asynchronously and reports the result through its connection callbacks.
	 */
	public void connect() {
		this.mConnected = true;
	}

	public void disconnect() {
		this.mConnected = false;
	}

	public boolean isConnected() {
		return this.mConnected;
	}

	/**
	 * Scores stay in memory here and are never sent to Play Games.
	 */
	public void submitScore(final String pLeaderboardId, final long pScore) {
		if (!this.mConnected) {
			return;
		}
		final Long best = this.mBestScores.get(pLeaderboardId);
		if (best == null || pScore > best) {
			this.mBestScores.put(pLeaderboardId, pScore);
		}
	}

	public void unlockAchievement(final String pId) {
		if (this.mConnected) {
			this.mUnlocked.add(pId);
		}
	}

	public void incrementAchievement(final String pId, final int pSteps) {
		if (this.mConnected) {
			this.mSteps.put(pId, getAchievementSteps(pId) + pSteps);
		}
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}

	public long getBestScore(final String pLeaderboardId) {
		final Long best = this.mBestScores.get(pLeaderboardId);
		return best == null ? 0 : best;
	}

	public boolean isAchievementUnlocked(final String pId) {
		return this.mUnlocked.contains(pId);
	}

	public int getAchievementSteps(final String pId) {
		final Integer steps = this.mSteps.get(pId);
		return steps == null ? 0 : steps;
	}
}
