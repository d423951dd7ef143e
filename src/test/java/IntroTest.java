/*
 * Drives the intro canvas of the running HotDate MIDlet: its start sequence, the six-entry menu
 * and each entry's page. Phone.midlet reuses a MIDlet that is already running, so the tests share
 * one, and Phone.menu puts it back on the menu with the cursor on entry 1.
 */
import static org.junit.Assert.*;

import org.junit.Test;

import org.microemu.MIDletBridge;

/** The start and the intro menu (class Intro). */
public class IntroTest
{
	@Test
	public void startFillsTheBarPlaysTheTuneAndFireOrLeftSoftKeyOpensTheMenu() throws Exception
	{
		// Destroying the running MIDlet makes Phone.midlet start a new one, so the start is
		// observed from state 0.
		Phone.midlet().notifyDestroyed();
		final HotDate h = Phone.midlet();
		Phone.Tune tune = new Phone.Tune();
		h.introSound = tune;
		assertEquals(0, h.state);
		Phone.waitFor(() -> h.state == 1);
		assertEquals(1, tune.plays);
		// Once on state 1, introCount changes between ticks.
		int blink = h.introCount;
		Phone.ticks(2);
		assertNotEquals(blink, h.introCount);
		Phone.press(Phone.FIRE);
		assertEquals(2, h.state);
		assertTrue(Phone.paint(h.intro).startsWith("Start2play|Game2play|How2play|Sound(on)|About|Exit|"));

		// Back in state 1, once step reaches 5, SOFT_LEFT opens the menu just as FIRE did.
		h.state = 1;
		Phone.waitFor(() -> h.step == 5);
		Phone.press(Phone.SOFT_LEFT);
		assertEquals(2, h.state);

		// A pause and resume by the host keeps the menu and starts no second timer.
		long timers = Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		assertEquals(2, h.state);
		assertEquals(timers, Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count());
	}

	@Test
	public void menuMovesOverSixEntriesAndWraps()
	{
		HotDate h = Phone.menu();
		// UP from entry 1 wraps to 6, Exit. selY is the highlight's y: 77 for entry 1, 92 for
		// entry 2 and 155 for entry 6.
		Phone.press(Phone.UP);
		assertEquals(6, h.menuItem);
		assertEquals(155, h.selY);
		Phone.press(Phone.DOWN);
		assertEquals(1, h.menuItem);
		assertEquals(77, h.selY);
		Phone.press(Phone.DOWN);
		assertEquals(2, h.menuItem);
		assertEquals(92, h.selY);
	}

	@Test
	public void startToPlayShowsTheGameCanvas()
	{
		final HotDate h = Phone.menu();
		Phone.press(Phone.FIRE);
		assertEquals(10, h.state);
		Phone.waitFor(() -> h.disp.getCurrent() == h.gc);
	}

	@Test
	public void gameToPlayShowsTheStoryAndFireReturns()
	{
		HotDate h = Phone.menu();
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(3, h.state);
		assertTrue(Phone.paint(h.intro).contains("Valentine"));
		Phone.press(Phone.FIRE);
		assertEquals(2, h.state);
	}

	@Test
	public void howToPlayHasThreeClampedPagesAndFireReturns()
	{
		HotDate h = Phone.menu();
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(4, h.state);
		// DOWN and UP stop at the last and first of the three pages, 2 and 0.
		for (int i = 0; i < 3; ++i)
		{
			Phone.press(Phone.DOWN);
		}
		assertEquals(2, h.intro.helpPage);
		assertTrue(Phone.paint(h.intro).contains("dance to your tunes!"));
		Phone.press(Phone.UP);
		Phone.press(Phone.UP);
		Phone.press(Phone.UP);
		assertEquals(0, h.intro.helpPage);
		Phone.press(Phone.FIRE);
		assertEquals(2, h.state);
	}

	@Test
	public void soundOffKeepsTheGirlsAndTheIntroTunesSilent()
	{
		HotDate h = Phone.menu();
		for (int i = 0; i < 3; ++i)
		{
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.FIRE);
		assertEquals(1, h.sound);
		assertTrue(Phone.paint(h.intro).contains("Sound(off)"));
		Phone.Tune intro = new Phone.Tune(), girl = new Phone.Tune();
		h.introSound = intro;
		h.girlSound = girl;
		// gameEnded 1 makes FIRE on entry 1 start a new game, as Phone.newGame does; four FIREs
		// then reach the first girl's preview, screen 21.
		h.menuItem = 1;
		h.gameEnded = 1;
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> h.disp.getCurrent() == h.gc);
		for (int i = 0; i < 4; ++i)
		{
			Phone.press(Phone.FIRE);
		}
		assertEquals(21, h.screen);
		// With sound at 1 (off), neither tune plays through the preview or End; with sound back at
		// 0, End plays the intro tune once.
		h.End();
		assertEquals(0, girl.plays + intro.plays);

		h.sound = 0;
		h.End();
		assertEquals(1, intro.plays);
	}

	@Test
	public void aboutShowsAndFireReturns()
	{
		HotDate h = Phone.menu();
		// UP twice from entry 1 wraps through Exit to entry 5, About.
		Phone.press(Phone.UP);
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		assertEquals(5, h.state);
		assertTrue(Phone.paint(h.intro).contains("About|"));
		Phone.press(Phone.FIRE);
		assertEquals(2, h.state);
	}

	@Test
	public void exitDestroysTheMidlet()
	{
		HotDate h = Phone.menu();
		// UP from entry 1 wraps to Exit, and afterwards the current MIDlet is no longer this one.
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		assertNotSame(h, MIDletBridge.getCurrentMIDlet());
	}
}
