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
		int i = 0;
		for (int j = 0; j < items.size(); j++)
		{
			i += ((CartItem) items.elementAt(j)).price;
		}
		if (i == 0)
		{
			return "";
		}
		if (i % 10 != 0)
		{
			return new StringBuffer(String.valueOf(i / 10)).append(".5").toString();
		}
		return new StringBuffer(String.valueOf(i / 10)).toString();
	}
}
