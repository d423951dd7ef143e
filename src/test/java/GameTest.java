/*
 * Plays the game canvas through Phone's simulated key presses and asserts the HotDate fields and
 * painted text that each step leaves. The helpers build on one another: withGirl confirms the
 * traits and takes the first girl, open walks the main-menu cursor to an entry, and readyForADate
 * adds credits, gifts and a fixed random source for a date. Every test relies on the menu's unlock
 * order: traits first, then a girl, then entries 2 to 6. Several tests set HotDate fields directly
 * to reach a case sooner than keys could.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The game (class GameCanvas) and its end screen (class Gameover). */
public class GameTest
{
	/** The credit minimums each of a girl's wishes (likes) sets: Study, Charm School, Gym. */
	private static final int[][] MINIMUMS = {{0, 0, 40}, {60, 0, 0}, {0, 40, 0}};

	/** A fresh game with the traits confirmed and Mandy taken: main menu, cursor on College. */
	private static HotDate withGirl()
	{
		HotDate h = Phone.newGame();
		// Five FIREs open and confirm the traits, open the girl list, open the first girl's
		// preview and take her.
		for (int i = 0; i < 5; ++i)
		{
			Phone.press(Phone.FIRE);
		}
		return h;
	}

	/** From the main menu, opens the entry with FIRE. */
	private static void open(HotDate h, int entry)
	{
		// Entries 2 to 6 wrap around once a girl is taken, so any entry in that range is reached;
		// an entry outside it would keep this loop pressing DOWN forever.
		while (h.selectedOpt != entry)
		{
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.FIRE);
	}

	/** Enough credits for any girl's minimums, and two gifts bought: Flowers and Teddy Bear. */
	private static void readyForADate(HotDate h)
	{
		// 60, 40 and 40 are the largest values in each column of MINIMUMS, so whichever wish she
		// has is met.
		h.pcredits[0] = 60;
		h.pcredits[1] = 40;
		h.pcredits[2] = 40;
		// The invitation screen paints gift 0 as Flowers and gift 1 as Teddy Bear, in list order.
		h.list.addElement(h.new Gift(0));
		h.list.addElement(h.new Gift(1));
		// Every draw gives 5, which clears the random checks that RulesTest pins for the first
		// three invitations.
		h.r = Phone.numbers(5);
	}

	@Test
	public void mainMenuUnlocksTraitsThenGirlThenCyclesTheRest()
	{
		HotDate h = Phone.newGame();
		// Until the traits are confirmed, DOWN keeps the cursor on entry 0.
		Phone.press(Phone.DOWN);
		assertEquals(0, h.selectedOpt);
		// The first FIRE opens the traits and the second confirms them, moving the cursor to the
		// girl entry, from which UP cannot go back.
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		assertEquals(0, h.screen);
		assertEquals(1, h.selectedOpt);
		Phone.press(Phone.UP);
		assertEquals(1, h.selectedOpt);
		// Once confirmed, the traits entry no longer opens, even with the cursor forced onto it.
		h.selectedOpt = 0;
		Phone.press(Phone.FIRE);
		assertEquals(0, h.screen);
		h.selectedOpt = 1;
		Phone.press(Phone.FIRE);
		assertEquals(2, h.screen);
		// FIRE opens the first girl's preview and FIRE again takes her; minq then holds the
		// MINIMUMS row of her first wish.
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		assertEquals(0, h.screen);
		assertEquals(2, h.selectedOpt);
		assertArrayEquals(MINIMUMS[h.likes[0]], h.minq);
		// From here entries 2 to 6 cycle: UP from 2 wraps to 6, and DOWN from 6 returns to 2.
		Phone.press(Phone.UP);
		assertEquals(6, h.selectedOpt);
		Phone.press(Phone.DOWN);
		assertEquals(2, h.selectedOpt);
		// The girl entry stays shut after she is taken.
		h.selectedOpt = 1;
		Phone.press(Phone.FIRE);
		assertEquals(0, h.screen);
	}

