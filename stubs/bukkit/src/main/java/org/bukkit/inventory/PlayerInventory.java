// Stand-in for Bukkit's PlayerInventory: a list of stacks, the first one held in the hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	
	private final List<ItemStack> items = new ArrayList<>();
	
	public void addItem(ItemStack... stacks){
		for (ItemStack stack : stacks)
		{
			ItemStack same = null;
			for (ItemStack item : items)
			{
				if (item.isSimilar(stack))
				{
					same = item;
				}
			}
			if (same == null)
			{
				items.add(stack);
			}
			else
			{
				same.setAmount(same.getAmount() + stack.getAmount());
			}
		}
	}
	
	//At least this amount of the item ID, whatever its data value
	public boolean contains(int type, int amount){
		int count = 0;
		for (ItemStack item : items)
		{
			if (item.getType().getId() == type)
			{
				count += item.getAmount();
			}
		}
		return count >= amount;
	}
	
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
