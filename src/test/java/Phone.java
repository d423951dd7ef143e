import java.awt.Graphics2D;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.nokia.mid.sound.Sound;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Runs HotDate in MicroEmulator's headless host, in this process, and drives it by the key codes
 * of MicroEmulator's default phone.
 */
class Phone
{
	static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SOFT_LEFT = -6, SOFT_RIGHT = -7, NINE = Canvas.KEY_NUM9;

	/** The running MIDlet; a new one is started when there is none (after Exit). */
	static HotDate midlet()
	{
		if (!(MIDletBridge.getCurrentMIDlet() instanceof HotDate))
		{
			Headless.main(new String[] {"--appclassloader", "system", "HotDate"});
			waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof HotDate);
		}
		return (HotDate) MIDletBridge.getCurrentMIDlet();
	}

	/** The MIDlet on the intro menu, with the cursor on entry 1. */
	static HotDate menu()
	{
		final HotDate h = midlet();
		waitFor(() -> h.state != 0);
		if (h.state == 1)
		{
			press(FIRE);
		}
		h.state = 2;
		h.menuItem = 1;
		h.selNo = 1;
		h.selY = 77;
		h.fireKey = 0;
		h.disp.setCurrent(h.intro);
		ticks(2);
		return h;
	}

	/** The MIDlet with a fresh game on the game canvas, on the main menu. */
	static HotDate newGame()
	{
		final HotDate h = menu();
		h.gameEnded = 1;
		press(FIRE);
		waitFor(() -> h.disp.getCurrent() == h.gc && h.gameEnded == 0);
		h.r = new Random();
		return h;
	}

	/** A Random whose nextInt() gives these numbers in turn, over and over. */
	static Random numbers(final int... values)
	{
		return new Random()
		{
			int next;

			public int nextInt()
			{
				return values[next++ % values.length];
			}
		};
	}

	/** A tone player that counts how often the game plays it. */
	static class Tune extends Sound
	{
		int plays;

		Tune()
		{
			super(new byte[1], FORMAT_TONE);
		}

		public void play(int loop)
		{
			plays++;
		}
	}

	/** Presses and releases a key, as the host delivers it, and lets the timer tick on it. */
	static void press(int key)
	{
		hold(key);
		release(key);
	}

	static void hold(int key)
	{
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
		ticks(3);
	}

	static void release(int key)
	{
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(key);
		ticks(3);
	}

	/** Waits for n ticks of the game's 80 ms timer, then for the events they queued. */
	static void ticks(int n)
	{
		try
		{
			Thread.sleep(80 * n);
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
		onEventThread(() -> {});
	}

	static void waitFor(BooleanSupplier condition)
	{
		for (int i = 0; i < 100 && !condition.getAsBoolean(); ++i)
		{
			ticks(1);
		}
		if (!condition.getAsBoolean())
		{
			throw new AssertionError("timed out");
		}
	}

	/** The text that one paint of the canvas draws, each string followed by '|'. */
	static String paint(final Canvas canvas)
	{
		final StringBuffer text = new StringBuffer();
		J2SEMutableImage image = new J2SEMutableImage(176, 220);
		Graphics2D awt = (Graphics2D) image.getImage().getGraphics();
		awt.setClip(0, 0, 176, 220);
		final J2SEDisplayGraphics g = new J2SEDisplayGraphics(awt, image)
		{
			public void drawString(String str, int x, int y, int anchor)
			{
				text.append(str).append('|');
				super.drawString(str, x, y, anchor);
			}
		};
		onEventThread(() -> {
			try
			{
				canvas.getClass().getMethod("paint", Graphics.class).invoke(canvas, g);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		return text.toString();
	}

	/** Runs r on the host's event thread, after the events queued before it. */
	static void onEventThread(final Runnable r)
	{
		final Throwable[] thrown = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		midletDisplay().callSerially(() -> {
			try
			{
				r.run();
			}
			catch (Throwable t)
			{
				thrown[0] = t;
			}
			done.countDown();
		});
		try
		{
			done.await();
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
		if (thrown[0] != null)
		{
			throw new RuntimeException(thrown[0]);
		}
	}

	private static javax.microedition.lcdui.Display midletDisplay()
	{
		DisplayAccess da = MIDletBridge.getMIDletAccess().getDisplayAccess();
		return da.getDisplay();
	}
}
