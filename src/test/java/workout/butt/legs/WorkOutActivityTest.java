/*
 * Runs the shared screen checks against WorkOutActivity, whose first card is Squats.
 */
package workout.butt.legs;

import instant.loans.kenya.ScreenTest;

public class WorkOutActivityTest extends ScreenTest {

    public WorkOutActivityTest() {
        super(WorkOutActivity.class, "Squats", "ca-app-pub-0000000000000000/0000000001");
    }
}