	@Test
	public void traitsMoveWhileHeldFireConfirmsAndBackResets()
	{
		HotDate h = Phone.newGame();
		Phone.press(Phone.FIRE);
		// Hold and release each wait three timer ticks, so the number of steps taken while RIGHT
		// is held varies, and the test recovers it from how far trait 1 fell. Each step adds 3 to
		// the selected trait 0 and takes 1 from traits 1 and 3 alike; for example, 4 steps leave
		// trait 0 at 62 and traits 1 and 3 at 46.
		Phone.hold(Phone.RIGHT);
		Phone.release(Phone.RIGHT);
		int ticks = 50 - h.pquality[1];
		assertTrue(ticks > 0);
		assertEquals(50 + 3 * ticks, h.pquality[0]);
		assertEquals(h.pquality[1], h.pquality[3]);
		// DOWN selects trait 1, and LEFT works the other way: it takes 3 from trait 1 and gives 1
		// to traits 0 and 3, so trait 3's rise counts the steps.
		Phone.press(Phone.DOWN);
		Phone.hold(Phone.LEFT);
		Phone.release(Phone.LEFT);
		int back = h.pquality[3] - (50 - ticks);
		assertTrue(back > 0);
		assertEquals(50 - ticks - 3 * back, h.pquality[1]);
		assertEquals(50 + 3 * ticks + back, h.pquality[0]);

		// SOFT_RIGHT leaves without confirming and resets all four traits to 50, so FIRE can open
		// them again.
		Phone.press(Phone.SOFT_RIGHT);
		assertArrayEquals(new int[] {50, 50, 50, 50}, h.pquality);
		assertEquals(0, h.screen);
		Phone.press(Phone.FIRE);
		// A value written straight into the array survives confirming: trait 1 stays 60 while the
		// three untouched traits end at 51.
		h.pquality[1] = 60;
		Phone.press(Phone.FIRE);
		assertArrayEquals(new int[] {51, 60, 51, 51}, h.pquality);
	}

	@Test
	public void girlPreviewShowsHerWishAndLeftTakesHerWithHerMinimums()
	{
		HotDate h = Phone.newGame();
		// Three FIREs open and confirm the traits and open the girl list; DOWN then moves to the
		// second girl.
		for (int i = 0; i < 3; ++i)
		{
			Phone.press(Phone.FIRE);
		}
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(22, h.screen);
		// These are indexed by her wish, as MINIMUMS is: wish 0 asks for Gym credits, 1 for Study
		// and 2 for Charm.
		String[] wishes = {"Looking for a Studmuffin", "Bright is Right for Me", "I luv oodles of Charm"};
		String text = Phone.paint(h.gc);
		assertTrue(text, text.contains(wishes[h.likes[1]]) && text.contains("Date Myra"));
		// RIGHT backs out of the preview without taking her, and SOFT_RIGHT does the same.
		Phone.press(Phone.RIGHT);
		assertEquals(2, h.screen);
		assertEquals(-1, h.chosenGirl);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(2, h.screen);
		// LEFT on the preview takes the girl, here the first one, and returns to the main menu on
		// College with her minimums.
		Phone.press(Phone.FIRE);
		Phone.press(Phone.LEFT);
		assertEquals(0, h.chosenGirl);
		assertEquals(0, h.screen);
		assertEquals(2, h.selectedOpt);
		assertArrayEquals(MINIMUMS[h.likes[0]], h.minq);
	}

	@Test
	public void collegeDayGivesTenCreditsAndRaisesTheMatchingTrait()
	{
		HotDate h = withGirl();
		// Study raises Intelligence, Charm School Charm, Gym Physique.
		int[] trait = {1, 0, 2};
		// Each pass opens College (screen 3), moves down to the course-th course and takes it.
		// Each course adds 10 of its credits and takes a day, so days fall from 35 to 34, 33 and
		// 32.
		for (int course = 0; course < 3; ++course)
		{
			Phone.press(Phone.FIRE);
			for (int i = 0; i < course; ++i)
			{
				Phone.press(Phone.DOWN);
			}
			Phone.press(Phone.FIRE);
			assertEquals(10, h.pcredits[course]);
			assertEquals(52, h.pquality[trait[course]]);
			assertEquals(34 - course, h.days);
			assertEquals(0, h.screen);
		}
		// Only the three course traits move; trait 3 keeps the 51 it had after confirming.
		assertEquals(51, h.pquality[3]);
		// UP from the first course wraps to Gym, which no longer raises a Physique that is already
		// at 91.
		h.pquality[2] = 91;
		Phone.press(Phone.FIRE);
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		assertEquals(91, h.pquality[2]);
	}

