/*
 * An empty subclass of MineProblemDetailActivity361 that adds no behaviour of its own.
 */
package comm.cchong.PersonCenter.AskQuestion;

public class MineProblemDetailActivity extends MineProblemDetailActivity361 {
}
