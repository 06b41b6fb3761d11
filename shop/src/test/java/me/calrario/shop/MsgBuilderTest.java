/*
 * Tests that /shop reload switches the messages to the language named in config.yml, with English
 * for any text the language lacks.
 */
package me.calrario.shop;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MsgBuilderTest extends ServerTest {
	
	@Test
	public void messagesComeInTheLanguageOfTheConfig() throws Exception {
		start(true);
		edit("config.yml", "Language: en", "Language: de");
		run("op", "/shop reload");
		assertTrue(run("/shop buy stone 2").contains("Du hast 2 stone für 4.00 Dollars gekauft."));
		assertTrue(run("/shop buy foo").contains("Unbekanntes Item"));
		//English where the language lacks a text
		edit("language.yml", "  nomon: \"Nicht genug Geld!\"\n", "");
		// With the German nomon text removed, the English one is shown.
		assertTrue(run("/shop reload", "/shop buy diamond 1").contains("Not enough money!"));
		edit("config.yml", "Language: de", "Language: en");
		assertTrue(run("/shop reload", "/shop buy foo").contains("Unknow Item"));
	}
}