	@Test
	public void workPaysADayWithStudyCredits()
	{
		HotDate h = withGirl();
		open(h, 3);
		// FIRE on the first job only shows its description (screen 41), and FIRE returns without
		// taking a day.
		Phone.press(Phone.FIRE);
		assertEquals(41, h.screen);
		assertTrue(Phone.paint(h.gc).contains("Rock Breaker"));
		Phone.press(Phone.FIRE);
		// The second job works a day for Study credits: 35 credits leave 5, the balance ends at
		// 100, and days fall from 35 to 34.
		h.pcredits[0] = 35;
		open(h, 3);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(100, h.balance);
		assertEquals(5, h.pcredits[0]);
		assertEquals(34, h.days);
	}

	@Test
	public void mallBuysAGiftForHalfADay()
	{
		HotDate h = withGirl();
		h.balance = 60;
		open(h, 4);
		// The third item, Books, only shows screen 53 and adds nothing to the list.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(53, h.screen);
		assertTrue(Phone.paint(h.gc).contains("Books"));
		Phone.press(Phone.FIRE);
		// The second item is bought: gift 1 joins the list for $50, so 60 leaves 10. Half a day
		// goes, and 35 becomes 34 with halfDay set, which the status screen shows as 34 & 1/2.
		open(h, 4);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(1, h.list.size());
		assertEquals(1, ((HotDate.Gift) h.list.elementAt(0)).no);
		assertEquals(10, h.balance);
		assertEquals(34, h.days);
		assertTrue(h.halfDay);
	}

	@Test
	public void invitationShowsHerAnswerAndTheGiftsToScroll()
	{
		HotDate h = withGirl();
		readyForADate(h);
		open(h, 5);
		// At the starting balance she refuses for want of money (screen 61 shows the answer).
		Phone.press(Phone.FIRE);
		assertEquals(61, h.screen);
		assertFalse(h.dateAccepted);
		assertTrue(Phone.paint(h.gc).contains("enough money!"));
		Phone.press(Phone.FIRE);
		// With $100 she accepts and the date costs $10. The gifts are painted numbered from 1, and
		// DOWN and UP wrap the cursor between the two.
		h.balance = 100;
		open(h, 5);
		Phone.press(Phone.FIRE);
		assertTrue(h.dateAccepted);
		assertEquals(90, h.balance);
		String text = Phone.paint(h.gc);
		assertTrue(text, text.contains("Let me see... ok!") && text.contains("1 Flowers|2 Teddy Bear|"));
		Phone.press(Phone.DOWN);
		assertEquals(1, h.selectedOpt);
		Phone.press(Phone.DOWN);
		assertEquals(0, h.selectedOpt);
		Phone.press(Phone.UP);
		assertEquals(1, h.selectedOpt);
	}

	@Test
	public void givingGiftsOnDatesAndTheThirdWins()
	{
		HotDate h = withGirl();
		readyForADate(h);
		h.balance = 100;
		open(h, 5);
		// After the accepted invitation, FIRE gives the gift under the cursor, Flowers: the list
		// drops to one and screen 611 shows her thanks.
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		assertEquals(611, h.screen);
		assertTrue(h.giftAccepted);
		assertEquals(1, h.list.size());
		assertTrue(Phone.paint(h.gc).contains("We must do this again!"));
		Phone.press(Phone.FIRE);
		assertEquals(0, h.screen);

		// With acceptedGifts at 2, the next accepted gift is the third, and the FIRE after it ends
		// the game on the end screen (state 20).
		h.acceptedGifts = 2;
		open(h, 5);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		assertEquals(3, h.acceptedGifts);
		Phone.press(Phone.FIRE);
		assertEquals(20, h.state);
		assertSame(h.go, h.disp.getCurrent());
	}

