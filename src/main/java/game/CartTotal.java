/*
 * Holds the bought items and sums their prices, which are stored in tenths, into a display string.
 */
package game;

import java.util.Vector;

/**
 * 所有购买商品的数据
 */
public final class CartTotal
{
	public Vector items = new Vector();

	public int count;

	public final String formatAmount()
	{
		int total = 0;
		for (int i = 0; i < items.size(); i++)
		{
			total += ((CartItem) items.elementAt(i)).price;
		}
		if (total == 0)
		{
			// An empty cart or a zero total gives an empty string.
			return "";
		}
		if (total % 10 != 0)
		{
			// A total of 25 gives "2.5".
			return total / 10 + ".5";
		}
		return String.valueOf(total / 10);
	}
}
