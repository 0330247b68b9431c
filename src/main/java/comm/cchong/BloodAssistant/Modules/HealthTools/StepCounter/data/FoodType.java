/*
 * Integer constants 1 to 3 for the food kinds; FoodCalorie subtracts one to index its arrays, and
 * values() hands out a copy.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

/** 食物种类 */
public final class FoodType
{
	public static final int IceCream, Coke, Hamburg;

	private static final int[] VALUES;

	static
	{
		IceCream = 1;
		Coke = 2;
		Hamburg = 3;
		VALUES = new int[] { IceCream, Coke, Hamburg };
	}

	private FoodType(String paramString, int paramInt)
	{
	}

	public static int[] values()
	{
		return VALUES.clone();
	}
}
