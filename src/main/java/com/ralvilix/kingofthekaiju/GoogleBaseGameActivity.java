/*
 * Wraps the engine's layout activity around a games client that the subclass reaches through
 * getGamesClient. onCreate builds the client before the engine's own setup, onStart tries to
 * connect each time the activity becomes visible, and onStop disconnects it again. After each
 * attempt the subclass hears the result through one of its two abstract callbacks. The callback is
 * chosen by whether the client reports itself connected right after connect returns.
 */
package com.ralvilix.kingofthekaiju;

import android.app.AlertDialog;
import android.os.Bundle;

import com.google.android.gms.games.GamesClient;

import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Base of the game's activity: holds the Play Games client, signs in by itself when the activity
 * starts and tells the subclass through onSignInSucceeded() / onSignInFailed().
 */
public abstract class GoogleBaseGameActivity extends LayoutGameActivity
{
	protected int mRequestedClients;
	private GamesClient mGamesClient;
	
	protected GoogleBaseGameActivity(int requestedClients)
	{
		mRequestedClients = requestedClients;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		mGamesClient = new GamesClient(this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// Runs on every start, so coming back from the background signs in again, and the success
		// or failure callback fires from inside onStart.
		beginUserInitiatedSignIn();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		mGamesClient.disconnect();
	}
	
	public GamesClient getGamesClient()
	{
		return mGamesClient;
	}
	
	public boolean isSignedIn()
	{
		return mGamesClient.isConnected();
	}
	
	public void beginUserInitiatedSignIn()
	{
		mGamesClient.connect();
		if (mGamesClient.isConnected())
		{
			onSignInSucceeded();
		}
		else
		{
			onSignInFailed();
		}
	}
	
	public void signOut()
	{
		mGamesClient.disconnect();
	}
	
	public void showAlert(String title, String message)
	{
		// The OK button has no listener, so pressing it only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).create().show();
	}
	
	public abstract void onSignInSucceeded();
	
	public abstract void onSignInFailed();
}
