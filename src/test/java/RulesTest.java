/*
 * Calls HotDate's rule methods chinvitation, calclike, chgift and chfinal directly and asserts the
 * fields each call changes. h.r comes from Phone.numbers, so every random draw is known in
 * advance. A few tests instead set screen or days and let key presses or the timer act.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The rules in HotDate that the game rests on, each group on a fresh game. */
public class RulesTest
{
	/**
	 * JUnit builds a new RulesTest for each test method, so Phone.newGame runs before every test.
	 */
	private final HotDate h = Phone.newGame();

	private void credits(int study, int charm, int gym)
	{
		h.pcredits[0] = study;
		h.pcredits[1] = charm;
		h.pcredits[2] = gym;
	}

	@Test
	public void invitationRefusedForMoneyVenueOrHerMinimums()
	{
		h.r = Phone.numbers(5);
		// Refusals leave the balance untouched but still count: after three, inviteCount is 3 and
		// likeAdjustment reads -5.
		h.balance = 5;
		assertFalse(h.chinvitation());
		assertEquals(-5, h.likeAdjustment);
		h.balance = 1000;
		// Venue 3 is refused even with money to spare.
		h.selectedOpt = 3;
		assertFalse(h.chinvitation());
		h.selectedOpt = 0;
		h.minq[1] = 40;
		credits(10, 30, 10);
		assertFalse(h.chinvitation());
		assertEquals(-5, h.likeAdjustment);
		assertEquals(1000, h.balance);
		assertEquals(3, h.inviteCount);
	}

	@Test
	public void invitationRandomChecksByInvitationNumber()
	{
		h.balance = 1000;
		credits(10, 10, 10);
		// The first refuses below 2, or below 4 while a subject has no credits.
		h.r = Phone.numbers(1, 1);
		assertFalse(h.chinvitation());
		// Resetting inviteCount makes the next call a first invitation again; without a reset, the
		// following call counts as the next invitation.
		h.inviteCount = 0;
		h.r = Phone.numbers(2, 1);
		assertTrue(h.chinvitation());
		h.inviteCount = 0;
		// A Gym balance of 0 raises the first invitation's bar from 2 to 4, so a draw of 3 is
		// refused.
		h.pcredits[2] = 0;
		h.r = Phone.numbers(3, 1);
		assertFalse(h.chinvitation());
		// The second and third refuse below 3, or below 5 while a subject has no credits.
		h.r = Phone.numbers(4, 1);
		assertFalse(h.chinvitation());
		h.pcredits[2] = 10;
		h.r = Phone.numbers(2, 1);
		assertFalse(h.chinvitation());
		// Setting 2 makes the next call the third invitation, where a draw of 3 passes.
		h.inviteCount = 2;
		h.r = Phone.numbers(3, 1);
		assertTrue(h.chinvitation());
		// Later ones only flip the coin.
		h.r = Phone.numbers(1);
		assertTrue(h.chinvitation());
		h.r = Phone.numbers(0);
		assertFalse(h.chinvitation());
	}

	@Test
	public void acceptedInvitationPaysUnlocksVenuesAndRewardsAFittingVenue()
	{
		h.balance = 1000;
		h.r = Phone.numbers(5);
		// An accepted invitation to venue 0 costs $10, adds 3 to likeAdjustment and sets
		// placelimit to 5. Venue 4 costs $100, adds 3 more and raises placelimit to 7.
		assertTrue(h.chinvitation());
		assertEquals(990, h.balance);
		assertEquals(3, h.likeAdjustment);
		assertEquals(5, h.placelimit);
		h.selectedOpt = 4;
		assertTrue(h.chinvitation());
		assertEquals(890, h.balance);
		assertEquals(6, h.likeAdjustment);
		assertEquals(7, h.placelimit);
		h.selectedOpt = 0;
		// Venue 0 now adds nothing; like 66 fits the full 60 for three met minimums plus the
		// adjustment of 6.
		assertTrue(h.chinvitation());
		assertEquals(6, h.likeAdjustment);
		assertEquals(66, h.like);
	}

