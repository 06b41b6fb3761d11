/*
 * Tests /shop buy, sell and info as Steve types them. It checks the messages, the balance that
 * starts at 100 Dollars, and the inventory, which prints as amount, name and data value.
 */
package me.calrario.mathutensil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import me.calrario.shop.ServerTest;

import org.junit.Test;

public class UtensilTest extends ServerTest {
	
	@Test
	public void buyPaysAndGivesTheItems() throws Exception {
		start(true);
		assertTrue(run("op", "/shop buy stone 10").contains("You buy 10 stone for 20.00 Dollars"));
		//hand keeps the data value
		assertTrue(run("give 35 1 14", "/shop buy hand 2").contains("You buy 2 wool for 8.00 Dollars"));
		// Stone costs 2.00 and wool 4.00 each, so 100 − 20 − 8 = 72.
		assertTrue(run("/balance").contains("Balance: 72.00 Dollars"));
		String printed = run("inventory");
		// The one given wool of data 14 plus the 2 bought makes 3, so the bought wool kept that
		// data value.
		assertTrue(printed.contains("3 wool:14"));
		assertTrue(printed.contains("10 stone:0"));
	}
	
	@Test
	public void buyPaysOnlyForTheItemsThatFit() throws Exception {
		start(true);
		fillInventory();
		// The 60 stone go into the last free slot, which has room for 4 more. 4 × 2.00 = 8.00,
		// leaving 92.
		assertTrue(run("op", "give 1 60", "/shop buy stone 10").contains("You buy 4 stone for 8.00 Dollars"));
		assertTrue(run("/balance").contains("Balance: 92.00 Dollars"));
	}
	
	@Test
	public void sellPaysHalfThePriceOrTheSellPrice() throws Exception {
		start(true);
		run("op", "/shop buy stone 10");
		// Half of stone's buy price of 2.00 is 1.00 each. After this sale the balance is 100 − 20
		// + 4 = 84, with 6 stone left.
		assertTrue(run("/shop sell stone 4").contains("You sell 4 stone for 4.00 Dollars"));
		assertTrue(run("/balance", "inventory").contains("Balance: 84.00 Dollars\n6 stone:0"));
		assertTrue(run("give 264 1", "/shop sell diamond 1").contains("You sell 1 diamond for 100.00 Dollars"));
		//hand takes the items with its data value
		assertTrue(run("give 35 5 14", "/shop sell hand 2", "inventory").contains("3 wool:14"));
	}
	
	@Test
	public void infoShowsThePricesForTheAmount() throws Exception {
		start(true);
		String printed = run("op", "/shop info stone");
		assertTrue(printed.contains("stone coast 2.00 Dollars if you buy it"));
		assertTrue(printed.contains("stone brings 1.00 Dollars if you sell it"));
		printed = run("/shop info stone 10");
		// Amount and name are joined without a space. 10 × 2.00 = 20.00.
		assertTrue(printed.contains("10stone coast 20.00 Dollars"));
		assertTrue(printed.contains("10stone brings 10.00 Dollars"));
		assertTrue(run("/shop info stone x").contains("x isn't a number!"));
		assertTrue(run("/shop info bedrock").contains("You can't check this Item"));
		// Without the slash the console runs the command, and the console is no player.
		assertTrue(run("shop info stone").contains("Only as Player!"));
	}
	
	@Test
	public void buyRefusesWhatCantBeBought() throws Exception {
		start(true);
		run("op");
		assertTrue(run("/shop buy foo").contains("Unknow Item"));
		assertTrue(run("/shop buy stone x").contains("x isn't a number!"));
		// A negative amount gets the same message as text that is not a number.
		assertTrue(run("/shop buy stone -5").contains("-5 isn't a number!"));
		assertTrue(run("/shop buy bedrock").contains("This Item is locked!"));
		assertTrue(run("/shop buy 26").contains("Available only as an item, not as block!"));
		assertTrue(run("/shop buy diamond 1").contains("Not enough money!"));
		// No refused purchase paid anything or gave any item.
		assertEquals("Balance: 100.00 Dollars\n", run("/balance", "inventory"));
	}
	
	@Test
	public void sellRefusesWhatCantBeSold() throws Exception {
		start(true);
		run("op", "/shop buy tnt 1");
		assertTrue(run("/shop sell tnt 1").contains("This Item is locked!"));
		assertTrue(run("/shop sell stone 5").contains("You haven't enough stone"));
		//selling by name takes the item without a data value
		assertTrue(run("give 35 5 14", "/shop sell wool 2").contains("You haven't enough wool"));
		// Only the tnt was paid for, at 20.00. Each refused sale left the balance alone.
		assertTrue(run("/balance").contains("Balance: 80.00 Dollars"));
	}
	
	@Test
	public void buyAndSellNeedAPlayerWithPermission() throws Exception {
		start(true);
		// Steve starts without op, so he has no permissions.
		assertTrue(run("/shop buy stone").contains("No permissions!"));
		assertTrue(run("/shop sell stone").contains("No permissions!"));
		assertTrue(run("shop buy stone").contains("Only as Player!"));
	}
}
