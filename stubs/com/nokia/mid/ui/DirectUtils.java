/*
 * Stand-in for the Nokia UI API's DirectUtils, which a Nokia phone supplies and no registry serves.
 * Its DirectGraphics draws through MIDP 2.0's Graphics.drawRegion, which can flip an image.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils
{
	public static DirectGraphics getDirectGraphics(final Graphics g)
	{
		return new DirectGraphics()
		{
			public void drawImage(Image img, int x, int y, int anchor, int manipulation)
			{
				// A vertical flip is a mirror turned by 180 degrees.
				int transform = (manipulation & FLIP_VERTICAL) != 0 ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_NONE;
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
			}
		};
	}
}