	@Test
	public void likeCountsMetMinimumsAndPartCreditsClampedTo0To85()
	{
		// The asserted values fit 20 for each met minimum plus 20 × credits ÷ minimum for an unmet
		// one. That gives 20 + 20 + 20 × 30/60 + 3 = 53, then 20 + 20 + 20 × 30/40 + 3 = 58, while
		// adjustments of 50 and -100 clamp at 85 and 0.
		h.minq[0] = 60;
		credits(30, 10, 0);
		h.likeAdjustment = 3;
		h.calclike();
		assertEquals(53, h.like);
		h.minq[0] = 0;
		h.minq[2] = 40;
		h.pcredits[2] = 30;
		h.calclike();
		assertEquals(58, h.like);
		h.likeAdjustment = 50;
		h.calclike();
		assertEquals(85, h.like);
		h.likeAdjustment = -100;
		h.calclike();
		assertEquals(0, h.like);
	}

	@Test
	public void giftNeedsLikingAndHerLimitOnTheGiftsKind()
	{
		h.r = Phone.numbers(5);
		credits(10, 10, 10);
		h.inviteCount = 1;
		h.list.addElement(h.new Gift(7));
		h.list.addElement(h.new Gift(0));
		h.selectedOpt = 1;
		// A like of 44 is refused and 45 is accepted.
		h.like = 44;
		assertFalse(h.chgift());
		h.like = 45;
		// Lingerie, first in the list, is beyond the first date's limit; Flowers, second, is not.
		h.selectedOpt = 0;
		assertFalse(h.chgift());
		h.selectedOpt = 1;
		assertTrue(h.chgift());
		assertEquals(3, h.likeAdjustment);
		// giftlimit follows the date: 6 after a gift on the first and 8 on the second. Lingerie,
		// gift 7, is then accepted on the third date and lifts likeAdjustment to 6.
		assertEquals(6, h.giftlimit);
		h.inviteCount = 2;
		assertTrue(h.chgift());
		assertEquals(3, h.likeAdjustment);
		assertEquals(8, h.giftlimit);
		h.inviteCount = 3;
		h.selectedOpt = 0;
		assertTrue(h.chgift());
		assertEquals(6, h.likeAdjustment);
		assertEquals(3, h.acceptedGifts);
	}

	@Test
	public void finalVerdictNeedsThreeGiftsThenMinimumsAndNoDebt()
	{
		// With a draw of 2, two gifts are refused and three accepted; a debt of 1 turns that draw
		// into a refusal, while a draw of 3 still passes.
		h.r = Phone.numbers(2);
		h.acceptedGifts = 2;
		assertFalse(h.chfinal());
		h.acceptedGifts = 3;
		assertTrue(h.chfinal());
		h.balance = -1;
		assertFalse(h.chfinal());
		h.r = Phone.numbers(3);
		assertTrue(h.chfinal());
	}

	@Test
	public void giftsAndInvitationsCostHalfADay()
	{
		h.balance = 1000;
		// FIRE on the Mall list (screen 5) buys a gift, and FIRE on the Date list (screen 6) sends
		// an invitation. Each costs half a day, so 35 becomes 34 & 1/2, then 34, then 33 & 1/2.
		h.screen = 5;
		Phone.press(Phone.FIRE);
		assertEquals(34, h.days);
		assertTrue(h.halfDay);
		h.screen = 5;
		h.selectedOpt = 0;
		Phone.press(Phone.FIRE);
		assertEquals(34, h.days);
		assertFalse(h.halfDay);
		h.screen = 6;
		h.selectedOpt = 0;
		Phone.press(Phone.FIRE);
		assertEquals(33, h.days);
		assertTrue(h.halfDay);
	}

	@Test
	public void outOfDaysWaitsForTheDateInProgress()
	{
		// The timer holds back the out-of-days ending while the accepted date's screens 61 and 611
		// are up, and ends the game once the main menu is back.
		h.screen = 61;
		h.dateAccepted = true;
		h.days = 0;
		Phone.ticks(3);
		assertEquals(10, h.state);
		h.screen = 611;
		Phone.ticks(3);
		assertEquals(10, h.state);
		h.screen = 0;
		Phone.waitFor(() -> h.state == 20);
	}
}
