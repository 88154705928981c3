/*
 * Runs the shared screen checks against LendActivity.
 */
package instant.loans.kenya;

public class LendActivityTest extends ScreenTest {

    public LendActivityTest() {
        super(LendActivity.class, "Getting started", "ca-app-pub-0000000000000000/0000000000");
    }
}
