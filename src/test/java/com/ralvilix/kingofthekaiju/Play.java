package com.ralvilix.kingofthekaiju;

import android.content.DialogInterface;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start: launches the game under Robolectric and plays it from standard input, one
 * command a line (tap X Y, back, wait S, press positive|negative, quit), printing the screen after
 * each. Run through JUnitCore; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	@Test
	public void play() throws Exception
	{
		GameDriver game = new GameDriver();
		System.out.println(game.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			String[] words = line.trim().split("\\s+");
			System.out.println("> " + line.trim());
			try
			{
				switch (words[0])
				{
					case "tap":
						game.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
						break;
					case "back":
						game.back();
						break;
					case "wait":
						game.waitSeconds(Double.parseDouble(words[1]));
						break;
					case "press":
						game.press(words[1].equals("positive") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
						break;
					case "quit":
						return;
					default:
						System.out.println("commands: tap X Y, back, wait S, press positive|negative, quit");
						continue;
				}
			}
			catch (RuntimeException e)
			{
				System.out.println("cannot do that: " + e);
				continue;
			}
			System.out.println(game.screen());
		}
	}
}
