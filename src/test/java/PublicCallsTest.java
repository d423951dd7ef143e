/*
 * Calls HotDate's static helpers directly.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** HotDate's public static helpers. */
public class PublicCallsTest
{
	@Test
	public void hexToBytesTurnsDigitPairsIntoBytes()
	{
		// Each pair of hex digits, in either case, makes one byte: 1f is 31 and Ab is 0xAB.
		assertArrayEquals(new byte[] {31, (byte) 0xAB, 0}, HotDate.hexToBytes("1fAb00"));
	}

	@Test
	public void loadSoundGivesAToneOrNullWhenMissing()
	{
		HotDate h = Phone.midlet();
		// loadSound returns null for a missing resource.
		assertNotNull(HotDate.loadSound(h, "/girl.ott", new byte[100]));
		assertNull(HotDate.loadSound(h, "/none.ott", new byte[100]));
	}
}
