/*
 * Turns a calorie amount into an equivalent count of one food, either ice cream, cola or
 * hamburger, choosing the food by the size of the amount. The count is kept in half portions so a
 * label with a half unit can be built. The food type indexes the parallel name, unit and icon
 * arrays. setCalories must run before any getter, because mType starts at 0 and the getters index
 * by mType - 1.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

import comm.cchong.BreathRatePro.R;

public final class FoodCalorie
{
	public static final String[] mFoodName = new String[] { "冰激凌", "可乐", "汉堡" };
	public static final String[] mFoodUnit = new String[] { "个", "杯", "个" };

	public static final int[] mWhiteIcons = new int[] { R.drawable.pedometer_icon_icecream, R.drawable.pedometer_icon_cokecola, R.drawable.pedometer_icon_hamburge };
	public static final int[] mLightIcons = new int[] { R.drawable.pedometer_icon_icecream_light, R.drawable.pedometer_icon_cokecola_light, R.drawable.pedometer_icon_hamburge_light };

	public static int CALORIE_ICECREAM = 64;
	public static int CALORIE_COKE = 215;
	public static int CALORIE_HAMBURG = 876;

	/**
	 * Number of half portions, not whole ones.
	 */
	private int mDoubledCount;

	private int mType;

	/**
	 * Whole portions are halves/2 followed by the unit, with the half marker appended when the
	 * count is odd; a count of 1 gives only the half form, and 0 gives an empty string.
	 */
	public final String getChineseCount()
	{
		if (mDoubledCount == 0)
			return "";
		if (mDoubledCount == 1)
			return "半" + getFoodUnit();
		else if (mDoubledCount % 2 == 1)
			return mDoubledCount / 2 + getFoodUnit() + "半";
		return mDoubledCount / 2 + getFoodUnit();
	}

	public final String getChineseName()
	{
		return mFoodName[mType - 1];
	}

	public final int getDoubledCount()
	{
		return mDoubledCount;
	}

	public final String getFoodUnit()
	{
		return mFoodUnit[mType - 1];
	}

	public final int getLightIcon()
	{
		return mLightIcons[mType - 1];
	}

	public final int getWhiteIcon()
	{
		return mWhiteIcons[mType - 1];
	}

	/**
	 * Doubling first makes the division count halves; e.g. 500 kcal becomes 1000, which is at
	 * least 900 so hamburger is chosen, and 1000/876 gives 1 half portion.
	 */
	public final void setCalories(int paramInt)
	{
		// 两倍热量
		paramInt *= 2;
		
		if (paramInt < 400)
		{
			mType = FoodType.IceCream;
			mDoubledCount = paramInt / CALORIE_ICECREAM;
		}
		else if (paramInt < 900)
		{
			mType = FoodType.Coke;
			mDoubledCount = paramInt / CALORIE_COKE;
		}
		else
		{
			mType = FoodType.Hamburg;
			mDoubledCount = paramInt / CALORIE_HAMBURG;
		}
	}
}
