/*
 * Calls the older executors of me.calrario.Shop directly as Steve, through ServerTest.command, and
 * checks their messages, the balance and the inventory.
 */
package me.calrario.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import me.calrario.Shop.CommandsDE;
import me.calrario.Shop.CommandsEN;

import org.junit.Test;

//The older /shop executors of me.calrario.Shop
public class OlderCommandsTest extends ServerTest {
	
	@Test
	public void buyPaysOnlyForTheItemsThatFit() throws Exception {
		start(true);
		fillInventory();
		run("op", "give 1 60");
		// The English executor prints no space after buy. It fills the last 4 places of the
		// 60-stone stack.
		assertTrue(command(me.calrario.Shop.Commands::new, "buy", "stone", "10").contains("You buy4 stone for 8.00 Dollars"));
		// With the stack now at 64, the German executor buys nothing, so 92 = 100 − 8 shows that
		// only the first call paid.
		assertTrue(command(CommandsDE::new, "buy", "stone", "10").contains("Du hast 0 stone für 0.00 Dollars gekauft."));
		assertTrue(run("/balance").contains("Balance: 92.00 Dollars"));
	}
	
	@Test
	public void sellRefusesALockedItem() throws Exception {
		start(true);
		run("op", "give 7 1");
		assertTrue(command(CommandsEN::new, "sell", "bedrock").contains("This Item is locked!"));
		// The locked bedrock stays, and no money changes hands.
		assertEquals("Balance: 100.00 Dollars\n1 bedrock:0\n", run("/balance", "inventory"));
	}
	
	@Test
	public void amountBelowOneIsNoNumber() throws Exception {
		start(true);
		run("op", "give 1 5");
		assertTrue(command(me.calrario.Shop.Commands::new, "buy", "stone", "-5").contains("-5 isn't a number!"));
		// Zero is refused as well as negatives. The 5 stone and the balance stay the same.
		assertTrue(command(me.calrario.Shop.Commands::new, "sell", "stone", "0").contains("0 isn't a number!"));
		assertEquals("Balance: 100.00 Dollars\n5 stone:0\n", run("/balance", "inventory"));
	}
}
