/*
 * An empty subclass of OthersProblemDetailActivity361 that inherits all of its behaviour
 * unchanged.
 */
package comm.cchong.PersonCenter.AskQuestion;

public class OthersProblemDetailActivity extends OthersProblemDetailActivity361 {
}
