/*
 * Holds one day's pedometer record: a date, a gold-taken flag and a list of step counts per slot,
 * whose last entry is read as the day's total.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

import java.util.ArrayList;

public final class DailySteps
{
	public String date = "";
	public boolean goldTaken = false;
	public ArrayList<Integer> stepArray = new ArrayList<Integer>();

	public final int getStep()
	{
		if (stepArray.size() == 0)
			return 0;

		return stepArray.get(stepArray.size() - 1);
	}

	/**
	 * Pads the list with the current total up to index, then raises each slot from index on to at
	 * least newStep; e.g. [5,9] with setStep(3,12) becomes [5,9,9,12].
	 */
	public final void setStep(int index, int newStep)
	{
		int oldStep = getStep();

		while (stepArray.size() <= index)
			stepArray.add(oldStep);

		for (; index < stepArray.size(); index++)
		{
			if (newStep > stepArray.get(index))
				stepArray.set(index, newStep);
		}
	}
}
