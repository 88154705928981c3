package workout.butt.legs;

import android.app.Activity;

import instant.loans.kenya.ScreenTest;

public class WorkOutActivityTest extends ScreenTest {

    @Override
    protected Class<? extends Activity> screen() {
        return WorkOutActivity.class;
    }

    @Override
    protected String firstTitle() {
        return "Squats";
    }

    @Override
    protected String adUnitId() {
        return "ca-app-pub-0000000000000000/0000000001";
    }
}
