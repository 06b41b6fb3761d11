/*
 * Tests the shop signs by having Steve write and click them through the ServerTest console. A sign
 * is written as four comma-separated lines: the title, the item ID or name with the amount after a
 * semicolon, and the prices.
 */
package me.calrario.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import me.calrario.shop.ServerTest;

import org.junit.Test;

public class SignTest extends ServerTest {
	
	@Test
	public void adminWritesAShopSign() throws Exception {
		start(true);
		String printed = run("op", "sign [Shop],4;10,list,");
		assertTrue(printed.contains("Shop-Sign createt"));
		// The ID 4 becomes its name, and list becomes the price-list prices per item, 1.0 to buy
		// and 0.5 to sell.
		assertTrue(printed.contains("[Shop],cobblestone|10,1.0|0.5,"));
		//a name finds the price of its ID
		assertTrue(run("sign [Shop],stone;2,list,").contains("[Shop],stone|2,2.0|1.0,"));
		//a sign without the shop title stays as it is
		printed = run("sign Hello,world,,");
		assertTrue(printed.contains("Hello,world,,"));
		assertFalse(printed.contains("Shop-Sign createt"));
		//a player who is no admin writes a plain sign
		printed = run("deop", "sign [Shop],4;10,list,");
		assertTrue(printed.contains("[Shop],4;10,list,"));
		assertFalse(printed.contains("Shop-Sign createt"));
	}
	
	@Test
	public void leftClickBuysAndRightClickSells() throws Exception {
		start(true);
		run("op", "sign [Shop],4;10,list,");
		assertTrue(run("left").contains("You buy 10 cobblestone for 10.00 Dollars"));
		assertTrue(run("right").contains("You sell 10 cobblestone for 5.00 Dollars"));
		// A buy:sell pair sets the prices per item. Three stone cost 3 × 4 = 12.00 and bring 3 × 1
		// = 3.00.
		run("sign [Shop],1;3,4:1,");
		assertTrue(run("left").contains("You buy 3 stone for 12.00 Dollars"));
		assertTrue(run("right").contains("You sell 3 stone for 3.00 Dollars"));
		// 100 − 10 + 5 − 12 + 3 = 86. Each bought stack was sold again, so the inventory prints
		// nothing.
		assertEquals("Balance: 86.00 Dollars\n", run("/balance", "inventory"));
		assertTrue(run("deop", "left").contains("No permissions!"));
	}
	
	@Test
	public void signPriceThatIsNoNumberIsTheWrongFormat() throws Exception {
		start(true);
		run("op", "sign [Shop],4;10,x,");
		assertTrue(run("left").contains("Wrong format on this sign!"));
		assertTrue(run("right").contains("Wrong format on this sign!"));
	}
}