	@Test
	public void statusShowsBalanceLikingDaysAndTraits()
	{
		HotDate h = withGirl();
		h.balance = 123;
		h.like = 42;
		h.days = 10;
		// halfDay adds an "& 1/2" line after the days.
		h.halfDay = true;
		open(h, 6);
		assertEquals(7, h.screen);
		String text = Phone.paint(h.gc);
		assertTrue(text, text.contains("Your Balance : $ 123|") && text.contains("She Likes You : 42|")
			&& text.contains("Days Remaining : 10|& 1/2|") && text.contains("Charm|") && text.contains("Physique|"));
	}

	@Test
	public void nineTogglesHelpWhichIgnoresTheOtherKeys()
	{
		HotDate h = withGirl();
		// On the main menu NINE does nothing. Inside College it opens the help, during which DOWN
		// and FIRE are ignored, so no course is taken and days stay 35.
		Phone.press(Phone.NINE);
		assertEquals(0, h.detailView);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.NINE);
		assertEquals(1, h.detailView);
		assertTrue(Phone.paint(h.gc).contains("Press '9' To Continue"));
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(3, h.screen);
		assertEquals(0, h.selectedOpt);
		assertEquals(35, h.days);
		Phone.press(Phone.NINE);
		assertEquals(0, h.detailView);
	}

	@Test
	public void lastDaySettlesThroughTheFinalVerdict()
	{
		HotDate h = withGirl();
		// With one day left the menu warns, and FIRE leads straight to the verdict, which she
		// refuses without three accepted gifts.
		h.days = 1;
		assertTrue(Phone.paint(h.gc).contains("Last day Dude!"));
		Phone.press(Phone.FIRE);
		assertEquals(20, h.state);
		assertFalse(h.dateAccepted);
		assertTrue(Phone.paint(h.go).contains("Get off me you twit!"));
	}

	@Test
	public void outOfDaysEndsTheGame()
	{
		final HotDate h = withGirl();
		// No key is needed: the timer ends the game once days reach 0.
		h.days = 0;
		Phone.waitFor(() -> h.state == 20);
		assertSame(h.go, h.disp.getCurrent());
	}

	@Test
	public void endScreenReturnsToTheMenuAndPlayAgainStartsAFreshGame()
	{
		final HotDate h = withGirl();
		// Three accepted gifts and spare days give the winning verdict from End; state is set to
		// 20 by hand so that painting and keys act on the end screen.
		h.acceptedGifts = 3;
		h.days = 20;
		h.list.addElement(h.new Gift(7));
		h.End();
		h.state = 20;
		assertTrue(Phone.paint(h.go).contains("You Scored With Mandy"));
		// At animCount 7 the verdict line is left out of the paint.
		h.animCount = 7;
		assertFalse(Phone.paint(h.go).contains("You Scored"));
		// SOFT_LEFT and FIRE both leave the end screen for the intro menu (state 2), which then
		// offers Play Again. FIRE there starts a new game with 35 days, no accepted gifts and an
		// empty gift list.
		Phone.press(Phone.SOFT_LEFT);
		assertEquals(2, h.state);
		h.End();
		h.state = 20;
		Phone.press(Phone.FIRE);
		assertEquals(2, h.state);
		assertTrue(Phone.paint(h.intro).contains("Play Again"));
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> h.disp.getCurrent() == h.gc);
		assertEquals(35, h.days);
		assertEquals(0, h.acceptedGifts);
		assertTrue(h.list.isEmpty());
	}

	@Test
	public void leftSoftKeyKeepsTheGameToContinue()
	{
		final HotDate h = withGirl();
		// SOFT_LEFT mid-game goes to the intro menu, which offers Continue2play; FIRE resumes with
		// the chosen girl and the main menu kept.
		Phone.press(Phone.SOFT_LEFT);
		assertEquals(2, h.state);
		assertTrue(Phone.paint(h.intro).contains("Continue2play"));
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> h.disp.getCurrent() == h.gc);
		assertEquals(0, h.chosenGirl);
		assertEquals(0, h.screen);
	}
}
