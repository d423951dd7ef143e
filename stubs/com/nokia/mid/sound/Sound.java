/*
 * Stand-in for the Nokia UI API's Sound, the tone player that a Nokia phone supplies and no
 * registry serves. The player is a device: this one keeps the tone data and plays no audio.
 */
package com.nokia.mid.sound;

public class Sound
{
	public static final int FORMAT_TONE = 1;

	private byte[] data;

	public Sound(byte[] data, int type)
	{
		this.data = data;
	}

	public void play(int loop)
	{
	}

	public void stop()
	{
	}
}
