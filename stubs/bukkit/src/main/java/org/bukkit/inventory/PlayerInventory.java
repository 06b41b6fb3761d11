// Stand-in for Bukkit's PlayerInventory: up to 36 stacks of up to 64 items, the first one held in the hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerInventory {
	
	private static final int SLOTS = 36;
	/**
	 * Every item stacks to 64, a sword too; Bukkit uses each item's own limit.
	 */
	private static final int STACK = 64;
	private final List<ItemStack> items = new ArrayList<>();
	
	//Fill the stacks of the same item up to 64, then the free slots; what doesn't fit is returned by its index
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks){
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < stacks.length; n++)
		{
			int amount = stacks[n].getAmount();
			for (ItemStack item : items)
			{
				if (item.isSimilar(stacks[n]))
				{
					int added = Math.min(amount, Math.max(0, STACK - item.getAmount()));
					item.setAmount(item.getAmount() + added);
					amount -= added;
				}
			}
			for (; amount > 0 && items.size() < SLOTS; amount -= STACK)
			{
				items.add(copy(stacks[n], Math.min(amount, STACK)));
			}
			if (amount > 0)
			{
				left.put(n, copy(stacks[n], amount));
			}
		}
		return left;
	}
	
	private ItemStack copy(ItemStack stack, int amount){
		return new ItemStack(stack.getType().getId(), amount, stack.getData().getData());
	}
	
	//At least this amount of items like this one, with its data value
	public boolean containsAtLeast(ItemStack stack, int amount){
		int count = 0;
		for (ItemStack item : items)
		{
			if (item.isSimilar(stack))
			{
				count += item.getAmount();
			}
		}
		return count >= amount;
	}
	
	/**
	 * This returns nothing; Bukkit returns what it could not remove.
	 */
	public void removeItem(ItemStack... stacks){
		for (ItemStack stack : stacks)
		{
			int left = stack.getAmount();
			for (ItemStack item : new ArrayList<>(items))
			{
				if (left > 0 && item.isSimilar(stack))
				{
					int taken = Math.min(left, item.getAmount());
					item.setAmount(item.getAmount() - taken);
					left -= taken;
					if (item.getAmount() == 0)
					{
						items.remove(item);
					}
				}
			}
		}
	}
	
	public ItemStack getItemInHand(){
		return items.isEmpty() ? new ItemStack(0, 0) : items.get(0);
	}
	
	//The new stack goes into the hand, the others move one slot on
	public void setItemInHand(ItemStack stack){
		items.add(0, stack);
	}
	
	public ItemStack[] getContents(){
		return items.toArray(new ItemStack[0]);
	}
}
