/*
 * Stand-in for the Nokia UI API's DirectGraphics, which a Nokia phone supplies and no registry
 * serves. Only the members that HotDate calls.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics
{
	int FLIP_VERTICAL = 0x4000;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
