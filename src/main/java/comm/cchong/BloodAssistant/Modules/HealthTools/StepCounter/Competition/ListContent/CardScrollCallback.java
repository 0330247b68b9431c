/*
 * Notified by CardListView once a gesture travels over 20 pixels vertically.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

public interface CardScrollCallback {
	 boolean onCardScroll();
}
