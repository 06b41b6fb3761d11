// Stand-in for Vault's Economy: an in-memory economy where every account starts at 100.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Economy {
	
	private final Map<String, Double> balances = new HashMap<>();
	
	public double getBalance(String name){
		return balances.getOrDefault(name, 100.0);
	}
	
	/**
	 * Never refuses and returns nothing, whereas Vault's withdrawPlayer returns an
	 * EconomyResponse.
	 */
	public void withdrawPlayer(String name, double amount){
		balances.put(name, getBalance(name) - amount);
	}
	
	public void depositPlayer(String name, double amount){
		balances.put(name, getBalance(name) + amount);
	}
	
	public String format(double amount){
		return String.format(Locale.ENGLISH, "%.2f Dollars", amount);
	}
}
