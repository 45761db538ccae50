package game;

/**
 * 购买的一件商品
 */
public final class CartItem
{
	// in tenths of a yuan
	public int price;
}
